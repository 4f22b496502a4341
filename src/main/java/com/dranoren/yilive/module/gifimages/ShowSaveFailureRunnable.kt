/*
 * Run on the UI thread when a merge fails: dismisses the loading dialog, then shows a save-failure
 * toast.
 */
package com.dranoren.yilive.module.gifimages

import android.widget.Toast

class ShowSaveFailureRunnable(private val activity: GifImageActivity) : Runnable {
    override fun run() {
        activity.loadingDialog.dismiss()
        Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show()
    }
}
