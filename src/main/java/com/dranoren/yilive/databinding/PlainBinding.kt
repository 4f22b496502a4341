package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Base of the bindings whose layouts declare no variables and no binding expressions: there is
 * nothing to bind but the dirty flag.
 */
abstract class NoVariableBinding(component: Any?, root: View, localFieldCount: Int) :
    ViewDataBinding(component, root, localFieldCount) {
    /**
     * Starts with every bit set, so a binding counts as pending before the first invalidateAll.
     */
    private var mDirtyFlags = -1L

    override fun invalidateAll() {
        // Any non-zero value means a bind is pending; executeBindings sets it back to 0.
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

/** Base of the bindings of layouts no screen binds (no views, no variables): maps the tagged root. */
abstract class PlainBinding(component: DataBindingComponent?, root: View) : NoVariableBinding(component, root, 0) {
    /**
     * Maps one binding slot, the root itself; its layout tag is cleared once found, and setRootTag
     * then tags it as this binding's root.
     */
    init {
        (mapBindings(component, root, 1, null, null)[0] as View).setTag(null)
        setRootTag(root)
        // Schedules the first bind, which only clears the dirty flag.
        invalidateAll()
    }
}
