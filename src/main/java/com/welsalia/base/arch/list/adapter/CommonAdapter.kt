/*
 * Binds a diffed list of items to rows of one data-bound layout. ListAdapter keeps the list and
 * works out its changes through the given item callback. Each holder inflates its binding once,
 * and each bind passes the item, its position, the variable ids, both click binders and the extra
 * variables on to the holder.
 */
package com.welsalia.base.arch.list.adapter

import adapter.ItemBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dranoren.yilive.BR

/**
 * A data-bound list adapter: each row inflates [getLayoutId], gets its item under [variableId],
 * the click binder under [listenerVariableId] and each of [extraVariables] under its id.
 */
abstract class CommonAdapter<T : Any>(
    private val variableId: Int,
    private val listenerVariableId: Int,
    diffCallback: DiffUtil.ItemCallback<T>,
    private val onItemClick: ItemBinder<in T>? = null,
    private val onItemLongClick: ItemBinder<in T>? = null,
    private val extraVariables: Map<Int, Any> = emptyMap()
) : ListAdapter<T, BaseViewHolder<ViewDataBinding>>(diffCallback) {

    /**
     * Uses the item and clickListener variable ids, with no long click and no extra variables.
     */
    constructor(diffCallback: DiffUtil.ItemCallback<T>, onItemClick: ItemBinder<in T>? = null) :
        this(BR.item, BR.clickListener, diffCallback, onItemClick)

    /** The row layout. */
    abstract fun getLayoutId(): Int

    /**
     * viewType is not read, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> =
        BaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        holder.bind(getItem(position), position, variableId, listenerVariableId, onItemClick, onItemLongClick, extraVariables)
    }
}
