// Stands in for mobile-ffmpeg's statistics callback (not served by any registry).
package progress

/** Receives the progress of a running ffmpeg command, set on `Config.progressListener`. */
fun interface ProgressListener {
    fun onProgress(event: ProgressEvent)
}
