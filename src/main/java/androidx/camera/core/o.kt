package androidx.camera.core

import adapter.ItemBinder
import android.view.View
import com.dranoren.yilive.module.work.WorkListFragment

/**
 * The app's own code under a decompiler's name: the long press on a picture of the works list. It
 * switches selection mode on, with that picture selected, or off, clearing the selection.
 */
class o(private val fragment: WorkListFragment) : ItemBinder<String> {
    override fun onItemClick(itemView: View, view: View, item: String, position: Int) {
        val on = fragment.selectionMode.value != true
        fragment.selectedItems.clear()
        if (on) fragment.selectedItems.add(item)
        fragment.selectionMode.value = on
    }
}
