package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of inflate_image_scale, a layout no screen shows: no views, no variables. */
abstract class InflateImageScaleBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for inflate_image_scale. */
class InflateImageScaleBindingImpl(component: DataBindingComponent?, root: View) : InflateImageScaleBinding(component, root)
