package com.welsalia.common.module.mine.vip

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranoren.yilive.BR
import com.dranoren.yilive.module.base.FragmentAttachActivity
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.CommonHelper
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.wechatloginpay.PayHelper

/**
 * Base of the VIP purchase page: lists the goods in the app's price list (each item bound as
 * `item`), keeps the selection, shows the protocol and the selected good's name, and pays for the
 * selected good through the selected channel.
 */
abstract class AhzyVipFragment<VB : ViewDataBinding, VM : AhzyVipViewModel> : BaseFragment<VB>() {

    abstract fun getVipViewModel(): VM

    fun getViewModel(): VM = getVipViewModel()

    abstract fun getPriceRecyclerView(): RecyclerView

    abstract fun getProtocolTextView(): TextView

    /** Shows the selected good's name. */
    abstract fun getExtraTextView(): TextView

    /** Space between the price items, in dp. */
    abstract fun getPriceItemSpacing(): Int

    abstract fun getPriceItemLayoutId(): Int

    /** Whether back is handled by the page instead of closing it. */
    open fun interceptBack(): Boolean = false

    /** Runs when the pay button is pressed, before anything else. */
    open fun beforePay() {}

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val model = getVipViewModel()
        // Converts dp to px: 8 dp at density 3 gives 24 px.
        val spacing = (getPriceItemSpacing() * resources.displayMetrics.density).toInt()
        val list = getPriceRecyclerView()
        list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Only items after the first get a gap on the left, so the list has no space at
                // its start.
                if (parent.getChildAdapterPosition(view) > 0) outRect.left = spacing
            }
        })
        val adapter = PriceAdapter()
        list.adapter = adapter
        val extra = getExtraTextView()
        // Every row is redrawn on each change, so the old good loses its selected state and the
        // new one gains it.
        model.selectedGood.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
            extra.text = it?.name
        }
        getProtocolTextView().text = "开通即表示您已阅读并同意《会员服务协议》"
        // The callback is tied to the view lifecycle, so it is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Returning here consumes the back press.
                if (interceptBack()) return
                // It is disabled before calling onBackPressed, or the dispatcher would hand the
                // press straight back to this callback.
                isEnabled = false
                requireActivity().onBackPressed()
            }
        })
    }

    /** Pays for the selected good through the selected channel. */
    open fun onClickPay(view: View) {
        // beforePay runs even when no good is selected and nothing is paid.
        beforePay()
        val model = getVipViewModel()
        val good = model.selectedGood.value
        if (good == null) {
            Toast.makeText(requireContext(), "请选择会员套餐", Toast.LENGTH_SHORT).show()
            return
        }
        // A null channel pays through WeChat Pay.
        PayHelper.pay(requireActivity(), good, model.oPayChannel.value ?: PayChannel.WEPAY) { resp ->
            if (!isAdded) return@pay
            if (resp.paid) onPaySuccess(resp) else Toast.makeText(requireContext(), "支付未完成", Toast.LENGTH_SHORT).show()
        }
    }

    /** Shows the selected good's price on [view]. */
    fun updatePayMoney(view: TextView) {
        // With no good selected, the text is cleared.
        view.text = getVipViewModel().selectedGood.value?.let { "¥${it.price}" }
    }

    /** The order [resp] was paid. */
    open fun onPaySuccess(resp: OrderStatusWithOutTokenResp?) {
        Toast.makeText(requireContext(), "支付成功", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // pending is shared by every instance; only the page opened by go has callbacks waiting.
        val callbacks = pending ?: return
        // Callbacks run only when the host activity is finishing, so a recreation, such as a
        // rotation, keeps them for the real close.
        if (activity?.isFinishing != true) return
        // It is cleared before the call, so each callback runs at most once.
        pending = null
        // The VIP state at close decides the outcome, not the payment result, so a user who was
        // already VIP gets success.
        if (CommonHelper.isVip(requireContext())) callbacks.second() else callbacks.first()
    }

    private inner class PriceAdapter : RecyclerView.Adapter<PriceAdapter.Holder>() {
        inner class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * The list is read on every call, so the row count follows the model; a null list gives no
         * rows.
         */
        private fun goods(): List<GoodInfoWrap> = getVipViewModel().goodInfoList.orEmpty()

        override fun getItemCount(): Int = goods().size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getPriceItemLayoutId(), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val good = goods()[position]
            // The item is bound as `item`, so the app's price layout must declare that variable.
            // The binding is applied at once, so a recycled row shows its new good immediately.
            holder.binding.setVariable(BR.item, good)
            holder.binding.executePendingBindings()
            // Goods are compared with data-class equality: equal id, name and price count as the
            // same good.
            holder.binding.root.isSelected = good == getVipViewModel().selectedGood.value
            holder.binding.root.setOnClickListener { getVipViewModel().selectGood(good) }
        }
    }

    companion object {
        /** The fail and success callbacks of the purchase opened by [go]. */
        private var pending: Pair<() -> Unit, () -> Unit>? = null

        /**
         * Opens the purchase page [fragmentClass] through [launcher]; when it closes,
         * [successCallback] runs if the user is then a VIP, [failCallback] otherwise.
         */
        fun go(
            launcher: ActivityResultLauncher<Intent>,
            context: Context,
            fragmentClass: Class<out AhzyVipFragment<*, *>>,
            failCallback: () -> Unit,
            successCallback: () -> Unit
        ) {
            // A second call before the first page closes replaces the waiting callbacks.
            pending = failCallback to successCallback
            launcher.launch(
                Intent(context, FragmentAttachActivity::class.java).putExtra(FragmentLauncher.EXTRA_FRAGMENT, fragmentClass.name)
            )
        }
    }
}
