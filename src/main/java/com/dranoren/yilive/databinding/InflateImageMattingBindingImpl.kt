package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of inflate_image_matting, a layout no screen shows: no views, no variables. */
abstract class InflateImageMattingBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for inflate_image_matting. */
class InflateImageMattingBindingImpl(component: DataBindingComponent?, root: View) : InflateImageMattingBinding(component, root)
