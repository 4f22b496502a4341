/*
 * Opens the text-edit dialog for VideoImageActivity. It reads the colorList integer array from
 * resources, creates a mutable selected-index holder set to 0, and passes both to
 * ColorPickerDialogAction together with the text view, the starting text and all callbacks. That
 * action serves as the bindDialog builder before the dialog is shown on the activity.
 */
package com.dranoren.yilive.util

import android.widget.TextView
import com.dranoren.yilive.R
import com.dranoren.yilive.module.gifimages.VideoImageActivity
import com.rainy.dialog.bindDialog
import kotlin.jvm.internal.Ref

internal fun showTextEditDialog(
    context: VideoImageActivity,
    edContentText: String,
    textView: TextView,
    cancelCallBack: () -> Unit,
    selectColorCallBack: (Int) -> Unit,
    alphaCallBack: (Float) -> Unit,
    submitCallBack: (String?) -> Unit,
    edContentCallBack: (String?) -> Unit,
) {
    val colorList =
        context.resources.getIntArray(R.array.colorList)
    // Ref.IntRef gives the action a single mutable index that it can read and change from inside
    // the dialog.
    val colorRectSelectedIndex = Ref.IntRef()  //默认选中 文字框颜色 色块下标
    colorRectSelectedIndex.element = 0
    //初始化 dialog
    bindDialog(
        ColorPickerDialogAction(
            textView,
            edContentText,
            colorList,
            cancelCallBack,
            edContentCallBack,
            submitCallBack,
            colorRectSelectedIndex,
            context,
            selectColorCallBack,
            alphaCallBack)).show(context)
}
