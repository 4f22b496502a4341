/*
 * Sets up the text sticker's sheet at full width on the bottom of the screen, then adds a text
 * field and an alpha row to its layout and wires its buttons and swatches. The field starts with
 * the current text and reports every edit. The same Ref.IntRef goes to the swatch adapter and to
 * IntColorItemClickListener, so both work with one selected index.
 */
package com.dranoren.yilive.util

import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.dranoren.yilive.R
import com.dranoren.yilive.databinding.DialogShowColorPanelBinding
import com.dranoren.yilive.module.gifimages.VideoImageActivity
import com.rainy.dialog.CommonBindDialog
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import kotlin.jvm.internal.Ref

/**
 * The text sticker's edit sheet (the colour sheet with a text field and the alpha choices above its
 * swatches): each edit goes to [edContentCallBack], each swatch to [selectColorCallBack], each alpha
 * (0, 0.5, 1) to [alphaCallBack]; confirm passes the text to [submitCallBack], cancel runs
 * [cancelCallBack]. [textView] is the sticker's text, which those callbacks change.
 */
internal class ColorPickerDialogAction(
    textView: TextView,
    private val edContentText: String,
    private val colorList: IntArray,
    private val cancelCallBack: () -> Unit,
    private val edContentCallBack: (String?) -> Unit,
    private val submitCallBack: (String?) -> Unit,
    private val colorRectSelectedIndex: Ref.IntRef,
    private val context: VideoImageActivity,
    private val selectColorCallBack: (Int) -> Unit,
    private val alphaCallBack: (Float) -> Unit,
) : (CommonBindDialog<DialogShowColorPanelBinding>) -> Unit {

    override fun invoke(cbd: CommonBindDialog<DialogShowColorPanelBinding>) {
        cbd.setDialogStyle(R.style.Dimmed)
        // With dim amount 0 the screen behind the sheet stays undimmed.
        cbd.setDimAmount(0.0f)
        cbd.setWidthScale(1f)
        cbd.setGravity(Gravity.BOTTOM)
        cbd.layoutId = R.layout.dialog_show_color_panel
        cbd.action { binding, dialog ->
            val edContent = EditText(context).apply {
                setText(edContentText)
                doAfterTextChanged { edContentCallBack(it?.toString()) }
            }
            val alphaRow = LinearLayout(context)
            // Each label's alpha is captured by its own click listener; width 0 with weight 1
            // gives the three cells equal shares of the row.
            for ((label, alpha) in listOf("透明" to 0.0f, "半透明" to 0.5f, "不透明" to 1.0f)) {
                alphaRow.addView(TextView(context).apply {
                    text = label
                    gravity = Gravity.CENTER
                    setPadding(0, 24, 0, 24)
                    setOnClickListener { alphaCallBack(alpha) }
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            // Below the cancel / confirm row, above the swatches.
            (binding.root as ViewGroup).addView(edContent, 1)
            (binding.root as ViewGroup).addView(alphaRow, 2)

            binding.btnCancel.setOnClickListener(DialogCancelClickListener(dialog, cancelCallBack))
            binding.btnSubmit.setOnClickListener {
                // The dialog is cancelled before submitCallBack runs, and the text is read from
                // the field at click time, so it is the latest edit.
                dialog.cancel()
                submitCallBack(edContent.text.toString())
            }
            // The same IntArray backs the adapter's positional lookup and the submitted list, so
            // positions in both agree.
            binding.recyclerView.adapter = ColorPanelAdapter(
                colorList.toList(),
                colorRectSelectedIndex,
                ListHelper.getSimpleItemCallback<Int>(),
                IntColorItemClickListener(colorRectSelectedIndex, selectColorCallBack, colorList, binding)
            )
            // The adapter is stored as a plain RecyclerView adapter, so this cast is needed to
            // call submitList with Int items.
            @Suppress("UNCHECKED_CAST")
            (binding.recyclerView.adapter as CommonAdapter<Int>).submitList(colorList.toList())
        }
    }
}
