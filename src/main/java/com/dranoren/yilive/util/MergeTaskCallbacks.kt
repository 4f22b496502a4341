package com.dranoren.yilive.util

import ffmpeg.ExecuteCallback
import java.io.File

/**
 * Outcome of the ffmpeg command that merges two GIFs: [onSuccess] gets [outputPath] when ffmpeg
 * exits with 0; a failure or a cancel deletes what ffmpeg left at [outputPath] and runs [onCancel].
 */
class MergeTaskCallbacks(
    private val outputPath: String,
    private val onCancel: () -> Unit,
    private val onSuccess: (String) -> Unit
) : ExecuteCallback {
    override fun apply(executionId: Long, returnCode: Int, output: String) {
        if (returnCode == 0) {
            onSuccess(outputPath)
        } else {
            // The file a failed or cancelled run leaves is removed; File.delete returns false
            // rather than throwing when none exists.
            File(outputPath).delete()
            onCancel()
        }
    }
}
