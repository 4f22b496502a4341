/*
 * Applies a chosen paint color to every DrawPaint in the shared paints collection and shows the
 * same color as the panel's swatch background.
 */
package com.dranoren.yilive.module.gifimages

import android.graphics.Color
import com.dranoren.yilive.databinding.DialogShowLinePanelBinding
import paint.DrawPaint
import com.dranoren.yilive.module.draw.DrawPaintColor

class LineColorAction(private val dialogPanelBinding: DialogShowLinePanelBinding) : (DrawPaintColor) -> Unit {
    override fun invoke(colorInfo: DrawPaintColor) {
        val colorStr1 = colorInfo.color
        for (item in DrawPaint.paints) {
            // parseColor throws IllegalArgumentException for any string it cannot parse, such as
            // "#GG0000".
            item.color.set(Color.parseColor(colorStr1))
        }
        dialogPanelBinding.llSelectColor.setBackgroundColor(Color.parseColor(colorStr1))
    }
}
