/*
 * A function object that finishes the given activity when invoked.
 */
package com.dranoren.yilive.module.vip

import androidx.fragment.app.FragmentActivity

class ActivityFinisher(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
