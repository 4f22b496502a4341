/*
 * A membership purchase screen built on the shared VIP fragment base, which it supplies with
 * views, layout ids and a Koin view model. Remote config flags show or hide the payment buttons,
 * and the selected channel is forced to whichever one stays visible. A looping background video
 * pauses and resumes with the lifecycle. Pressing back opens a payment confirmation dialog, and a
 * successful payment closes the host activity.
 */
package com.dranoren.yilive.module.vip

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.util.UserStateUtil
import com.dranoren.yilive.R
import com.dranoren.yilive.databinding.ActivityVipBuyBinding
import com.dranoren.yilive.util.PayConfirmDialog
import config.StorageConfig
import org.koin.androidx.viewmodel.ext.android.viewModel

class VipBuyActivity : AhzyVipFragment<ActivityVipBuyBinding, VipBuyViewModel>() {

    private val viewModel: VipBuyViewModel by viewModel()

    override fun getVipViewModel(): VipBuyViewModel {
        return viewModel
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.mVideoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.mVideoView.start()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = getVipViewModel()
        mViewBinding.page = this
        // A button shows only when its flag is exactly "0"; any other value, null included, hides
        // it.
        mViewBinding.wechatPay.visibility =
            if (UserStateUtil.getConfigValue("is_hide_wxpay") == "0") View.VISIBLE else View.GONE
        mViewBinding.aliPay.visibility =
            if (UserStateUtil.getConfigValue("is_hide_alipay") != "0") View.GONE else View.VISIBLE

        // 自动切换默认的支付方式
        getVipViewModel().selectedGood.observe(viewLifecycleOwner) {
            // This runs on every good selection. With one channel hidden, the other is chosen;
            // with both hidden, WEPAY wins because it is set last; with neither hidden, the
            // channel is left as it is.
            if (UserStateUtil.getConfigValue("is_hide_wxpay") != "0") {
                getVipViewModel().payChannel.value = PayChannel.ALIPAY
            }
            if (UserStateUtil.getConfigValue("is_hide_alipay") != "0") {
                getVipViewModel().payChannel.value = PayChannel.WEPAY
            }

        }
        mViewBinding.mVideoView.setVideoURI(Uri.parse(StorageConfig.VIP_VIDEO_URI))
        // VideoLoopListener restarts playback on completion, so the video loops.
        mViewBinding.mVideoView.setOnCompletionListener(VideoLoopListener(this))
        mViewBinding.mVideoView.start()
    }

    override fun getPriceRecyclerView(): RecyclerView {
        return mViewBinding.priceRecyclerView
    }

    override fun getProtocolTextView(): TextView {
        return mViewBinding.protocol
    }

    override fun getExtraTextView(): TextView {
        return TextView(activity)
    }

    override fun onStart() {
        super.onStart()
        // Alpha 0x99 gives white at about 60 percent opacity.
        mViewBinding.protocol.setTextColor(Color.parseColor("#99FFFFFF"))
    }

    override fun getPriceItemSpacing(): Int {
        return 16
    }


    override fun getPriceItemLayoutId(): Int {
        return R.layout.item_vip_buy
    }

    override fun interceptBack(): Boolean {
        // Back is always consumed: true is returned whether the dialog showed, the activity was
        // absent, or building the dialog threw, as it does on an empty good list.
        return try {
            activity?.also { activity ->
                with(getVipViewModel()) {
                    com.rainy.dialog.bindDialog(
                        PayConfirmDialog(
                            goodList?.get(DEFAULT_INDEX),
                            CancelFinishCallback(activity),
                            this@VipBuyActivity
                        )
                    ).show(activity)
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onPaySuccess(resp: OrderStatusWithOutTokenResp?) {
        super.onPaySuccess(resp)
        // Closes the host activity once the base class has handled the result.
        activity?.finish()
    }

    override fun onClickPay(view: View) {
        super.onClickPay(view)
    }
}
