/*
 * Handles a tap in the color list. It stores the tapped position in the shared index holder and
 * reports that color at once. It then redraws the whole list, so the adapter, which reads the same
 * holder, can show the new selection.
 */
package com.dranoren.yilive.util

import android.view.View
import com.dranoren.yilive.databinding.DialogShowColorPanelBinding
import adapter.ItemBinder
import com.dranoren.yilive.module.draw.DrawPaintColor
import kotlin.jvm.internal.Ref

class ColorPanelItemClickListener(
    private val selectColorPosition:Ref.IntRef,
    private val selectColorCallBack: (DrawPaintColor) -> Unit,
    private val colorArray:List<DrawPaintColor>,
    private val binding: DialogShowColorPanelBinding
) : ItemBinder<DrawPaintColor> {
    override fun onItemClick(
        itemView: View,
        view: View,
        item: DrawPaintColor,
        position: Int
    ) {
        selectColorPosition.element = position
        selectColorCallBack(colorArray[selectColorPosition.element])
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
