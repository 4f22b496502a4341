/*
 * Declares the typed binding for the sticker list dialog. Its only view field is the RecyclerView
 * mList, which DialogShowImageListBindingImpl takes from the view with id mList at slot 1.
 */
package com.dranoren.yilive.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dranoren.yilive.R

/** Binding of dialog_show_image_list: the sticker list. */
abstract class DialogShowImageListBinding protected constructor(
    component: Any?,
    root: View,
    localFieldCount: Int,
    @JvmField val mList: RecyclerView
) : NoVariableBinding(component, root, localFieldCount) {
    companion object {
        /**
         * DataBindingUtil.inflate inflates dialog_show_image_list and returns its binding; when
         * attachToRoot is false, root only supplies layout params.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): DialogShowImageListBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_show_image_list, root, attachToRoot)
    }
}
