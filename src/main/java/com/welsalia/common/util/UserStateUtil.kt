package com.welsalia.common.util

import api.RemoteConfig
import com.welsalia.common.data.bean.AhzyGlobalLiveData

/**
 * Answers about the signed-in user ([AhzyGlobalLiveData.AhzyUserLiveData]) and the remote config
 * switches of the app.
 */
object UserStateUtil {
    /** The remote config value of [key], null when there is none. */
    fun getConfigValue(key: String): String? = RemoteConfig.getValue(key)

    /** Whether the remote config switch [key] is on ("1" or "true"). */
    fun isConfigEnabled(key: String): Boolean = getConfigValue(key).let { it == "1" || it == "true" }

    /** Whether the remote config switch [key] is set on. */
    fun isSet(key: String): Boolean = isConfigEnabled(key)

    /** Whether someone is signed in. */
    fun isLogin(): Boolean = AhzyGlobalLiveData.AhzyUserLiveData.value != null

    /** Whether someone is signed in. */
    fun isLoggedIn(): Boolean = isLogin()

    /**
     * Whether the app sells its VIP membership (remote config switch "vip", on unless "0" or
     * "false"). It says nothing of the user: their membership is [shouldSkipVipCheck].
     */
    fun isVip(): Boolean = getConfigValue("vip").let { it != "0" && it != "false" }

    /** Whether the VIP check can be skipped: the signed-in user's VIP membership is active. */
    fun shouldSkipVipCheck(): Boolean = AhzyGlobalLiveData.AhzyUserLiveData.value?.mStatus == true

    /** Whether ads are shown: not to a user whose VIP membership is active. */
    fun isAdEnabled(): Boolean = !shouldSkipVipCheck()

    /** Whether the user may use a rewarded feature without watching an ad (remote config "reward_free"). */
    fun isRewardAvailable(): Boolean = isConfigEnabled("reward_free")
}
