// Stands in for com.sam.video.timeline's tag popup (TagPopupWindow), which no registry serves.
package com.sam.video.timeline.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import timeline.TagItem

/**
 * Lists a group of overlapping tags above the tag line, the active one first and marked; picking
 * one closes the list and hands the tag to [onItemSelected].
 */
class TagPopupWindow(private val context: Context) : PopupWindow(context) {
    var onItemSelected: ((TagItem) -> Unit)? = null

    private val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        contentView = list
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
    }

    fun setData(items: List<TagItem>, active: TagItem?) {
        list.removeAllViews()
        val ordered = items.filter { it === active } + items.filter { it !== active }
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        for (item in ordered) {
            list.addView(TextView(context).apply {
                text = item.text
                setTextColor(if (item === active) Color.parseColor("#FFC107") else Color.BLACK)
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    dismiss()
                    onItemSelected?.invoke(item)
                }
            })
        }
    }

    /**
     * Shows the list centred on [x] of [anchor], its bottom [yOffset] px above the bottom of the
     * window.
     */
    fun show(anchor: View, x: Float, yOffset: Int) {
        list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2).also { anchor.getLocationInWindow(it) }
        val left = (location[0] + x - list.measuredWidth / 2f).toInt()
        showAtLocation(anchor, Gravity.BOTTOM or Gravity.START, left, yOffset)
    }
}
