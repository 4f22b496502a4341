// Stands in for mobile-ffmpeg's ExecuteCallback (not served by any registry).
package ffmpeg

/** The outcome of an [FfmpegAsyncTask]: ffmpeg's exit code (0 is success) and its output. */
fun interface ExecuteCallback {
    fun apply(executionId: Long, returnCode: Int, output: String)
}
