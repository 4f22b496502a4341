/*
 * On click, resets the images of both panel buttons. Only while the view model's toggleFlag is
 * true does it clear the flag and switch the board to the selected paint.
 */
package com.dranoren.yilive.module.gifimages

import android.view.View
import androidx.databinding.ObservableField
import paint.DrawPaint
import com.dranoren.yilive.databinding.DialogShowLinePanelBinding

class PaintSelectListener(
    private val dialogBinding: DialogShowLinePanelBinding,
    private val activity: VideoImageActivity
) : View.OnClickListener {
    override fun onClick(v: android.view.View) {
        dialogBinding.btnSepan.setImageResource(2131231290)
        dialogBinding.btnRubber.setImageResource(2131231293)

        if (activity.getViewModel().toggleFlag.value == true) {
            activity.getViewModel().toggleFlag.value = false
            val cells = DrawPaint.paints

            // Throws NoSuchElementException if no paint in DrawPaint.paints is selected.
            val point = cells.first { it.selected.get() }
            activity.mViewBinding.drawBoardView.selectPaint(point)
            // Reads drawPaint after selectPaint, so the panel binds to the paint just chosen.
            activity.mViewBinding.dialogShowLinePanel.selectDrawPaint =
                ObservableField(activity.mViewBinding.drawBoardView.drawPaint)
        }
    }
}
