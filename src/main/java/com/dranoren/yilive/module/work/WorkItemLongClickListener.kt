package com.dranoren.yilive.module.work

import adapter.ItemBinder
import android.view.View

/**
 * The long press on a picture of the works list. It switches selection mode on, with that picture
 * selected, or off, clearing the selection.
 */
class WorkItemLongClickListener(private val fragment: WorkListFragment) : ItemBinder<String> {
    override fun onItemClick(itemView: View, view: View, item: String, position: Int) {
        // No value yet counts as off.
        val on = fragment.selectionMode.value != true
        // Cleared both ways, so entering the mode drops any earlier selection.
        fragment.selectedItems.clear()
        if (on) fragment.selectedItems.add(item)
        // Set last, so observers see the selection already updated.
        fragment.selectionMode.value = on
    }
}
