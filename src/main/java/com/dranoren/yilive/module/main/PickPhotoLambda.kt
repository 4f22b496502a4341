/*
 * Offers an interstitial, opens a single-image picker, and starts the photo detail screen with the
 * chosen image's path.
 */
package com.dranoren.yilive.module.main

import com.dranoren.yilive.module.gifimages.PhotoDetailActivity
import engine.StrategyBuildTools
import entity.LocalMedia
import listener.SelectCallback
import picture.PictureConfig
import selection.PickerBuilder
import selector.PickerConfig

class PickPhotoLambda(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.showInterstitialIfAllowed()
        val config = PickerConfig(activity)
        val builder = PickerBuilder(config, 0)
        builder.config.enableCrop = false
        // The sandbox engine is set on PictureConfig itself, not on this builder's config, so it
        // stays set for pickers opened later.
        PictureConfig.fileSandboxEngine = StrategyBuildTools.Holder.objStrategy
        builder.setMaxSelectNum(1)
        builder.forResult(object : SelectCallback<LocalMedia> {
            override fun onSuccess(result: ArrayList<LocalMedia>) {
                // With at most one selection allowed, the first item is the only one.
                PhotoDetailActivity.ActivityLauncher.start(
                    activity, result[0].availablePath
                )
            }

            override fun onCancel() {
                // Nothing to do
            }
        })
    }
}
