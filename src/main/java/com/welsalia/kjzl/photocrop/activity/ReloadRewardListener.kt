/*
 * On a granted reward, reloads the preview activity, with launchWhenResumed holding the call until
 * it is resumed and cancelling it on destroy.
 */
package com.welsalia.kjzl.photocrop.activity

import androidx.lifecycle.lifecycleScope

import com.welsalia.topon.module.reward.SimpleRewardListener
import com.anythink.core.api.ATAdInfo

class ReloadRewardListener(private val activity: PreviewActivity) : SimpleRewardListener() {

    override fun onReward(info: ATAdInfo?) {
        val activity = activity
        activity.lifecycleScope.launchWhenResumed {
            activity.reload()
        }
    }

}
