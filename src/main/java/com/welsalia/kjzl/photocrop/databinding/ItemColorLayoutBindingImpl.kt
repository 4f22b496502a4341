package com.welsalia.kjzl.photocrop.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import com.dranoren.yilive.R
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * Maps the swatch by its id; there is nothing to bind.
 */
class ItemColorLayoutBindingImpl private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ItemColorLayoutBinding(component, root, 0, bindings[1] as QMUILinearLayout) {

    constructor(component: DataBindingComponent?, root: View) : this(
        component, root,
        mapBindings(component, root, 2, null, SparseIntArray().apply { put(R.id.qmuiItemViewColor, 1) })
    )

    init {
        (bindings[0] as View).tag = null
        setRootTag(root)
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}
}
