package com.dranoren.yilive.module.gifimages

import android.graphics.Color
import com.dranoren.yilive.databinding.DialogShowLinePanelBinding
import line.LineItem
import palette.ColorBean

class LineColorAction(private val dialogPanelBinding: DialogShowLinePanelBinding) : (ColorBean) -> Unit {
    override fun invoke(colorInfo: ColorBean) {
        // parseColor throws IllegalArgumentException on a string it cannot read, so an unreadable
        // color stops this before anything is applied.
        val colorStr1 = colorInfo.color
        // Every line item gets the same color, and the panel swatch shows it too.
        for (item in LineItem.items) {
            item.color.set(Color.parseColor(colorStr1))
        }
        dialogPanelBinding.llSelectColor.setBackgroundColor(Color.parseColor(colorStr1))
    }
}
