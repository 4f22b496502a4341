package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of include_image_sticker, a layout no screen shows: no views, no variables. */
abstract class IncludeImageStickerBinding protected constructor(component: Any?, root: View, localFieldCount: Int) :
    ViewDataBinding(component, root, localFieldCount)

/** Built by the mapper for include_image_sticker: maps the tagged root and binds nothing. */
class IncludeImageStickerBindingImpl(component: DataBindingComponent?, root: View) : IncludeImageStickerBinding(component, root, 0) {
    private var mDirtyFlags = -1L

    init {
        (mapBindings(component, root, 1, null, null)[0] as View).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    /** The layout declares no variables. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { mDirtyFlags = 0L }
    }
}
