package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of inflate_image_crop, a layout no screen shows: no views, no variables. */
abstract class InflateImageCropBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for inflate_image_crop. */
class InflateImageCropBindingImpl(component: DataBindingComponent?, root: View) : InflateImageCropBinding(component, root)
