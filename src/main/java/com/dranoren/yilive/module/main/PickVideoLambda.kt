/*
 * Opens a single-video picker and passes the chosen video's path to the video image screen as an
 * extra.
 */
package com.dranoren.yilive.module.main

import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.util.UserStateUtil
import com.dranoren.yilive.module.gifimages.VideoImageActivity
import entity.LocalMedia
import listener.SelectCallback
import selection.PickerBuilder
import selector.PickerConfig

class PickVideoLambda(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // The interstitial is offered only to logged-in users; the picker opens either way.
        if (UserStateUtil.isLoggedIn()) {
            activity.showInterstitialIfAllowed()
        }
        val config = PickerConfig(activity)
        val builder = PickerBuilder(config, 2)
        builder.setMaxSelectNum(1)
        builder.config.enableCrop = false
        builder.forResult(object : SelectCallback<LocalMedia> {
            override fun onSuccess(result: ArrayList<LocalMedia>) {
                val launcher = FragmentLauncher(activity)
                // The key "videoUrl" must match what the receiving activity reads; with at most
                // one selection, the first item is the only path sent.
                launcher.putExtra("videoUrl", result[0].availablePath)
                launcher.startActivity(VideoImageActivity::class.java, null)
            }

            override fun onCancel() {
                // Nothing to do
            }
        })
    }
}
