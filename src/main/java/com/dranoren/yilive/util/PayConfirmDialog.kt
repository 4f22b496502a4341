/*
 * Sets up the VIP purchase dialog at 85% of the screen width over a half-dimmed background and
 * adds a message panel built by messageWithActions. Both buttons dismiss the dialog first. Confirm
 * then selects the good in the page's view model, when there is one, and starts payment through
 * the page.
 */
package com.dranoren.yilive.util

import android.view.ViewGroup
import com.dranoren.yilive.R
import com.dranoren.yilive.databinding.DialogPayVipBinding
import com.dranoren.yilive.module.vip.VipBuyActivity
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.data.bean.GoodInfoWrap

/**
 * Offers, on the purchase page, the VIP membership with [goodInfo]: "立即开通"
 * selects that good and pays through [page]; "残忍离开" closes the dialog and runs [onCancel].
 */
class PayConfirmDialog(
    private val goodInfo: GoodInfoWrap?,
    private val onCancel: () -> Unit,
    private val page: VipBuyActivity
) : (CommonBindDialog<DialogPayVipBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogPayVipBinding>) {
        dialog.layoutId = R.layout.dialog_pay_vip
        dialog.setDialogStyle(R.style.Dimmed)
        dialog.setDimAmount(0.5f)
        dialog.setWidthScale(0.85f)
        // Example message: a good named X priced 98 gives "X ￥98" above the fixed line; a null
        // goodInfo leaves only the fixed line.
        dialog.action { binding, window ->
            val message = (goodInfo?.let { "${it.name} ￥${it.price}\n" } ?: "") + "开通会员，尊享全部功能"
            (binding.root as ViewGroup).addView(
                messageWithActions(binding.root.context, message, "残忍离开" to {
                    window.dismiss()
                    onCancel()
                }, "立即开通" to {
                    window.dismiss()
                    // With a null goodInfo no good is selected here, yet onClickPay below still
                    // runs.
                    goodInfo?.let { page.getVipViewModel().selectGood(it) }
                    page.onClickPay(binding.root)
                })
            )
        }
    }
}
