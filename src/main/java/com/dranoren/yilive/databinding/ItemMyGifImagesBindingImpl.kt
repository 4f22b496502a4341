package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of item_my_gif_images, a layout no screen shows: no views, no variables. */
abstract class ItemMyGifImagesBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for item_my_gif_images. */
class ItemMyGifImagesBindingImpl(component: DataBindingComponent?, root: View) : ItemMyGifImagesBinding(component, root)
