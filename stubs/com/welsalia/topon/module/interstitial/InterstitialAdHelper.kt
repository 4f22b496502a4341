// Stands in for the maker's TopOn interstitial ad helper (no registry serves the ad SDK). It loads
// and shows nothing.
package com.welsalia.topon.module.interstitial

import android.app.Activity

/** An interstitial ad of [activity], reporting to [listener]. */
class InterstitialAdHelper(val activity: Activity, val listener: InterstitialAdListener?) {
    companion object {
        /** Loads the placement [adId] for [helper]: the stand-in has nothing to load. */
        fun loadAd(helper: InterstitialAdHelper, adId: String) {}
    }
}
