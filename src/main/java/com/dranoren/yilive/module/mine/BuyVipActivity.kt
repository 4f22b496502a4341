/*
 * A VIP purchase fragment built on AhzyVipFragment, with its views created in code rather than in
 * the layout. initView builds the price list, the extra text, the pay button and the protocol
 * text, then hands over to the base class. The base class reaches them through the getters.
 * [onPaySuccess] closes the host activity after the base class has handled the payment.
 */
package com.dranoren.yilive.module.mine

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dranoren.yilive.R
import com.dranoren.yilive.databinding.ActivityBuyVipBinding
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

/**
 * The VIP purchase page the photo-crop module opens: the goods, the chosen one's name, the pay
 * button and the protocol; it closes once paid.
 */
class BuyVipActivity : AhzyVipFragment<ActivityBuyVipBinding, AhzyVipViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_buy_vip

    private val model by lazy {
        // The factory is given the application, and the model is scoped to this fragment. It is
        // lazy so that requireActivity runs only once the fragment is attached.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(AhzyVipViewModel::class.java)
    }
    private lateinit var prices: RecyclerView
    private lateinit var extra: TextView
    private lateinit var protocol: TextView

    override fun getVipViewModel(): AhzyVipViewModel = model

    override fun getPriceRecyclerView(): RecyclerView = prices

    override fun getProtocolTextView(): TextView = protocol

    override fun getExtraTextView(): TextView = extra

    override fun getPriceItemSpacing(): Int = 12

    override fun getPriceItemLayoutId(): Int = R.layout.item_vip_buy

    override fun initView(view: View, savedInstanceState: Bundle?) {
        topBar?.setTitle("开通会员")
        topBar?.addLeftBackImageButton()?.setOnClickListener { requireActivity().onBackPressed() }
        val context = requireContext()
        // The three views are created before super.initView, so the getters that return them can
        // answer when the base class calls them. A lateinit field read earlier throws.
        prices = RecyclerView(context)
        extra = TextView(context)
        protocol = TextView(context)
        val pay = Button(context).apply {
            text = "立即开通"
            // Each tap goes to the base class's onClickPay.
            setOnClickListener { onClickPay(it) }
        }
        (mViewBinding.root as ViewGroup).addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(prices)
            addView(extra)
            addView(pay)
            addView(protocol)
        }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.initView(view, savedInstanceState)
    }

    override fun onPaySuccess(resp: OrderStatusWithOutTokenResp?) {
        super.onPaySuccess(resp)
        // The host activity is closed only after the base class has handled the success; `?.`
        // skips this if the fragment is already detached.
        activity?.finish()
    }

    /** Opens the page. */
    object Launcher {
        fun start(context: Context) {
            FragmentLauncher(context).startActivity(BuyVipActivity::class.java)
        }
    }
}
