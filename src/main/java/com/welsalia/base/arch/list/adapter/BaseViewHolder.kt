package com.welsalia.base.arch.list.adapter

import adapter.ItemBinder
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row holding its data binding; [bind] sets the item and the extra variables on it and
 * passes clicks and long clicks on the row to the item-click binders.
 */
open class BaseViewHolder<VB : ViewDataBinding>(val dataBinding: VB) : RecyclerView.ViewHolder(dataBinding.root) {

    fun <T> bind(
        item: T,
        position: Int,
        variableId: Int,
        listenerVariableId: Int,
        onItemClick: ItemBinder<in T>?,
        onItemLongClick: ItemBinder<in T>?,
        extraVariables: Map<Int, Any>
    ) {
        dataBinding.setVariable(variableId, item)
        // Without a click binder the listener variable is not reset, so a recycled row keeps its
        // earlier value.
        if (onItemClick != null) dataBinding.setVariable(listenerVariableId, onItemClick)
        extraVariables.forEach { (id, value) -> dataBinding.setVariable(id, value) }
        // A null binder clears the click listener a recycled row had before.
        itemView.setOnClickListener(onItemClick?.let { binder -> { v -> binder.onItemClick(itemView, v, item, position) } })
        itemView.setOnLongClickListener(onItemLongClick?.let { binder ->
            { v -> binder.onItemClick(itemView, v, item, position); true }
        })
        // Applies the variables now, so the row shows the new item before it is measured and
        // drawn.
        dataBinding.executePendingBindings()
    }
}
