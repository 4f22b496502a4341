// Stands in for the maker's TopOn reward-ad helper (no registry serves the ad SDK): loads nothing,
// and a shown ad shows nothing and reports the reward and the close, so the app's flow goes on.
package com.welsalia.topon.module.reward

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.anythink.core.api.ATAdInfo

/** A reward ad of [activity], reporting to [listener]; [onClose] runs after the ad closed. */
class RewardAdHelper(
    val activity: Activity,
    val listener: SimpleRewardListener?,
    val onClose: (() -> Unit)?
) {
    companion object {
        /** Loads the placement [adId] for [helper]: the stand-in has nothing to load. */
        fun loadAd(helper: RewardAdHelper, adId: String) {}

        /** Shows the placement [adId]: nothing is shown; reward and close are reported on the main thread. */
        fun show(helper: RewardAdHelper, adId: String) {
            Handler(Looper.getMainLooper()).post {
                val info = ATAdInfo(adId)
                helper.listener?.onReward(info)
                helper.listener?.onAdClose(info)
                helper.onClose?.invoke()
            }
        }
    }
}
