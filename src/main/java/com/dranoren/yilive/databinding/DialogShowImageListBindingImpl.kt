package com.dranoren.yilive.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dranoren.yilive.R

/** Binds dialog_show_image_list: maps the list by id; no binding expressions. */
class DialogShowImageListBindingImpl private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : DialogShowImageListBinding(component, root, 0, bindings[1] as RecyclerView) {
    /**
     * The size is 2: the root in slot 0 and mList in slot 1.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds))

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
            // Slot 1 must match the RecyclerView cast in the superclass call.
            put(R.id.mList, 1)
        }
    }
}
