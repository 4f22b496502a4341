// Stands in for mobile-ffmpeg's AsyncFFmpegExecuteTask (not served by any registry): runs Debian's
// ffmpeg through com.arthenica.mobileffmpeg.Config.
package ffmpeg

import com.arthenica.mobileffmpeg.Config
import java.util.concurrent.Executor

/**
 * Runs one ffmpeg command off the main thread and reports the outcome to [callback] from that
 * worker thread (the callers post to the UI thread themselves).
 */
class FfmpegAsyncTask(
    private val executionId: Long,
    private val arguments: Array<String>,
    private val callback: ExecuteCallback
) {
    fun executeOnExecutor(executor: Executor): FfmpegAsyncTask {
        executor.execute {
            val (returnCode, output) = Config.execute(arguments)
            callback.apply(executionId, returnCode, output)
        }
        return this
    }
}
