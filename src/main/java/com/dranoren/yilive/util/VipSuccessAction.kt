/*
 * Runs onSuccess first, then ends the fragment's flow by calling finishFlow.
 */
package com.dranoren.yilive.util

class VipSuccessAction(
    private val onSuccess: () -> Unit,
    private val fragment:CheckLoginAndVip.CheckLoginAndVipFragment
) : () -> Unit {
    override fun invoke() {
        onSuccess.invoke()
        fragment.finishFlow()
    }

}
