/*
 * Declares the typed binding for the colour panel dialog. Its cancel and confirm buttons and its
 * colour list are fields; DialogShowColorPanelBindingImpl fills them from views it finds by id,
 * and inflate returns that binding already populated.
 */
package com.dranoren.yilive.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dranoren.yilive.R

/** Binding of dialog_show_color_panel: cancel, confirm and the colour list. */
abstract class DialogShowColorPanelBinding protected constructor(
    component: Any?,
    root: View,
    localFieldCount: Int,
    @JvmField val btnCancel: TextView,
    @JvmField val btnSubmit: TextView,
    @JvmField val recyclerView: RecyclerView
) : NoVariableBinding(component, root, localFieldCount) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): DialogShowColorPanelBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_show_color_panel, root, attachToRoot)
    }
}
