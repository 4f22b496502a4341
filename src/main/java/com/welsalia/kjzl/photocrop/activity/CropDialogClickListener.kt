/*
 * Dispatches by index. With 0, a CropActivity feature is gated behind login and VIP status. With
 * any other value, a dialog opens the VIP purchase screen and then closes itself.
 */
package com.welsalia.kjzl.photocrop.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.welsalia.common.CommonHelper
import com.dranoren.yilive.module.mine.BuyVipActivity
import com.rainy.dialog.CommonBindDialog
import callback.CropCallbacks

// 根据 index 分发：裁剪页的会员功能入口，或对话框中跳转购买会员
class CropDialogClickListener(
    private val host: Fragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                (host as CropActivity).run {
                    // Missing user info means the user is not logged in. The login and buy
                    // callbacks are nullable, so if they are unset the click does nothing.
                    if (CommonHelper.getUserInfo(requireContext()) == null) {
                        CropCallbacks.loginAction?.invoke(requireContext())
                    } else {
                        if (CommonHelper.isVip(requireContext())) {
                            finishAction(3)
                        } else {
                            CropCallbacks.buyVipAction?.invoke(requireContext())
                        }
                    }
                }
            }
            else -> {
                (host as CommonBindDialog<*>).run {
                    // The purchase screen is started from the clicked view's context before the
                    // dialog is dismissed.
                    BuyVipActivity.Launcher.start(v.context)
                    dismiss()
                }
            }
        }
    }
}
