/*
 * Reacts to a failed login-or-VIP check by ignoring the fail type and showing one fixed short
 * toast on the fragment's host activity.
 */
package com.dranoren.yilive.module.main

import android.widget.Toast
import com.dranoren.yilive.util.CheckLoginAndVip

class LoginRequiredToastLambda(private val fragment: MineFragment) :
    (CheckLoginAndVip.CheckLoginAndVipFailType) -> Unit {
    override fun invoke(type: CheckLoginAndVip.CheckLoginAndVipFailType) {
        Toast.makeText(fragment.activity, "请先登录", Toast.LENGTH_SHORT).show()
    }
}
