package com.welsalia.base.arch.list

import android.widget.Toast
import com.dranoren.yilive.module.gifimages.VideoImageActivity

/**
 * Runs on the UI thread when a video's GIF has been written: closes the loading dialog and says so.
 */
class ExportFinishRunnable(private val activity: VideoImageActivity) : Runnable {
    override fun run() {
        activity.loadingDialog.dismiss()
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
    }
}
