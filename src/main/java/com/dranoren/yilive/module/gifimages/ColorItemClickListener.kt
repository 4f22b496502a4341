/*
 * Responds to a tap in the colour list by recording the tapped index in a shared IntRef and
 * redrawing the list. It then marks the tapped DrawPaintColor selected, publishes its colour to
 * the view model and applies that colour to every paint.
 */
package com.dranoren.yilive.module.gifimages

import adapter.ItemBinder
import android.graphics.Color
import android.view.View
import paint.DrawPaint
import com.dranoren.yilive.module.draw.DrawPaintColor
import com.dranoren.yilive.module.draw.DrawPaintColors
import com.dranoren.yilive.databinding.DialogShowLinePanelBinding

class ColorItemClickListener(
    private val selectedPosition: kotlin.jvm.internal.Ref.IntRef,
    private val binding: DialogShowLinePanelBinding,
    private val colors: IntArray,
    private val activity: VideoImageActivity
) : ItemBinder<Any> {
    override fun onItemClick(view: View, v: View, item: Any, position: Int) {
        val item = item as DrawPaintColor
        // Writes the tapped index into selectedPosition and reads it back, so colors must have an
        // entry at that index.
        val position = selectedPosition.also { it.element = position }.element
        binding.mListHorizontal.adapter?.notifyDataSetChanged()
        binding.llSelectColor.setBackgroundColor(colors[position])

        val items = DrawPaintColors.list
        val oldSelected = items.firstOrNull { it.selected.get() }
        oldSelected?.selected?.set(false)

        // reload the color list and clear every selection flag
        DrawPaintColors.load(activity)
        // colorValues must be non-null and non-empty after load, or the !! or first() throws.
        val freshItems = DrawPaintColors.colorValues!!.map { DrawPaintColor(it) }.reversed()
        freshItems.first().selected.set(true)
        items.forEach { it.selected.set(false) }
        freshItems.forEach { it.selected.set(false) }

        item.selected.set(true)
        activity.getViewModel().selectedColor.value = item.color

        DrawPaint.paints.forEach { p -> p.color.set(Color.parseColor(item.color)) }
    }
}
