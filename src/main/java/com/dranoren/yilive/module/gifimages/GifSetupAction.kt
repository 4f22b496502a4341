/*
 * Opens a photo picker that allows one selection, hides the camera and filters out GIFs, then
 * hands the choice to GifSelectCallback.
 */
package com.dranoren.yilive.module.gifimages

import engine.loader.PickerImageEngine
import selector.PickerConfig
import picture.PictureConfig
import selection.PickerBuilder

class GifSetupAction(val activity: GifImageActivity) : () -> Unit {
    override fun invoke() {
        var settingConfig = PickerConfig(activity)
        val builder = PickerBuilder(settingConfig, 1)
        val pictureConfig = builder.config as PictureConfig
        // 公用配置项
        pictureConfig.isSingleDirectReturn = true
        pictureConfig.isCameraShown = false
        // queryFilter and imageEngine are set on the class rather than the instance, so they stay
        // in effect for later pickers as well.
        PictureConfig.queryFilter = NonGifFilter()
        PictureConfig.imageEngine = PickerImageEngine.instance
        // 用户相册进图相关配置
        builder.setMaxSelectCount(1)
        builder.forResult(GifSelectCallback(activity))
    }
}
