/*
 * Opens MyGifImageActivity for a result, then stores the returned imageUrl as the second image,
 * loads it into ivTwoImage and refreshes state.
 */
package com.dranoren.yilive.module.gifimages

import image.ImageLoader

class LaunchImagePickerAction2(private val activity: GifImageActivity) : () -> Unit {
    override fun invoke() {
        MyGifImageActivity.startForResult(activity) { intent ->
            activity.twoImageUrl = "${intent.getStringExtra("imageUrl")}"
            ImageLoader.loadImage(activity.mViewBinding.ivTwoImage, activity.twoImageUrl)
            activity.refreshState()
        }
    }
}
