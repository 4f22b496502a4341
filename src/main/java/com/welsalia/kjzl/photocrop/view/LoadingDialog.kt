package com.welsalia.kjzl.photocrop.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import util.DensityUtils

/**
 * A modal loading dialog: a spinner beside a message ([tvMessage], which callers update with the
 * progress), its box [margin] dp from the screen's sides.
 */
class LoadingDialog : DialogFragment() {

    /** The space, in dp, between the dialog's box and each side of the screen. */
    var margin = 0

    lateinit var tvMessage: TextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val pad = DensityUtils.dp2px(context, 20)
        tvMessage = TextView(context).apply {
            text = requireArguments().getString(KEY_MESSAGE)
            setTextColor(Color.WHITE)
            setPadding(pad, 0, 0, 0)
        }
        val box = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(0xCC000000.toInt())
                cornerRadius = DensityUtils.dp2px(context, 8).toFloat()
            }
            addView(ProgressBar(context))
            addView(tvMessage)
        }
        isCancelable = false
        return Dialog(context).apply {
            setContentView(box)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onStart() {
        super.onStart()
        val width = resources.displayMetrics.widthPixels - 2 * DensityUtils.dp2px(requireContext(), margin)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Shows the dialog at once, so [tvMessage] can be set right after. */
    fun show(manager: FragmentManager) {
        showNow(manager, TAG)
    }

    companion object {
        private const val KEY_MESSAGE = "message"
        private const val TAG = "LoadingDialog"

        fun newInstance(message: String): LoadingDialog = LoadingDialog().apply {
            arguments = Bundle().apply { putString(KEY_MESSAGE, message) }
        }
    }
}
