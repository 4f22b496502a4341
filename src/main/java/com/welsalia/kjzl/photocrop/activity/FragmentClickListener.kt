/*
 * Handles two click actions chosen by kind. Confirming in the preview refreshes at once when
 * unlocked and otherwise defers to a global unlock handler. The other action asks before deleting
 * from the work list through a two-button dialog.
 */
package com.welsalia.kjzl.photocrop.activity

import android.view.View

import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.list.DeleteActionListener
import com.dranoren.yilive.module.base.MessageDialogBuilder
import com.dranoren.yilive.module.work.WorkListFragment
import com.qmuiteam.qmui.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import callback.CropCallbacks

class FragmentClickListener(
    private val fragment: BaseFragment<*>,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // kind 0: preview confirm; any other kind: delete confirmation dialog
        if (kind == 0) {
            val preview = fragment as PreviewActivity
            val ctx = preview.requireContext()
            if (PreviewActivity.isUnlocked(ctx)) {
                preview.refresh()
            } else {
                val cb = CropCallbacks.unlockHandler
                // When unlockHandler is null the click is silently dropped; otherwise the handler
                // gets the preview plus a continuation wrapping it.
                cb?.invoke(preview, PreviewActivity.ActivityContinuation(preview))
            }
            return
        }
        val workFragment = fragment as WorkListFragment
        val mBuilder = MessageDialogBuilder(workFragment.requireContext())
        // The title is the fixed prompt text followed by this resource string.
        val string = mBuilder.context.getString(R.string.qmui_tool_fixellipsize)
        val sb = StringBuilder()
        sb.append("温馨提示")
        sb.append(string)
        mBuilder.title = sb.toString()
        mBuilder.message = "删除图片后将无法找回，是否确定删除？"
        // Cancel only dismisses the dialog; the positive delete action hands the work fragment to
        // DeleteActionListener, which decides what happens on confirm.
        val cancelListener = QMUIDialogAction.ActionListener { dialog, _ -> dialog.dismiss() }
        val mAction = QMUIDialogAction("取消").iconRes(0).prop(QMUIDialogAction.ACTION_PROP_NEUTRAL).onClick(cancelListener)
        mBuilder.actions.add(mAction)
        val deleteListener = DeleteActionListener(workFragment)
        val mAction2 = QMUIDialogAction("删除").iconRes(0).prop(QMUIDialogAction.ACTION_PROP_POSITIVE).onClick(deleteListener)
        mBuilder.actions.add(mAction2)
        mBuilder.create(R.style.QMUI_Dialog).show()
    }
}
