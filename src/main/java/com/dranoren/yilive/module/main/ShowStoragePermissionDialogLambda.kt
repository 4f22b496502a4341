package com.dranoren.yilive.module.main

import com.dranoren.yilive.util.Vertical14bottomDialog

class ShowStoragePermissionDialogLambda(
    private val activity: MainActivity,
    private val message: String,
    private val callback: () -> Unit
) : () -> Boolean {
    /**
     * Shows the bottom permission dialog; confirming runs the callback.
     */
    override fun invoke(): Boolean {
        val submitCallBack :()-> Unit = {
            callback()
        }

        com.rainy.dialog.b.a(
            Vertical14bottomDialog(
                submitCallBack,
                message
            )
        ).n(activity)
        // Always returns true, reporting the dialog as handled.
        return true
    }
}
