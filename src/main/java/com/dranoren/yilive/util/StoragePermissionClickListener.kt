/*
 * On click, asks PermissionHelper for READ_EXTERNAL_STORAGE with bindDialog as the host, handing
 * it a DialogCancelAndCallbackAction built from dialog and myGifCallBack.
 */
package com.dranoren.yilive.util

import android.app.Dialog
import android.view.View
import com.welsalia.permission.PermissionHelper
import com.rainy.dialog.CommonBindDialog

class StoragePermissionClickListener(
    private val bindDialog: CommonBindDialog<*>,
    private val dialog: Dialog?,
    private val myGifCallBack: () -> Unit
) : View.OnClickListener {

    /**
     * The clicked view is ignored, and every click starts a new request.
     */
    override fun onClick(v: View?) {
        PermissionHelper.request(
            bindDialog,
            listOf("android.permission.READ_EXTERNAL_STORAGE"),
            PermissionEmptyAction,
            ShowPermissionRequestExplainMessageFalseAction,
            DialogCancelAndCallbackAction(dialog, myGifCallBack)
        )
    }

}
