package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of inflate_image_improve_pixel, a layout no screen shows: no views, no variables. */
abstract class InflateImageImprovePixelBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for inflate_image_improve_pixel. */
class InflateImageImprovePixelBindingImpl(component: DataBindingComponent?, root: View) : InflateImageImprovePixelBinding(component, root)
