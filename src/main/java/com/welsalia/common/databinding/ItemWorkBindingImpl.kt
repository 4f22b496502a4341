/*
 * Binds a picture path and the observable list of selected paths to an image and a check mark.
 * Setters raise bit 2 or 4, and a change inside the watched list reaches onFieldChange and raises
 * bit 1. executeBindings reads and clears the bits in one locked step, so a change arriving during
 * binding stays for the next pass.
 */
package com.welsalia.common.databinding

import adapter.BindingAdapters
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.dranoren.yilive.BR

/**
 * Dirty bits: 1 the selected list's content, 2 item, 4 checkedItem, 8 full rebind. The picture
 * is reloaded only for a new item; the mark follows every change of the selection.
 */
class ItemWorkBindingImpl private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ItemWorkBinding(component, root, 1, bindings[1] as ImageView, bindings[2] as ImageView) {

    private var mDirtyFlags: Long = -1L

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, mapBindings(component, root, 3, null, null))

    init {
        (bindings[0] as View).tag = null
        ivImage.tag = null
        ivCheck.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        // Assigns, rather than ORs, the full-rebind bit; that bit also makes the picture load.
        synchronized(this) { mDirtyFlags = 8L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.item -> setItem(variable as String?)
            BR.checkedItem -> setCheckedItem(variable as ObservableList<String>?)
            else -> return false
        }
        return true
    }

    override fun setItem(item: String?) {
        mItem = item
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        notifyPropertyChanged(BR.item)
        super.requestRebind()
    }

    override fun setCheckedItem(checkedItem: ObservableList<String>?) {
        mCheckedItem = checkedItem
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
        notifyPropertyChanged(BR.checkedItem)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only local field 0, the selected list, is watched; returning true makes the binding
        // rebind.
        if (localFieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        return true
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val item = mItem
        val checkedItem = mCheckedItem
        // Local field 0 watches the selected list, so adding or removing a path redraws the mark.
        updateRegistration(0, checkedItem)
        // 0xa is bits 8 and 2, so the picture loads after a new item or a full rebind. Flags of 1
        // or 4 alone leave it as it is, since 1 & 0xa = 0.
        if ((dirtyFlags and 0xaL) != 0L) {
            BindingAdapters.bindImageUrl(ivImage, item, null, null)
        }
        // A null item or a null list hides the mark.
        BindingAdapters.bindVisible(ivCheck, item != null && checkedItem?.contains(item) == true)
    }
}
