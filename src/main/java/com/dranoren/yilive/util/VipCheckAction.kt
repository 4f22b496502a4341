/*
 * Reports through onResult whether the user may go on as a VIP. The answer is true at once when
 * CommonHelper.isVip holds and validInAuditing is false; otherwise it comes after the
 * VipBuyActivity purchase page resolves. onResult is adapted into onFail and onSuccess lambdas
 * that pass false and true, and in the purchase path these are wrapped, together with the
 * fragment, in VipFailAction and VipSuccessAction.
 */
package com.dranoren.yilive.util

import com.welsalia.common.CommonHelper
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.dranoren.yilive.module.main.PurchaseSuccessToastLambda
import com.dranoren.yilive.module.vip.VipBuyActivity

internal class VipCheckAction(
    private val validInAuditing: Boolean,
    private val onResult: PurchaseSuccessToastLambda
) : () -> Unit {

    /**
     * This page class is handed to AhzyVipFragment.go, and the declared type requires
     * VipBuyActivity to be an AhzyVipFragment subtype.
     */
    private val vipFragmentClazz: Class<out AhzyVipFragment<*, *>> = VipBuyActivity::class.java

    override fun invoke() {
        val fragment =
            CheckLoginAndVip.CheckLoginAndVipFragment.factory.create()
        // The fail type is dropped, so every kind of failure becomes onResult(false).
        val onFail: (CheckLoginAndVip.CheckLoginAndVipFailType) -> Unit = { onResult.invoke(false) }
        val onSuccess: () -> Unit = { onResult.invoke(true) }
        // The purchase page is skipped only when the user is a VIP and validInAuditing is
        // false. Otherwise VipBuyActivity is opened.
        if (CommonHelper.isVip(fragment.requireContext()) && !validInAuditing) {
            onSuccess.invoke()
            // On this direct path, finishFlow runs only after the result has been reported.
            fragment.finishFlow()
        } else {
            AhzyVipFragment.go(
                fragment.vipLauncher.value,
                fragment.requireContext(),
                vipFragmentClazz,
                failCallback = VipFailAction(onFail, fragment),
                successCallback = VipSuccessAction(onSuccess, fragment)
            )
        }
    }

}
