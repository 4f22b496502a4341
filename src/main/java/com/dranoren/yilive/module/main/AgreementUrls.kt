package com.dranoren.yilive.module.main

import com.welsalia.common.util.UserStateUtil

/**
 * The addresses of the privacy policy and the user agreement pages, from the settings
 * "privacy_policy_url" and "user_agreement_url", else the app's own pages in its assets.
 */
object AgreementUrls {
    /**
     * Read on every access, so a setting that arrives later takes effect without a restart.
     */
    val privacyPolicyUrl: String
        get() = UserStateUtil.getConfigValue("privacy_policy_url") ?: "file:///android_asset/privacy_policy.html"

    val userAgreementUrl: String
        get() = UserStateUtil.getConfigValue("user_agreement_url") ?: "file:///android_asset/user_agreement.html"
}
