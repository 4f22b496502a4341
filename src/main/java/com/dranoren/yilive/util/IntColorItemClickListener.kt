/*
 * Handles a tap in a list of plain IntArray colors. It stores the tapped position in the shared
 * holder, reports the color at that position from colors rather than using the item argument, and
 * redraws the list. The position must be within colors.
 */
package com.dranoren.yilive.util

import android.view.View
import com.dranoren.yilive.databinding.DialogShowColorPanelBinding
import adapter.ItemBinder
import kotlin.jvm.internal.Ref

class IntColorItemClickListener(
    private val selectColorPosition:Ref.IntRef,
    private val selectIntCallBack: (Int) -> Unit,
    private val colors:IntArray,
    private val binding: DialogShowColorPanelBinding
) : ItemBinder<Int> {
    override fun onItemClick(
        itemView: View,
        view: View,
        item: Int,
        position: Int
    ) {
        selectColorPosition.element = position
        selectIntCallBack(colors[selectColorPosition.element])
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
