// Stands in for the maker's TopOn interstitial listener (no registry serves the ad SDK).
package com.welsalia.topon.module.interstitial

import com.anythink.core.api.ATAdInfo

/** Listens to an interstitial ad; by default does nothing when it closes. */
open class InterstitialAdListener {
    /** The ad was closed (the stand-in reports this at once, having shown nothing). */
    open fun onAdClose(info: ATAdInfo) {}
}
