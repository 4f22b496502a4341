/*
 * Wires the color-panel dialog's views. The cancel button closes the dialog and runs the cancel
 * callback. The submit button closes it and reports the color at the selected index. The list
 * shows every color, and a tap updates that index. The same Ref.IntRef goes to the submit
 * listener, the adapter and the item listener, so a tap changes both what submit reports and what
 * the list marks.
 */
package com.dranoren.yilive.util

import android.app.Dialog
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.dranoren.yilive.databinding.DialogShowColorPanelBinding
import com.dranoren.yilive.module.draw.DrawPaintColor
import kotlin.jvm.internal.Ref

class ColorPanelDialogBinder(
    private val colorArray:List<DrawPaintColor>,
    private val cancelCallBack:()->Unit,
    private val selectColorCallBack: (DrawPaintColor) -> Unit,
    private val selectColorPosition:Ref.IntRef,
) : (DialogShowColorPanelBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogShowColorPanelBinding, dialog: Dialog) {
        binding.btnCancel.setOnClickListener(
            DialogCancelClickListener(dialog, cancelCallBack)
        )

        binding.btnSubmit.setOnClickListener(
            ColorSelectClickListener(
                dialog,
                selectColorCallBack,
                colorArray,
                selectColorPosition
            )
        )

        // The submitList call below reaches this adapter through a cast to CommonAdapter, so that
        // call must stay after this assignment.
        binding.recyclerView.adapter = ColorPanelAdapter(
            colorArray,
            selectColorPosition,
            ListHelper.getSimpleItemCallback<DrawPaintColor>(),
            ColorPanelItemClickListener(
                selectColorPosition,
                selectColorCallBack,
                colorArray,
                binding
            )
        )

        (binding.recyclerView.adapter as CommonAdapter<DrawPaintColor>).submitList(colorArray)
    }
}
