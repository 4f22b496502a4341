package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** Binding of activity_my_gif_image: no variables; its screen finds the list by id. */
abstract class ActivityMyGifImageBinding protected constructor(component: Any?, root: View, localFieldCount: Int) :
    ViewDataBinding(component, root, localFieldCount)

/** Built by the mapper for activity_my_gif_image: maps the tagged root and binds nothing. */
class ActivityMyGifImageBindingImpl(component: DataBindingComponent?, root: View) : ActivityMyGifImageBinding(component, root, 0) {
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
