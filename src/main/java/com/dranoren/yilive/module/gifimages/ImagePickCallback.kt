/*
 * Handles the picker result: the first item's path becomes twoImageUrl and is shown in ivTwoImage,
 * then the activity refreshes its state. A cancel changes nothing.
 */
package com.dranoren.yilive.module.gifimages

import entity.LocalMedia
import listener.SelectCallback
import image.ImageLoader
import java.util.ArrayList

class ImagePickCallback(private val activity: GifImageActivity) : SelectCallback<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        activity.twoImageUrl = result[0].availablePath
        ImageLoader.load(activity.mViewBinding.ivTwoImage, result[0].availablePath)

        activity.refreshState()
    }

    override fun onCancel() {
    }
}
