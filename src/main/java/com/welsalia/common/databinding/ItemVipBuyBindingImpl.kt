/*
 * Binds one GoodInfoWrap to the name and price text views. Setting the item raises a dirty bit and
 * asks for a rebind, and executeBindings clears the flags and rewrites both texts.
 */
package com.welsalia.common.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.dranoren.yilive.BR
import com.welsalia.common.data.bean.GoodInfoWrap

/**
 * Dirty bits: 1 item, 2 full rebind. Both texts follow the item.
 */
class ItemVipBuyBindingImpl private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ItemVipBuyBinding(component, root, 0, bindings[1] as TextView, bindings[2] as TextView) {

    /**
     * Starts nonzero, so a new binding reports pending work until its first executeBindings.
     */
    private var mDirtyFlags: Long = -1L

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, mapBindings(component, root, 3, null, null))

    /**
     * Clears the tags the views were found by and stores this binding on the root view, then
     * schedules a full first bind.
     */
    init {
        (bindings[0] as View).tag = null
        tvName.tag = null
        tvPrice.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other variable id returns false, telling the caller the variable was not taken.
        if (variableId != BR.item) return false
        setItem(variable as GoodInfoWrap?)
        return true
    }

    override fun setItem(item: GoodInfoWrap?) {
        mItem = item
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        notifyPropertyChanged(BR.item)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        // The flags are not tested: any dirty bit rewrites both texts, and a null item sets both
        // to null.
        synchronized(this) { mDirtyFlags = 0L }
        val item = mItem
        TextViewBindingAdapter.setText(tvName, item?.name)
        // The price is in yuan, e.g. "¥68".
        TextViewBindingAdapter.setText(tvPrice, if (item == null) null else "\u00a5" + item.price)
    }
}
