/*
 * Runs onSuccess at once when the user is logged in and validInAuditing is false. Otherwise it
 * opens the login screen through a flow fragment, which reports failOnLogin to the optional onFail
 * on failure or calls onSuccess on success. Every path calls finishFlow after its callback.
 */
package com.dranoren.yilive.util

import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.util.UserStateUtil

internal class LoginCheckAction(
    private val loginToastMsg: String,
    private val validInAuditing: Boolean,
    private val onFail: ((CheckLoginAndVip.CheckLoginAndVipFailType) -> Unit)?,
    private val onSuccess: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // A new flow fragment is created on each invoke, and its launcher and context drive the
        // login screen.
        val fragment = CheckLoginAndVip.CheckLoginAndVipFragment.factory.create()
        // When validInAuditing is true, the login screen opens even for a user who is already
        // logged in.
        if (UserStateUtil.isLogin() && !validInAuditing) {
            onSuccess.invoke()
            fragment.finishFlow()
        } else {
            AhzyLoginActivity.go(
                fragment.loginLauncher.value,
                fragment.requireContext(),
                loginToastMsg,
                failCallback = {
                    onFail?.invoke(CheckLoginAndVip.CheckLoginAndVipFailType.failOnLogin)
                    fragment.finishFlow()
                },
                successCallback = {
                    onSuccess.invoke()
                    fragment.finishFlow()
                }
            )
        }
    }

}
