package com.dranoren.yilive.util

import android.util.Log
import ffmpeg.ExecuteCallback

/**
 * Outcome of the ffmpeg command that joins the frames into a GIF: [onSuccess] gets [outputFile]
 * when ffmpeg exits with 0, any other exit code runs [onFail].
 */
class FfmpegResultCallback(
    private val command: String,
    private val outputFile: String,
    private val onSuccess: (String) -> Unit,
    private val onFail: () -> Unit
) : ExecuteCallback {
    override fun apply(executionId: Long, returnCode: Int, output: String) {
        // Only exit code 0 counts as success; on failure the command and ffmpeg's output are
        // logged.
        if (returnCode == 0) {
            onSuccess(outputFile)
        } else {
            Log.e("FfmpegResultCallback", "ffmpeg $command exited with $returnCode\n$output")
            onFail()
        }
    }
}
