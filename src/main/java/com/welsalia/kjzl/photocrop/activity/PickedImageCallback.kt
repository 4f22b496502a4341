/*
 * Called with the picked image paths. It hides the add-image placeholder, enables the generate
 * button, loads the first path into the zoom view and sets CropConfig's crop limits from the
 * view's size.
 */
package com.welsalia.kjzl.photocrop.activity

import android.net.Uri
import android.widget.Button
import androidx.core.view.isVisible
import cropconfig.CropConfig
import imageloader.BitmapLoader

// 选图完成后的回调：显示所选图片，并按图片视图的尺寸设置裁剪参数
class PickedImageCallback(
    private val activity: CropActivity,
    private val generate: Button?
) : (List<String>) -> Unit {
    override fun invoke(value: List<String>) {
        val addImage = activity.mViewBinding.addImage
        addImage.isVisible = false
        generate?.isEnabled = true
        // An empty list leaves imageUri null.
        val imageUrl = value.firstOrNull()
        activity.imageUri = imageUrl?.let { Uri.parse(it) }
        activity.zoomImageView?.let {
            it.setBitmap(
                BitmapLoader.load(
                    activity.requireContext(),
                    activity.imageUri
                )
            )
        }
        // These use integer division of the view size. For a 900 by 1200 view this gives a 300 by
        // 400 frame, maxWidth 450, minWidth 150 and minHeight 200. Each !! throws if zoomImageView
        // is null.
        CropConfig.frameWidth = activity.zoomImageView?.width!! / 3
        CropConfig.frameHeight = activity.zoomImageView?.height!! / 3
        CropConfig.maxWidth = activity.zoomImageView?.width!! / 2
        CropConfig.minWidth = activity.zoomImageView?.width!! / 6
        CropConfig.minHeight = activity.zoomImageView?.height!! / 6
    }
}
