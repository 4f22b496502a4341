// Stands in for the maker's reward-ad manager of its common module, over the TopOn SDK that no
// registry serves: shows nothing and reports the ad watched (rewarded), so the app's flow goes on.
package com.welsalia.common.topon

import android.app.Activity
import android.os.Handler
import android.os.Looper

/** Shows the reward ad [adId] over [activity] and reports through [onResult] whether it rewarded. */
class RewardAdManager(val activity: Activity, val adId: String) {
    /** Whether the ad closes by itself once rewarded; nothing is shown here, so nothing to close. */
    var autoClose = true

    /** Called with true when the user earned the reward, false otherwise. */
    var onResult: ((Boolean) -> Unit)? = null

    /** Shows the ad: the stand-in shows nothing and reports the reward on the main thread. */
    fun show() {
        Handler(Looper.getMainLooper()).post { onResult?.invoke(true) }
    }
}
