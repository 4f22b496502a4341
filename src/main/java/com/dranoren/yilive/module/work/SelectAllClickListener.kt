/*
 * Toggles select-all: if every listed path is already selected, the selection is cleared;
 * otherwise it becomes the whole list. An empty list just clears it.
 */
package com.dranoren.yilive.module.work

import android.view.View

class SelectAllClickListener(private val fragment: WorkListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val allItems = fragment.adapter.currentList
        val isAllSelected = fragment.selectedItems.containsAll(allItems)
        fragment.selectedItems.clear()
        if (!isAllSelected) {
            fragment.selectedItems.addAll(allItems)
        }
    }
}
