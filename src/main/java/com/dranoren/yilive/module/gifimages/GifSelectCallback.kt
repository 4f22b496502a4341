/*
 * Handles the photo picker's result for the GIF screen and does nothing on cancel.
 */
package com.dranoren.yilive.module.gifimages

import listener.SelectCallback
import entity.LocalMedia
import image.ImageLoader

class GifSelectCallback(private val activity: GifImageActivity) : SelectCallback<LocalMedia> {
    override fun onSelected(result: ArrayList<LocalMedia>) {
        // Only the first item is read, so an empty result list throws IndexOutOfBoundsException.
        activity.oneImageUrl = result[0].availablePath

        ImageLoader.load(activity.mViewBinding.ivOneImage, result[0].availablePath)
        activity.refreshState()
    }

    override fun onCancel() {
    }
}
