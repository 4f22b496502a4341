package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of inflate_image_resize, a layout no screen shows: no views, no variables. */
abstract class InflateImageResizeBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for inflate_image_resize. */
class InflateImageResizeBindingImpl(component: DataBindingComponent?, root: View) : InflateImageResizeBinding(component, root)
