/*
 * Launches a lifecycle-scoped coroutine that shows the activity's loading dialog, then runs
 * CopyVideoToFileAction for that same activity.
 */
package com.dranoren.yilive.module.gifimages

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class LaunchCoroutineAction(private val activity: VideoImageActivity) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.loadingDialog.show(activity.supportFragmentManager)
            CopyVideoToFileAction(activity).invoke()
        }
    }
}
