// Stands in for the media picker's sandbox file engine (engine.StrategyBuildTools), which no
// registry serves.
package engine

import android.content.Context
import android.net.Uri
import entity.LocalMedia
import java.io.File

/**
 * The sandbox-file strategy set in `PictureConfig.fileSandboxEngine`: the picker copies each picked
 * item into the app's own files and hands back the copy's path.
 */
class StrategyBuildTools private constructor() {
    /** Copies [media] into the "sandbox" folder of the app's external files and returns the copy. */
    fun copy(context: Context, media: LocalMedia): LocalMedia {
        val suffix = media.mimeType?.let { "." + it.substringAfter('/') }
        val file = File.createTempFile("pick", suffix, context.getExternalFilesDir("sandbox"))
        context.contentResolver.openInputStream(Uri.parse(media.availablePath))!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return LocalMedia(file.absolutePath, media.mimeType)
    }

    object Holder {
        val objStrategy = StrategyBuildTools()
    }
}
