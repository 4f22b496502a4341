/*
 * Sets up a CommonBindDialog as a full-width panel anchored at the bottom, with no dimming behind
 * it. It gives the dialog the color-panel layout and hands view wiring to ColorPanelDialogBinder,
 * along with the same colors, callbacks and shared selected-index holder.
 */
package com.dranoren.yilive.util

import android.view.Gravity
import com.dranoren.yilive.R
import com.dranoren.yilive.databinding.DialogShowColorPanelBinding
import com.rainy.dialog.CommonBindDialog
import com.dranoren.yilive.module.draw.DrawPaintColor
import kotlin.jvm.internal.Ref

class ColorPanelDialogConfigurer(
    private val colorArray:List<DrawPaintColor>,
    private val cancelCallBack:()->Unit,
    private val selectColorCallBack: (DrawPaintColor) -> Unit,
    private val selectColorPosition: Ref.IntRef
) : (CommonBindDialog<DialogShowColorPanelBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogShowColorPanelBinding>) {
        dialog.setDialogStyle(R.style.BottomAnimationStyle1)
        dialog.setDimAmount(0.0f)
        dialog.setWidthScale(1.0f)
        dialog.setGravity(Gravity.BOTTOM)
        // This layout must produce DialogShowColorPanelBinding, because the binder given to action
        // expects that binding type.
        dialog.layoutId = R.layout.dialog_show_color_panel
        dialog.action(ColorPanelDialogBinder(
            colorArray,
            cancelCallBack,
            selectColorCallBack,
            selectColorPosition
        ))
    }
}
