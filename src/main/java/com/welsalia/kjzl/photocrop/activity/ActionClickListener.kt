/*
 * Handles two clicks chosen by index. With 0, a CropActivity reloads its image from the stored URI
 * and reverses the rotation it has built up. With any other value, a GifImageActivity checks both
 * image URLs, shows its loading dialog and starts the merge.
 */
package com.welsalia.kjzl.photocrop.activity

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.dranoren.yilive.module.gifimages.GifImageActivity
import com.dranoren.yilive.module.gifimages.GifMergeCoroutine
import kotlinx.coroutines.launch
import imageloader.BitmapLoader

// 根据 index 分发：裁剪页重置图片与旋转、动画页生成动画
class ActionClickListener(
    private val target: Any,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                (target as CropActivity).run {
                    // Without a chosen image the reset does nothing.
                    if (imageUri != null) {
                        zoomImageView?.setBitmap(
                            BitmapLoader.load(
                                requireContext(),
                                imageUri
                            )
                        )
                        // CropRotateClickListener lowers rotateCount by one per left turn, so
                        // after two turns it is -2 and this passes 180f. Clearing it afterwards
                        // keeps the next reset from applying the same turns again.
                        zoomImageView?.setRotate(-rotateCount * 90f)
                        rotateCount = 0
                    }
                }
            }
            else -> {
                (target as GifImageActivity).run {
                    // If either URL is empty, a toast is shown and the return leaves onClick, so
                    // neither the dialog nor the merge starts.
                    if (oneImageUrl.isEmpty() || twoImageUrl.isEmpty()) {
                        Toast.makeText(this, "动画不能为空", Toast.LENGTH_SHORT).show()
                        return
                    }
                    loadingDialog.show(supportFragmentManager)


                    // lifecycleScope cancels this coroutine when the activity's lifecycle is
                    // destroyed.
                    lifecycleScope.launch {
                        GifMergeCoroutine(
                            this@run,
                        )
                    }
                }
            }
        }
    }
}
