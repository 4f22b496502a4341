/*
 * Cancels the dialog if one is given, then runs the callback, even when the dialog is null.
 */
package com.dranoren.yilive.util

import android.app.Dialog

class DialogCancelAndCallbackAction(
    private val dialog: Dialog?,
    private val myGifCallBack: () -> Unit
) : () -> Unit{
    override fun invoke(){
        dialog?.cancel()
        myGifCallBack.invoke()
    }
}
