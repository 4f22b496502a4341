/*
 * Turns byte-count progress events into a fraction of totalLength, rounded to two decimals, and
 * forwards it to the export callback.
 */
package com.dranoren.yilive.util

import com.dranoren.yilive.module.gifimages.ExportProgressCallback
import java.util.Locale
import progress.ProgressEvent
import progress.ProgressListener

class FileProgressListener(
    private val totalLength: Long,//文件总长度
    private val progressCallback: ExportProgressCallback,//进度回调
) : ProgressListener {

    override fun onProgress(event: ProgressEvent) {
        // For example, 512 of 1024 bytes gives 0.50. Locale.ROOT keeps a dot as the decimal sign
        // so toFloat can parse the text, and a totalLength of 0 yields a non-finite value.
        progressCallback.invoke(
            String.format(Locale.ROOT, "%.2f", event.currentLength.toDouble() / totalLength).toFloat()
        )
    }

}
