/*
 * A callback that finishes the given activity when invoked; it is passed as the dialog's cancel
 * action.
 */
package com.dranoren.yilive.module.vip

import androidx.fragment.app.FragmentActivity

class CancelFinishCallback(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }

}
