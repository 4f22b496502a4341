package com.dranoren.yilive.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.dranoren.yilive.R

/** Binds item_banner_guide: maps the picture and the caption by id; no binding expressions. */
class ItemBannerGuideBindingImpl private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ItemBannerGuideBinding(component, root, 0, bindings[1] as ImageView, bindings[2] as TextView) {
    /**
     * The size is 3: the root in slot 0, the picture in slot 1 and the caption in slot 2.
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
            // Slots must match the ImageView then TextView cast order in the superclass call.
            put(R.id.image, 1)
            put(R.id.title, 2)
        }
    }
}
