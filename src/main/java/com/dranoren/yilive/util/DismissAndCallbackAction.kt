/*
 * Cancels the dialog if one was given, then runs the callback; a null dialog only skips the cancel
 * step.
 */
package com.dranoren.yilive.util

import android.app.Dialog

class DismissAndCallbackAction(
    private val dialog: Dialog?,
    private val myAllImagesCallBack: () -> Unit
) : () -> Unit {

    override fun invoke() {
        dialog?.cancel()
        myAllImagesCallBack.invoke()
    }

}
