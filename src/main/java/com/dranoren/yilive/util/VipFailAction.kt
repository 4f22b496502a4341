/*
 * Reports failOnVip to the optional onFail handler, then calls finishFlow on the fragment, even
 * when onFail is null.
 */
package com.dranoren.yilive.util

class VipFailAction(
    private val onFail: ((CheckLoginAndVip.CheckLoginAndVipFailType) -> Unit)?,
    private val fragment: CheckLoginAndVip.CheckLoginAndVipFragment
) : () -> Unit {
    override fun invoke() {
        onFail?.invoke(CheckLoginAndVip.CheckLoginAndVipFailType.failOnVip)
        fragment.finishFlow()
    }
}
