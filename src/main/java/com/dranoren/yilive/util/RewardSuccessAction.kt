package com.dranoren.yilive.util

/** Result callback of a reward ad: runs [onSuccess] once the reward was earned. */
class RewardSuccessAction(private val onSuccess: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(rewarded: Boolean) {
        // An ad closed without a reward (false) does nothing.
        if (rewarded) onSuccess()
    }
}
