package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of inflate_image_compress, a layout no screen shows: no views, no variables. */
abstract class InflateImageCompressBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for inflate_image_compress. */
class InflateImageCompressBindingImpl(component: DataBindingComponent?, root: View) : InflateImageCompressBinding(component, root)
