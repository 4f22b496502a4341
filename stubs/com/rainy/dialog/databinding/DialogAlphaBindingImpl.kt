// Stands in for a binding class of the com.rainy.dialog library (not served by any registry).
package com.rainy.dialog.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.dranoren.yilive.R

/**
 * Maps the three views by their ids; there is nothing to bind.
 */
class DialogAlphaBindingImpl private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : DialogAlphaBinding(
    component, root, 0,
    bindings[1] as TextView,
    bindings[2] as TextView,
    bindings[3] as SeekBar
) {

    constructor(component: DataBindingComponent?, root: View) : this(
        component, root,
        mapBindings(component, root, 4, null, SparseIntArray().apply {
            put(R.id.btnCancel, 1)
            put(R.id.btnSubmit, 2)
            put(R.id.seekBar, 3)
        })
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
