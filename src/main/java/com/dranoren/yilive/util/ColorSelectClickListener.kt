/*
 * Listens on the submit button. It cancels the dialog if there is one, then reports the color at
 * the shared selected index. An index outside colorArray throws IndexOutOfBoundsException.
 */
package com.dranoren.yilive.util

import android.app.Dialog
import android.view.View
import com.dranoren.yilive.module.draw.DrawPaintColor
import kotlin.jvm.internal.Ref

class ColorSelectClickListener(
    private val dialog: Dialog?,
    private val selectColorCallBack: (DrawPaintColor) -> Unit,
    private val colorArray:List<DrawPaintColor>,
    private val selectColorPosition:Ref.IntRef
) : View.OnClickListener{
    override fun onClick(v: View){
        dialog?.cancel()
        selectColorCallBack(colorArray[selectColorPosition.element])
    }
}
