package com.welsalia.common.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.data.bean.GoodInfoWrap

/**
 * Binding of item_vip_buy: one VIP good of the purchase screen (item), its name and price. The
 * list marks the chosen good by selecting the root view.
 */
abstract class ItemVipBuyBinding(
    component: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val tvName: TextView,
    @JvmField val tvPrice: TextView
) : ViewDataBinding(component, root, localFieldCount) {

    /**
     * The bound good; while it is null, both the name and the price show empty.
     */
    protected var mItem: GoodInfoWrap? = null

    /**
     * Marks the item dirty and schedules a rebind.
     */
    abstract fun setItem(item: GoodInfoWrap?)
}
