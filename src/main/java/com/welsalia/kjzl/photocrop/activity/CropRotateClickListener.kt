/*
 * Dispatches by index. With 0, the crop image turns left. With 1, the matting screen asks for file
 * permission and its PermissionCallback gets the outcome. Any other value cancels a dialog. The
 * parameter is typed View.OnCreateContextMenuListener because both Activity and Dialog implement
 * it, so it can carry either.
 */
package com.welsalia.kjzl.photocrop.activity

import android.Manifest
import android.app.Dialog
import android.os.Build
import android.view.View
import com.welsalia.permission.PermissionHelper
import com.dranoren.yilive.module.processing.OneKeyMattingActivity

// 根据 index 分发：裁剪页向左旋转、抠图页保存图片、取消对话框
class CropRotateClickListener(
    private val listener: View.OnCreateContextMenuListener,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                (listener as CropActivity).run {
                    // Each left turn passes -90f and lowers rotateCount by one.
                    // ActionClickListener multiplies that count by -90f when it resets.
                    if (imageUri != null) {
                        zoomImageView?.setRotate(-90f)
                        rotateCount--
                    }
                }
            }
            1 -> {
                (listener as OneKeyMattingActivity).run {
                    // From API 30 (R) onward, MANAGE_EXTERNAL_STORAGE is requested. Older versions
                    // ask for WRITE_EXTERNAL_STORAGE.
                    PermissionHelper.request(
                        this,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Manifest.permission.MANAGE_EXTERNAL_STORAGE
                        else Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        "保存图片需要文件权限",
                        "您拒绝了权限申请，此功能不可用",
                        OneKeyMattingActivity.PermissionCallback(this)
                    )
                }
            }
            else -> {
                (listener as Dialog?)?.run {
                    // cancel() runs any cancel listener before dismissing. A null dialog is
                    // skipped by the safe call.
                    cancel()
                }

            }
        }
    }
}
