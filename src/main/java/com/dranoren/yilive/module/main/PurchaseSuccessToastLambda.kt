/*
 * Shows a short success toast on the fragment's activity only when the result is true; false shows
 * nothing.
 */
package com.dranoren.yilive.module.main

import android.widget.Toast

class PurchaseSuccessToastLambda(private val fragment: MineFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            Toast.makeText(fragment.activity, "开通成功", Toast.LENGTH_SHORT).show()
        }
    }
}
