package com.dranoren.yilive.module.gifimages

import android.widget.Toast
import com.dranoren.yilive.data.event.ChangeFileEventType
import config.StorageConfig
import event.FileChangeEvent
import org.greenrobot.eventbus.EventBus

/**
 * Runs on the UI thread when the merged GIF is saved: closes the loading dialog, tells the GIF lists
 * of the new file in the GIF folder, says so and leaves the merge screen.
 */
class ShowSaveSuccessRunnable(private val activity: GifImageActivity) : Runnable {
    override fun run() {
        // Dismissed before finish, so the dialog does not outlive the screen.
        activity.loadingDialog.dismiss()
        // The event names the GIF folder, not the merged file's path.
        EventBus.getDefault().post(FileChangeEvent(ChangeFileEventType.ADD, StorageConfig.gifSaveDir))
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
        // Finishes last, after the event and toast.
        activity.finish()
    }
}
