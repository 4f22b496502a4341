/*
 * On click, cancels the dialog if one is given, then runs the cancel callback whether or not a
 * dialog exists.
 */
package com.dranoren.yilive.util

import android.app.Dialog
import android.view.View

class DialogCancelClickListener(
        private val dialog: Dialog?,
        private val cancelCallBack: () -> Unit
    ) : View.OnClickListener{
    override fun onClick(v:View){
        dialog?.cancel()
        cancelCallBack.invoke()
    }
}
