package com.dranoren.yilive.module.gifimages

import adapter.ItemBinder
import android.graphics.Color
import android.view.View
import brush.Brush
import color.ColorItem
import color.ColorStore
import com.dranoren.yilive.databinding.DialogShowLinePanelBinding

/**
 * colors must be indexable by every adapter position, or colors[position] throws.
 */
class ColorItemClickListener(
    private val selectedPosition: kotlin.jvm.internal.Ref.IntRef,
    private val binding: DialogShowLinePanelBinding,
    private val colors: IntArray,
    private val activity: VideoImageActivity
) : ItemBinder {
    override fun onItemClick(view: View, v: View, item: Any, position: Int) {
        val item = item as ColorItem
        // Stores the clicked position in the shared ref that other listeners read.
        val position = selectedPosition.also { it.element = position }.element
        binding.mListHorizontal.adapter?.notifyDataSetChanged()
        binding.llSelectColor.setBackgroundColor(colors[position])

        val items = ColorStore.colorItems.value
        val oldSelected = items.firstOrNull { it.selected.get() }
        oldSelected?.selected?.set(false)

        // reload the color list and clear every selection flag
        ColorStore.load(activity)
        // colorValues is asserted non-null after load; the list is reversed, so the last stored
        // value comes first.
        val freshItems = ColorStore.colorValues!!.map { ColorItem(it) }.reversed()
        freshItems.first().selected.set(true)
        // Clears every flag in both lists, including the one just set on freshItems, so only the
        // clicked item ends up selected.
        items.forEach { it.selected.set(false) }
        freshItems.forEach { it.selected.set(false) }

        item.selected.set(true)
        activity.viewModel.selectedColor.value = item.color

        // Every brush takes the new colour; parseColor throws IllegalArgumentException on a
        // malformed string.
        Brush.brushes.forEach { p -> p.color.set(Color.parseColor(item.color)) }
    }
}
