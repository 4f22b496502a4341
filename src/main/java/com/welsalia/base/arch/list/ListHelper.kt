package com.welsalia.base.arch.list

/**
 * Helpers for the lists built on [com.welsalia.base.arch.list.adapter.CommonAdapter].
 */
object ListHelper {
    /** A diff callback that takes equal items as the same item with the same content. */
    fun <T : Any> getSimpleItemCallback(): ItemCallbackWithData<T> = object : ItemCallbackWithData<T>() {
        // Both checks use equals, so equal values such as two equal colour ints count as one same
        // item.
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
}
