package com.welsalia.base.arch.list

import androidx.recyclerview.widget.DiffUtil

/**
 * The diff callback a [com.welsalia.base.arch.list.adapter.CommonAdapter] compares its list with.
 */
abstract class ItemCallbackWithData<T : Any> : DiffUtil.ItemCallback<T>()
