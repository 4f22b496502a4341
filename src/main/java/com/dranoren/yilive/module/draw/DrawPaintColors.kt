package com.dranoren.yilive.module.draw

import android.content.Context
import com.dranoren.yilive.R

/**
 * The drawing panel's colours, read from the `colorList` array resource; [list] follows its order.
 */
object DrawPaintColors {

    /** The colour strings, null until [load] ran. */
    var colorValues: List<String>? = null
        private set

    /** The colours as panel items, none selected after each [load]. */
    var list: List<DrawPaintColor> = emptyList()
        private set

    fun load(context: Context) {
        // Formats each ARGB int as eight hex digits, alpha first, e.g. -65536 (0xFFFF0000) gives
        // "#FFFF0000".
        val values = context.resources.getIntArray(R.array.colorList).map { String.format("#%08X", it) }
        colorValues = values
        // New items on each load, so any earlier selection is dropped.
        list = values.map { DrawPaintColor(it) }
    }
}
