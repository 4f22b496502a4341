package adapter

import android.view.View

/**
 * Called by a list adapter when an item is clicked: the item's view, the clicked view, the item
 * and its position.
 */
fun interface ItemBinder<T> {
    /**
     * itemView is the item's root view; view is the view that took the click.
     */
    fun onItemClick(itemView: View, view: View, item: T, position: Int)
}
