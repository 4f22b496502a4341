package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of inflate_image_sticker, a layout no screen shows: no views, no variables. */
abstract class InflateImageStickerBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for inflate_image_sticker. */
class InflateImageStickerBindingImpl(component: DataBindingComponent?, root: View) : InflateImageStickerBinding(component, root)
