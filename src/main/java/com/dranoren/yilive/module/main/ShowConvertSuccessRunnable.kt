package com.dranoren.yilive.module.main

import android.widget.Toast

/**
 * Runs on the UI thread when the GIF made from the picked images is saved: closes the loading
 * dialog, says so and refreshes the GIF list.
 */
class ShowConvertSuccessRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.loadingDialog.dismiss()
        Toast.makeText(activity, "转换成功", Toast.LENGTH_SHORT).show()
        // Besides the badge, this reloads the GIF folder list, which is what shows the new GIF.
        activity.getViewModel().refreshVipState()
    }
}
