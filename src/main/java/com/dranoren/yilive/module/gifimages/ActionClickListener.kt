/*
 * Handles a click in one of two ways chosen by type: 0 opens a colour panel dialog over a
 * VideoImageActivity, and any other value asks for storage-read permission from a
 * CommonBindDialog. onClick casts the untyped target, data and binding to what the chosen branch
 * needs, so a mismatched combination throws ClassCastException at click time.
 */
package com.dranoren.yilive.module.gifimages

import android.app.Dialog
import android.view.View
import com.dranoren.yilive.module.draw.DrawPaintColors
import com.welsalia.permission.PermissionHelper
import com.dranoren.yilive.databinding.DialogShowLinePanelBinding
import com.dranoren.yilive.util.ColorPanelDialogConfigurer
import com.dranoren.yilive.util.DismissAndCallbackAction
import com.dranoren.yilive.util.EmptyUnitAction
import com.dranoren.yilive.util.FalseSupplier
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog
import kotlin.jvm.internal.Ref

class ActionClickListener(
    private val type: Int,
    private val target: Any,
    private val data: Any,
    private val binding: Any
) : View.OnClickListener {
    override fun onClick(p: android.view.View) {
        when (type) {
            0 -> {
                val activity = target as VideoImageActivity; val b = binding as DialogShowLinePanelBinding
                val selectColorPosition: Ref.IntRef = data as Ref.IntRef
                // A fresh IntRef holds a copy of the current index, so changes the panel makes to
                // its position do not reach the caller's selectColorPosition.
                val position = Ref.IntRef()
                position.element = selectColorPosition.element
                bindDialog(ColorPanelDialogConfigurer(DrawPaintColors.list, EmptyUnitAction, LineColorAction(b), position))
                    .show(activity)
            }
            else -> {
                val dialog = target as CommonBindDialog<*>
                val currentDialog = data as Dialog
                @Suppress("UNCHECKED_CAST")
                val myAllImagesCallBack = binding as () -> Unit
                // The permission list has one entry, and DismissAndCallbackAction receives both
                // the dialog passed as data and the callback passed as binding.
                PermissionHelper.request(
                    dialog, listOf("android.permission.READ_EXTERNAL_STORAGE"),
                    EmptyUnitAction, FalseSupplier, DismissAndCallbackAction(currentDialog, myAllImagesCallBack)
                )
            }
        }
    }
}
