/*
 * Shows a bottom dialog with the given message, handing the dialog the stored callback as its
 * submit action.
 */
package com.dranoren.yilive.module.main

import com.dranoren.yilive.util.Vertical14bottomDialog

class ShowStoragePermissionDialogLambda(
    private val activity: MainActivity,
    private val message: String,
    private val callback: () -> Unit
) : () -> Boolean {
    override fun invoke(): Boolean {
        val submitCallBack :()-> Unit = {
            callback()
        }

        com.rainy.dialog.bindDialog(
            Vertical14bottomDialog(
                submitCallBack,
                message
            )
        ).show(activity)
        // Returns true as soon as the dialog is shown, before and regardless of the user's choice.
        return true
    }
}
