// Stands in for the media picker's selection model (PictureSelectionModel), which no registry
// serves. The device's gallery is the host's part: this asks the system for content.
package selection

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import entity.LocalMedia
import listener.SelectCallback
import picture.PictureConfig
import selector.PickerConfig
import java.util.concurrent.atomic.AtomicInteger

/**
 * One picker launch. [mode] 0 picks images and videos, 1 images, 2 videos. [forResult] sends
 * ACTION_GET_CONTENT through the activity's result registry, drops the items the filter filters
 * out, keeps up to the maximum, copies them into the app's files when a sandbox engine is set, and
 * calls back with them, or with onCancel when none are left.
 */
class PickerBuilder(private val picker: PickerConfig, private val mode: Int) {
    val config = PictureConfig()
    val selectionConfig get() = config

    fun setMaxSelectNum(num: Int) = apply { config.maxSelectNum = num }
    fun setMaxSelectCount(num: Int) = setMaxSelectNum(num)

    fun forResult(callback: SelectCallback<LocalMedia>) {
        val activity = picker.activity
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = when (mode) {
            1 -> "image/*"
            2 -> "video/*"
            else -> "*/*"
        }
        if (mode == 0) intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        if (config.isMultiSelectMode && config.maxSelectNum > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        // The static filter and sandbox engine serve this launch only: the picker clears them, as it
        // does on its exit.
        val filter = PictureConfig.mediaFilter.also { PictureConfig.mediaFilter = null }
        val sandbox = PictureConfig.fileSandboxEngine.also { PictureConfig.fileSandboxEngine = null }
        lateinit var launcher: ActivityResultLauncher<Intent>
        launcher = activity.activityResultRegistry.register(
            "picker#" + keys.incrementAndGet(), ActivityResultContracts.StartActivityForResult()
        ) { answer ->
            launcher.unregister()
            val data = answer.data
            val uris = data?.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
                ?: listOfNotNull(data?.data)
            val media = uris.map { LocalMedia(it.toString(), activity.contentResolver.getType(it)) }
                .filterNot { filter?.accept(it) ?: false }
                .take(config.maxSelectNum)
                .map { if (sandbox == null) it else sandbox.copy(activity, it) }
            if (answer.resultCode == Activity.RESULT_OK && media.isNotEmpty()) {
                callback.onSuccess(ArrayList(media))
            } else {
                callback.onCancel()
            }
        }
        launcher.launch(intent)
    }

    private companion object {
        val keys = AtomicInteger()
    }
}
