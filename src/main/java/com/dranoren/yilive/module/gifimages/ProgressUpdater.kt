/*
 * A Runnable that writes save progress into the loading dialog's message and switches to the saved
 * text at 100 percent.
 */
package com.dranoren.yilive.module.gifimages

import android.widget.TextView
import com.welsalia.kjzl.photocrop.view.LoadingDialog

class ProgressUpdater(private val activity: VideoImageActivity, val progress: Float) : Runnable {
    override fun run() {

        // The value is truncated, so 0.456 gives 45 and 0.999 gives 99. Only values from 1.00 up
        // to just under 1.01 show the saved text.
        if ((progress * 100).toInt() == 100) {
            activity.loadingDialog.tvMessage.setText(
                "已经保存到本地" as CharSequence
            )
        } else {
            activity.loadingDialog.tvMessage.setText(
                "保存中  ${(progress * 100).toInt()}%" as CharSequence
            )
        }
    }
}
