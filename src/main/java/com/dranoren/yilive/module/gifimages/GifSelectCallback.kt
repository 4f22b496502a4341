package com.dranoren.yilive.module.gifimages

import listener.SelectCallback
import media.LocalMedia
import image.ImageLoader

class GifSelectCallback(private val activity: GifImageActivity) : SelectCallback<LocalMedia> {
    override fun onSelected(result: ArrayList<LocalMedia>) {
        // Only the first item is read; with max select count 1 the list should hold exactly one,
        // and an empty list would throw.
        activity.imagePath = result[0].availablePath

        ImageLoader.load(activity.mViewBinding.ivOneImage, result[0].availablePath)
        GifImageActivity.refreshState(activity)
    }

    override fun onCancel() {
    }
}
