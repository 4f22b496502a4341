// Stands in for the maker's TopOn interstitial launcher (no registry serves the ad SDK): shows
// nothing and reports the ad closed, so the app's flow goes on.
package com.welsalia.topon.module.interstitial

import android.os.Handler
import android.os.Looper
import com.anythink.core.api.ATAdInfo

/** Shows interstitial ads. */
object InterstitialAdLauncher {
    /** Shows the placement [adId] through [helper]: nothing is shown, the close is reported on the main thread. */
    fun show(helper: InterstitialAdHelper, adId: String) {
        Handler(Looper.getMainLooper()).post { helper.listener?.onAdClose(ATAdInfo(adId)) }
    }
}
