/*
 * On a granted reward, unlocks the given view through PreviewActivity once the activity is
 * resumed.
 */
package com.welsalia.kjzl.photocrop.activity

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.welsalia.topon.module.reward.SimpleRewardListener
import com.anythink.core.api.ATAdInfo

class ViewRewardListener(private val activity: PreviewActivity, private val view: View) : SimpleRewardListener() {
    override fun onReward(info: ATAdInfo?) {
        // Set immediately, so the flag holds even if the deferred unlock never runs.
        activity.rewarded = true
        activity.lifecycleScope.launchWhenResumed {
            PreviewActivity.onViewUnlocked(activity, view)
        }
    }
}
