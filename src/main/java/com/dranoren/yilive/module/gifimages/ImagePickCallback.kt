package com.dranoren.yilive.module.gifimages

import b6.LocalMedia
import d6.SelectCallback
import h5.ImageLoader
import java.util.ArrayList

class ImagePickCallback(private val activity: GifImageActivity) : SelectCallback<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // Only the first result is used; an empty list would throw here.
        activity.secondImagePath = result[0].availablePath
        ImageLoader.load(activity.mViewBinding.ivTwoImage, result[0].availablePath)

        // The preview is refreshed after the path is stored, so it reads the new image.
        GifImageActivity.refreshImages(activity)
    }

    override fun onCancel() {
    }
}
