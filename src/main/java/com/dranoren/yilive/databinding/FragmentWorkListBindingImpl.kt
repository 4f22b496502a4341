package com.dranoren.yilive.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dranoren.yilive.R

/** Binds fragment_work_list: maps the grid and the empty note by id; no binding expressions. */
class FragmentWorkListBindingImpl private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentWorkListBinding(component, root, 0, bindings[1] as RecyclerView, bindings[2] as TextView) {
    /**
     * The size is 3: the root in slot 0, the grid in slot 1 and the empty note in slot 2.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds))

    /**
     * Clears the root's layout tag, tags the root with this binding and schedules the first bind.
     */
    init {
        (bindings[0] as View).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        /** The views found by id and their slots in the bindings array. */
        private val sViewsWithIds = SparseIntArray().apply {
            // Slots must match the RecyclerView then TextView cast order in the superclass call.
            put(R.id.recyclerView, 1)
            put(R.id.work_list_empty, 2)
        }
    }
}
