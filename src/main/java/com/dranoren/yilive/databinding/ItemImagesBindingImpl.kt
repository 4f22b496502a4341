package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of item_images, a layout no screen shows: no views, no variables. */
abstract class ItemImagesBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for item_images. */
class ItemImagesBindingImpl(component: DataBindingComponent?, root: View) : ItemImagesBinding(component, root)
