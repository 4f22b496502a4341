/*
 * On a granted reward, refreshes the preview activity, deferring the call until the activity is
 * next resumed.
 */
package com.welsalia.kjzl.photocrop.activity

import androidx.lifecycle.lifecycleScope

import com.welsalia.topon.module.reward.SimpleRewardListener
import com.anythink.core.api.ATAdInfo

class RefreshRewardListener(private val activity: PreviewActivity) : SimpleRewardListener() {

    override fun onReward(info: ATAdInfo?) {
        val activity = activity
        activity.lifecycleScope.launchWhenResumed {
            activity.refresh()
        }
    }

}
