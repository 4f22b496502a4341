/*
 * Binds one colour swatch per row of a colour sheet. Each row's background comes from the item at
 * the same position of `colors`: a DrawPaintColor has its colour string parsed, and any other item
 * is cast to Int. The shared Ref.IntRef is read on each bind, so a changed selection shows only on
 * rows that are bound again.
 */
package com.dranoren.yilive.util

import adapter.ItemBinder
import android.graphics.Color
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.dranoren.yilive.R
import com.dranoren.yilive.module.draw.DrawPaintColor
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import kotlin.jvm.internal.Ref

/**
 * The swatches of a colour sheet, from [colors] (DrawPaintColor items or colour ints); the one at
 * [selectColorPosition] gets a border.
 */
class ColorPanelAdapter<T : Any>(
    private val colors: List<T>,
    private val selectColorPosition: Ref.IntRef,
    diffCallback: DiffUtil.ItemCallback<T>,
    onItemClick: ItemBinder<T>
) : CommonAdapter<T>(diffCallback, onItemClick) {

    override fun getLayoutId(): Int = R.layout.item_color_layout

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val swatch = holder.itemView.findViewById<QMUILinearLayout>(R.id.qmuiItemViewColor)
        // Reads the constructor list, not the submitted list, so both must hold the same items in
        // the same order.
        val item = colors[position]
        swatch.setBackgroundColor(if (item is DrawPaintColor) Color.parseColor(item.color) else item as Int)
        // Compared on every bind, so only the row at the current index gets the 4-wide border;
        // every other row gets width 0 and a transparent colour.
        val selected = position == selectColorPosition.element
        swatch.setBorderWidth(if (selected) 4 else 0)
        swatch.setBorderColor(if (selected) Color.parseColor("#CECEF6") else Color.TRANSPARENT)
    }
}
