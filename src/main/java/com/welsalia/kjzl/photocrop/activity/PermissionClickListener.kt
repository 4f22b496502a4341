/*
 * Dispatches by index. With 0, a CropActivity requests read storage permission and passes payload
 * as a Button to its PermissionCallback. With any other value, a dialog is dismissed and payload
 * then runs as a no-argument function. payload's type therefore has to match index.
 */
package com.welsalia.kjzl.photocrop.activity

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.welsalia.permission.PermissionHelper
import com.rainy.dialog.CommonBindDialog

// 根据 index 分发：裁剪页申请存储权限后选图，或关闭对话框并执行删除回调
class PermissionClickListener(
    private val fragment: Fragment,
    private val payload: Any,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                (fragment as CropActivity).run {
                    PermissionHelper.request(
                        this,
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "我们需要获取存储权限以读取图片文件",
                        "您拒绝了存储权限，该功能将不可用",
                        CropActivity.PermissionCallback(this, payload as Button)
                    )
                }
            }
            else -> {
                (fragment as CommonBindDialog<*>).run {
                    // Because the dialog is dismissed first, the callback runs with it already
                    // closed.
                    dismiss()
                    (payload as Function0<Unit>)()
                }
            }
        }
    }
}
