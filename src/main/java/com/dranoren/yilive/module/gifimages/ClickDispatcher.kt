/*
 * Dispatches a click by type: 0 finishes a VideoImageActivity, 1 opens the MainActivity drawer at
 * its start edge, and any other value recomputes the pay amount shown in VipBuyActivity.
 */
package com.dranoren.yilive.module.gifimages

import android.view.View
import com.dranoren.yilive.module.main.MainActivity
import com.dranoren.yilive.module.vip.VipBuyActivity

class ClickDispatcher(private val type: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(p: android.view.View) {
        when (type) {
            0 -> (target as VideoImageActivity).finish()
            1 -> { val m = target as MainActivity; m.mViewBinding.drawerLayout.openDrawer(android.view.Gravity.START) }
            else -> { val v = target as VipBuyActivity; v.updatePayMoney(v.mViewBinding.tvPayMoney) }
        }
    }
}
