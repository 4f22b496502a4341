/*
 * Typed handle for the guide layout, which has no variables, so it extends NoVariableBinding. The
 * constructor sets the two views once and exposes them as plain fields to Java and Kotlin callers.
 */
package com.dranoren.yilive.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.dranoren.yilive.R

/** Binding of activity_guide: the guide's page slider and its next button. */
abstract class ActivityGuideBinding protected constructor(
    component: Any?,
    root: View,
    localFieldCount: Int,
    @JvmField val next: TextView,
    @JvmField val pager: ViewPager2
) : NoVariableBinding(component, root, localFieldCount) {
    companion object {
        /**
         * Static, so Java callers can call inflate on the class itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ActivityGuideBinding =
            DataBindingUtil.inflate(inflater, R.layout.activity_guide, root, attachToRoot)
    }
}
