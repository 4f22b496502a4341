package com.welsalia.common.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding

/**
 * Binding of item_work: one picture of the work list (item, its path) and its selection mark,
 * shown while checkedItem holds the path.
 */
abstract class ItemWorkBinding(
    component: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val ivImage: ImageView,
    @JvmField val ivCheck: ImageView
) : ViewDataBinding(component, root, localFieldCount) {

    /**
     * The picture's path; while it is null, no mark is shown.
     */
    protected var mItem: String? = null

    /**
     * Kept observable, so adding or removing a path redraws the mark without rebinding the row.
     */
    protected var mCheckedItem: ObservableList<String>? = null

    abstract fun setItem(item: String?)

    abstract fun setCheckedItem(checkedItem: ObservableList<String>?)
}
