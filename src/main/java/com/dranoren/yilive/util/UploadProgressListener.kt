/*
 * Turns byte-count progress events into a fraction of totalLength, rounded to two decimals, and
 * forwards it to a ProgressIgnoringCallback.
 */
package com.dranoren.yilive.util

import com.dranoren.yilive.module.gifimages.ProgressIgnoringCallback
import java.util.Locale
import progress.ProgressEvent
import progress.ProgressListener

class UploadProgressListener(
    private val totalLength: Long,//文件总长度
    private val progressCallback: ProgressIgnoringCallback, //进度回调
) : ProgressListener {
    override fun onProgress(event: ProgressEvent) {
        // For example, 3 of 4 bytes gives 0.75. Locale.ROOT keeps the dot decimal that toFloat
        // needs, and a totalLength of 0 yields a non-finite value.
        progressCallback.invoke(
            String.format(Locale.ROOT, "%.2f", event.currentLength.toDouble() / totalLength).toFloat()
        )
    }

}
