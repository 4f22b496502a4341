package com.dranoren.yilive.module.gifimages

import h5.ImageLoader

class LaunchImagePickerAction(private val activity: GifImageActivity) : () -> Unit {
    override fun invoke() {
        // 启动图片选择器
        MyGifImageActivity.startForResult(activity) {
            // Prefixing "" makes a missing extra become the text "null" instead of a null value.
            activity.firstImageUrl = "" + it.getStringExtra("imageUrl")
            ImageLoader.load(activity.mViewBinding.ivOneImage, activity.firstImageUrl)
        }

    }
}
