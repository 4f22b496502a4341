/*
 * Builds the feedback form in code, a multi-line input above a submit button. On submit it sends
 * the trimmed text through BaseServiceApi in a coroutine tied to the fragment's lifecycle, then
 * shows a toast and finishes the host activity once the call returns.
 */
package com.welsalia.common.module.mine.feedback

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api.BaseServiceApi
import kotlinx.coroutines.launch

/** The feedback page: the user writes a text and sends it to the server, then the page closes. */
class FeedbackFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val input = EditText(context).apply {
            hint = "请输入您的意见或建议"
            gravity = Gravity.TOP
            minLines = 6
        }
        val submit = Button(context).apply {
            text = "提交"
            setOnClickListener { submit(input.text.toString().trim()) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Padding is in pixels, not dp.
            setPadding(32, 32, 32, 32)
            addView(input, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(submit, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Receives the already trimmed text, so input of only spaces arrives empty, shows a toast and
     * sends nothing.
     */
    private fun submit(content: String) {
        if (content.isEmpty()) {
            Toast.makeText(requireContext(), "请输入反馈内容", Toast.LENGTH_SHORT).show()
            return
        }
        // The toast and finish run only after postFeedback returns, inside a coroutine that
        // lifecycleScope cancels when the fragment is destroyed.
        lifecycleScope.launch {
            BaseServiceApi(requireContext()).postFeedback(content)
            Toast.makeText(requireContext(), "提交成功", Toast.LENGTH_SHORT).show()
            activity?.finish()
        }
    }
}
