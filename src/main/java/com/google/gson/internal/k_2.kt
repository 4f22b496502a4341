package com.google.gson.internal

import com.welsalia.common.util.UserStateUtil

/**
 * The app's own code under a decompiler's name: the addresses of the privacy policy ([d]) and the
 * user agreement ([e]) pages, from the settings "privacy_policy_url" and "user_agreement_url", else
 * the app's own pages in its assets.
 */
object k_2 {
    val d: String
        get() = UserStateUtil.getConfigValue("privacy_policy_url") ?: "file:///android_asset/privacy_policy.html"

    val e: String
        get() = UserStateUtil.getConfigValue("user_agreement_url") ?: "file:///android_asset/user_agreement.html"
}
