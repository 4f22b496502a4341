package com.dranoren.yilive.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.dranoren.yilive.R

/** Binds dialog_show_image_type: maps its three buttons by id; no binding expressions. */
class DialogShowImageTypeBindingImpl private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : DialogShowImageTypeBinding(component, root, 0, bindings[1] as TextView, bindings[2] as TextView, bindings[3] as TextView) {
    /**
     * The size is 4: the root in slot 0 plus the three button slots.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds))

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
            // Slots 1 to 3 must match the order of the three TextView casts in the superclass
            // call.
            put(R.id.btn_cancel, 1)
            put(R.id.btn_my_all_images, 2)
            put(R.id.btn_my_gif, 3)
        }
    }
}
