// Stands in for the maker's TopOn reward-ad listener base (no registry serves the ad SDK).
package com.welsalia.topon.module.reward

import com.anythink.core.api.ATAdInfo

/** Listens to a reward ad; each callback does nothing unless overridden. */
abstract class SimpleRewardListener {
    /** The user earned the reward. */
    open fun onReward(info: ATAdInfo?) {}

    /** The ad was closed. */
    open fun onAdClose(info: ATAdInfo?) {}
}
