/*
 * Declares the typed binding for the works list screen. The RecyclerView grid and the TextView
 * empty note are fields that FragmentWorkListBindingImpl fills from slots 1 and 2; the binding
 * declares no variables.
 */
package com.dranoren.yilive.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dranoren.yilive.R

/** Binding of fragment_work_list: the works grid and its empty note. */
abstract class FragmentWorkListBinding protected constructor(
    component: Any?,
    root: View,
    localFieldCount: Int,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val workListEmpty: TextView
) : NoVariableBinding(component, root, localFieldCount) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentWorkListBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_work_list, root, attachToRoot)
    }
}
