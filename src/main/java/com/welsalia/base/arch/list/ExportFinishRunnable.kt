package com.welsalia.base.arch.list

import android.widget.Toast
import com.dranoren.yilive.data.event.ChangeFileEventType
import com.dranoren.yilive.module.gifimages.VideoImageActivity
import config.StorageConfig
import event.FileChangeEvent
import org.greenrobot.eventbus.EventBus

/**
 * Runs on the UI thread when a video's GIF has been written: closes the loading dialog, says so and
 * tells the main screen's list of GIFs (the newest of the GIF folder is the new one).
 */
class ExportFinishRunnable(private val activity: VideoImageActivity) : Runnable {
    override fun run() {
        activity.loadingDialog.dismiss()
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
        // The first entry is taken as the new GIF, so gifFiles must list newest first; first()
        // throws on an empty folder.
        EventBus.getDefault().post(FileChangeEvent(ChangeFileEventType.ADD, StorageConfig.gifFiles().first()))
    }
}
