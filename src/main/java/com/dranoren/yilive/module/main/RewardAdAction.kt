package com.dranoren.yilive.module.main

import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.common.topon.RewardAdManager
import com.welsalia.common.util.UserStateUtil
import com.dranoren.yilive.module.gifimages.GifImageActivity
import com.dranoren.yilive.util.RewardSuccessAction
import config.StorageConfig

class RewardAdAction(
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        // While the app sells VIP, a reward ad is shown to a user whose mStatus is not true and who
        // has no reward available. Every other case opens GifImageActivity directly.
        if (UserStateUtil.isVip()) {
            val userLiveData: User? = AhzyGlobalLiveData.AhzyUserLiveData.value

            if (!(userLiveData != null && userLiveData.mStatus) && !UserStateUtil.isRewardAvailable()) {

                val onSuccess = {
                    FragmentLauncher(mainActivity).startActivity(GifImageActivity::class.java, null)
                }

                RewardAdManager(mainActivity, StorageConfig.rewardAdId).apply {
                    // autoClose is turned off so that the result callback decides what happens
                    // after the ad.
                    autoClose = false
                    onResult = RewardSuccessAction(onSuccess)
                }.show()
                // Returning here means the activity opens only through the reward success
                // callback.
                return
            }
        }

        FragmentLauncher(mainActivity).startActivity(GifImageActivity::class.java, null)
    }
}
