/*
 * Builds full-width bottom message sheets and the panel they share. The dialog setter sets layout,
 * dim and position. In its action it adds a panel made by messageWithActions to the layout root:
 * cancel only dismisses, while confirm dismisses and then calls submitCallBack. PayConfirmDialog
 * also builds its panel with messageWithActions, so a change to the panel changes both dialogs.
 */
package com.dranoren.yilive.util

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.dranoren.yilive.R
import com.dranoren.yilive.databinding.DialogShowMessageBinding
import com.rainy.dialog.CommonBindDialog

/**
 * Bottom sheet shown when the storage permission was refused: [message] with "取消" and "确定";
 * "确定" closes it and runs [submitCallBack].
 */
class Vertical14bottomDialog(
    private val submitCallBack: () -> Unit,
    private val message: String
) : (CommonBindDialog<DialogShowMessageBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogShowMessageBinding>) {
        dialog.layoutId = R.layout.dialog_show_message
        dialog.setDialogStyle(R.style.Dimmed)
        dialog.setDimAmount(0.5f)
        dialog.setWidthScale(1f)
        dialog.setGravity(Gravity.BOTTOM)
        dialog.action { binding, window ->
            (binding.root as ViewGroup).addView(
                messageWithActions(binding.root.context, message, "取消" to { window.dismiss() }, "确定" to {
                    // Dismisses before running submitCallBack, so the callback runs with the sheet
                    // already closing.
                    window.dismiss()
                    submitCallBack()
                })
            )
        }
    }
}

/** A white panel: [message] above a row of the cancel and the confirm button. */
internal fun messageWithActions(
    context: Context,
    message: CharSequence,
    cancel: Pair<String, () -> Unit>,
    confirm: Pair<String, () -> Unit>
): View {
    // 20 dp in pixels, truncated by toInt; at density 2.625 it gives 52.5, so 52 px.
    val pad = (20 * context.resources.displayMetrics.density).toInt()
    val row = LinearLayout(context)
    // Cancel is added first, so it sits on the left; width 0 with weight 1 gives each button half
    // the row.
    for ((text, onClick) in listOf(cancel, confirm)) {
        row.addView(Button(context).apply {
            this.text = text
            setOnClickListener { onClick() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    }
    // The returned panel has no layout params of its own, so the parent's addView gives it that
    // parent's defaults.
    return LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(pad, pad, pad, pad)
        addView(TextView(context).apply {
            text = message
            setTextColor(Color.BLACK)
            // Bottom padding keeps the same pad between the message and the button row.
            setPadding(0, 0, 0, pad)
        })
        addView(row)
    }
}
