// Stands in for the maker's TopOn ad module (com.welsalia.topon over the AnyThink SDK), which no
// registry serves: nothing is loaded or shown, each preload reports done.
package com.welsalia.topon

import android.os.Handler
import android.os.Looper

/** The ad module's global entry: the ad types and the preloading of placements. */
object TopOnGlobalCallBack {
    /** The kinds of ads a placement serves. */
    enum class AdType { INTERSTITIAL, REWARD }

    /** Preloads [placementId] of [type]; the stand-in loads nothing and reports done on the main thread. */
    fun preload(placementId: String, type: AdType, onDone: () -> Unit) {
        Handler(Looper.getMainLooper()).post(onDone)
    }
}
