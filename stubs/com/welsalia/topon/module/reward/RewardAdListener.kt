// Stands in for the maker's TopOn default reward-ad listener (no registry serves the ad SDK).
package com.welsalia.topon.module.reward

/** A reward-ad listener that ignores every callback. */
open class RewardAdListener : SimpleRewardListener()
