package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of inflate_image_webpage_convert, a layout no screen shows: no views, no variables. */
abstract class InflateImageWebpageConvertBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for inflate_image_webpage_convert. */
class InflateImageWebpageConvertBindingImpl(component: DataBindingComponent?, root: View) : InflateImageWebpageConvertBinding(component, root)
