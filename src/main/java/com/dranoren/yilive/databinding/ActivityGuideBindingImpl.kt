package com.dranoren.yilive.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.dranoren.yilive.R

/** Binds activity_guide: maps the slider and the button by id; the layout has no binding expressions. */
class ActivityGuideBindingImpl private constructor(
    component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ActivityGuideBinding(component, root, 0, bindings[1] as TextView, bindings[2] as ViewPager2) {
    /**
     * The bindings array has 3 slots: 0 is the root, 1 is next and 2 is pager. Null means the
     * layout has no includes.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds))

    /**
     * The root's layout tag is cleared before setRootTag stores this binding on the root.
     * invalidateAll then schedules the first pass.
     */
    init {
        (bindings[0] as View).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        /** The views found by id and their slots in the bindings array. */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.next, 1)
            put(R.id.pager, 2)
        }
    }
}
