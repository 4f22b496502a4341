package com.dranoren.yilive.util

import android.util.Log
import com.dranoren.yilive.module.gifimages.ExportDoneCallback
import com.dranoren.yilive.module.gifimages.ExportErrorCallback
import com.dranoren.yilive.module.gifimages.ExportProgressCallback
import ffmpeg.ExecuteCallback

/**
 * Outcome of the ffmpeg command that turns a video into a GIF: when ffmpeg exits with 0 the
 * progress reaches 1 and [doneCallBack] gets [outputPath]; any other exit code runs [errorCallBack].
 */
class GifExportTaskListener(
    private val progressCallBack: ExportProgressCallback,
    private val errorCallBack: ExportErrorCallback,
    private val outputPath: String,
    private val doneCallBack: ExportDoneCallback
) : ExecuteCallback {
    override fun apply(executionId: Long, returnCode: Int, output: String) {
        if (returnCode == 0) {
            // Progress is set to 1 before doneCallBack runs, so the bar is full when the result
            // arrives.
            progressCallBack(1f)
            doneCallBack(outputPath)
        } else {
            // A failure sends no progress update; the exit code and output are logged before
            // errorCallBack.
            Log.e("GifExportTaskListener", "ffmpeg exited with $returnCode\n$output")
            errorCallBack()
        }
    }
}
