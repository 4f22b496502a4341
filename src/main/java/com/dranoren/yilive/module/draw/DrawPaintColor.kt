package com.dranoren.yilive.module.draw

import androidx.databinding.ObservableBoolean

/**
 * One colour of the drawing panel, as a colour string ("#AARRGGBB"), and whether it is selected.
 */
class DrawPaintColor(val color: String) {
    /**
     * Observable, so a layout bound to it updates when the selection changes.
     */
    val selected = ObservableBoolean(false)
}
