/*
 * Handles item taps. In selection mode, a tap adds the path to the fragment's shared selection or
 * removes it; otherwise it opens PreviewActivity for that path.
 */
package com.dranoren.yilive.module.work

import android.view.View
import com.dranoren.yilive.module.processing.PreviewActivity
import adapter.ItemBinder

class WorkItemClickListener(private val fragment: WorkListFragment) : ItemBinder<Any?> {
    override fun onItemClick(
        sender: View, subSender: View, item: Any?, position: Int
    ) {
        // The cast throws if the adapter passes an item that is not a String.
        val path = item as String
        if (fragment.selectionMode.value == true) {
            // 切换选择状态
            if (fragment.selectedItems.contains(path)) {
                fragment.selectedItems.remove(path)
            } else {
                fragment.selectedItems.add(path)
            }
        } else {
            // 单击单个项目的逻辑
            PreviewActivity.start(path, false, fragment)
        }
    }
}
