/*
 * Declares the typed binding for the image source dialog, with three TextView buttons.
 * DialogShowImageTypeBindingImpl casts the views at slots 1, 2 and 3 into btnCancel,
 * btnMyAllImages and btnMyGif, so its id-to-slot table and this parameter order must agree.
 */
package com.dranoren.yilive.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.dranoren.yilive.R

/** Binding of dialog_show_image_type: gallery, my GIFs and cancel. */
abstract class DialogShowImageTypeBinding protected constructor(
    component: Any?,
    root: View,
    localFieldCount: Int,
    @JvmField val btnCancel: TextView,
    @JvmField val btnMyAllImages: TextView,
    @JvmField val btnMyGif: TextView
) : NoVariableBinding(component, root, localFieldCount) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): DialogShowImageTypeBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_show_image_type, root, attachToRoot)
    }
}
