/*
 * Supplies the menu fragment that MainActivity hosts. It plugs MainMenuViewModel, the ERMA store
 * type and the VIP purchase screen into the AhzyMineFragment base. initData runs the login and VIP
 * check. initView binds the view model and page to the layout and sets up the status and
 * navigation bars. onResume recomputes the expiry text each time the fragment returns.
 */
package com.dranoren.yilive.module.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.util.UserStateUtil
import com.dranoren.yilive.databinding.FragmentHomeMenuBinding
import com.dranoren.yilive.module.main.vm.MainMenuViewModel
import com.dranoren.yilive.module.vip.VipBuyActivity
import com.dranoren.yilive.util.CheckLoginAndVip
import org.koin.androidx.viewmodel.ext.android.viewModel
import window.WindowUtil

class MineFragment : AhzyMineFragment() {

    private val menuViewModel by viewModel<MainMenuViewModel>()

    override fun initData(view: View) {
        super.initData(view)
        // activity is null once the fragment is detached, and then the check is skipped. Both
        // callbacks are empty, so nothing here reacts to the outcome.
        activity?.let { CheckLoginAndVip.checkLoginAndVip(it, {}, {}) }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The casts below assume mViewBinding is a FragmentHomeMenuBinding; any other binding type
        // throws ClassCastException.
        super.initView(view, savedInstanceState)
        (mViewBinding as FragmentHomeMenuBinding).lifecycleOwner = this
        (mViewBinding as FragmentHomeMenuBinding).page = this
        (mViewBinding as FragmentHomeMenuBinding).viewModel = menuViewModel
        WindowUtil.setupStatusBar(requireActivity())
        WindowUtil.setupNavigationBar(requireActivity())
        // While the app sells VIP, FLAG_SECURE blocks screenshots and screen recording of the activity
        // window. The flag stays set until it is cleared elsewhere.
        if (UserStateUtil.isVip()) {
            requireActivity().window.setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onResume() {
        // The expiry text is refreshed on every resume rather than once in initView, so it is
        // recomputed whenever the fragment comes back to the foreground.
        super.onResume()
        (mViewBinding as FragmentHomeMenuBinding).tvOverTime.text = menuViewModel.getExpireText()
    }

    /**
     * The base class gets the same MainMenuViewModel instance that is bound to the layout, so both
     * share one state.
     */
    override fun getBaseViewModel(): BaseViewModel = menuViewModel

    override fun getStoreType() = StoreType.ERMA

    override fun createTextView(): TextView = TextView(requireContext())

    override fun openVipBuy() {
        // FragmentLauncher starts the purchase screen from this fragment when the base class asks
        // for it.
        FragmentLauncher(this).startActivity(VipBuyActivity::class.java)
    }
}
