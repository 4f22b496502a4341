/*
 * Opens MyGifImageActivity for a result, then stores its imageUrl extra as oneImageUrl, loads it
 * into ivOneImage and refreshes the activity.
 */
package com.dranoren.yilive.module.gifimages

import image.ImageLoader

class LaunchImagePickerAction(private val activity: GifImageActivity) : () -> Unit {
    override fun invoke() {
        // 启动图片选择器
        MyGifImageActivity.startForResult(activity) {
            // Concatenating with "" turns a missing extra into the text "null".
            activity.oneImageUrl = "" + it.getStringExtra("imageUrl")
            ImageLoader.load(activity.mViewBinding.ivOneImage, activity.oneImageUrl)
            activity.refreshState()
        }

    }
}
