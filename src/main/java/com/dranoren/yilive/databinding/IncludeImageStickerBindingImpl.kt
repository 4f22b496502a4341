package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of include_image_sticker, a layout no screen shows: no views, no variables. */
abstract class IncludeImageStickerBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for include_image_sticker. */
class IncludeImageStickerBindingImpl(component: DataBindingComponent?, root: View) : IncludeImageStickerBinding(component, root)
