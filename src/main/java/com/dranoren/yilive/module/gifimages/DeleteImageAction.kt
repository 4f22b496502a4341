/*
 * Deletes the image shown by a PhotoDetailActivity, whether its path is a plain file or a content:
 * URI. On success it posts a DELETE FileChangeEvent through EventBus, shows a toast and finishes
 * the activity; that step is launched in the view model's coroutine scope through
 * DelayedImageCallback or DelayedEmptyCallback. Any failure or exception shows a failure toast and
 * leaves the screen open.
 */
package com.dranoren.yilive.module.gifimages

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.dranoren.yilive.data.event.ChangeFileEventType
import com.dranoren.yilive.module.gifimages.vm.DelayedEmptyCallback
import com.dranoren.yilive.module.gifimages.vm.DelayedImageCallback
import event.FileChangeEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.core.context.GlobalContext
import java.io.File

class DeleteImageAction(private val activity: PhotoDetailActivity) : () -> Unit {
    override fun invoke() {
        val vm = activity.getViewModel()
        val imgPath = activity.imagePath
        val successCallback: (String) -> Unit = { path ->
            EventBus.getDefault().post(FileChangeEvent(ChangeFileEventType.DELETE, path))
            Toast.makeText(
                activity,
                "删除成功", Toast.LENGTH_SHORT
            ).show()
            activity.finish()
        }
        val failCallback: () -> Unit = {
            Toast.makeText(
                activity,
                "删除失败", Toast.LENGTH_SHORT
            ).show()
        }
        try {
            val file = File(imgPath)
            if (file.exists()) {
                // A file that stays (delete returns false) is a failure: no event, the screen stays.
                if (!file.delete()) return failCallback()
                // After a file is removed, a media scanner broadcast for its file URI is sent
                // through the Context that Koin provides.
                val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                intent.data = Uri.fromFile(file)
                val context: Context = GlobalContext.get().koin.get()
                context.sendBroadcast(intent)
                vm.viewModelScope.launch(block = DelayedImageCallback(successCallback, imgPath))
            }
            // Checked apart from the file branch, so a content: path is deleted through the
            // ContentResolver; a count above zero is success and zero is failure. A path matching
            // neither branch gives no toast and no event.
            if (imgPath.contains("content:")) {
                val uri = Uri.parse(imgPath)
                val context: Context = GlobalContext.get().koin.get()
                if (context.contentResolver.delete(
                        uri,
                        null,
                        null
                    ) > 0
                ) {
                    vm.viewModelScope.launch(block = DelayedEmptyCallback(successCallback))
                } else {
                    failCallback()
                }
            }
        } catch (e: Exception) {
            // Any exception from either branch, such as a security error from the resolver, ends
            // in the failure toast.
            e.printStackTrace()
            failCallback()
        }
    }
}
