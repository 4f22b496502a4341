package com.dranoren.yilive.module.gifimages

import android.widget.Toast

/**
 * Runs on the UI thread when the GIF of a video could not be made: closes the loading dialog and
 * says so.
 */
class ExportFailureRunnable(private val activity: VideoImageActivity) : Runnable {
    override fun run() {
        // Touches the dialog and shows a toast, so it must be posted to the UI thread.
        activity.loadingDialog.dismiss()
        Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show()
    }
}
