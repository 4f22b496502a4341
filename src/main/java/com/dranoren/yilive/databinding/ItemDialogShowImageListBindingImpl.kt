package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of item_dialog_show_image_list: nothing to bind (the sticker adapter finds ivImage by id). */
abstract class ItemDialogShowImageListBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for item_dialog_show_image_list. */
class ItemDialogShowImageListBindingImpl(component: DataBindingComponent?, root: View) : ItemDialogShowImageListBinding(component, root)
