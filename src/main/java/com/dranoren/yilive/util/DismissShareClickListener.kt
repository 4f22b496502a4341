/*
 * On click, dismisses the dialog, which cannot be null here, and only then runs the share
 * callback.
 */
package com.dranoren.yilive.util

import android.view.View
import com.rainy.dialog.CommonBindDialog

class DismissShareClickListener(
    private val dialog:CommonBindDialog<*>,
    private val shareCallBack:()->Unit
) : View.OnClickListener{
    override fun onClick(v: View){
        dialog.dismiss()
        shareCallBack()
    }
}
