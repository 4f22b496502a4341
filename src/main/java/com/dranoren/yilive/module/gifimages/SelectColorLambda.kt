package com.dranoren.yilive.module.gifimages

import android.graphics.Color
import com.dranoren.yilive.databinding.DialogShowLinePanelBinding
import com.dranoren.yilive.module.draw.DrawPaintColor
import paint.DrawPaint

/**
 * A colour picked on the drawing panel's colour sheet: every paint takes it and the panel's
 * swatch shows it.
 */
class SelectColorLambda(private val binding: DialogShowLinePanelBinding) : (DrawPaintColor) -> Unit {
    override fun invoke(item: DrawPaintColor) {
        val color = Color.parseColor(item.color)
        DrawPaint.paints.forEach { it.color.set(color) }
        binding.llSelectColor.setBackgroundColor(color)
    }
}
