/*
 * Merges two clips picked in GifImageActivity into one GIF with FFmpeg, played one after the
 * other, side by side or stacked, according to mergeType. An input not ending in .gif is read as a
 * content URI and copied to a temp file first. The sizes of both inputs decide how the second clip
 * is scaled and padded to the first clip's frame. The argument array then goes to an
 * FfmpegAsyncTask, and the function returns once it is queued; the callbacks given to
 * MergeTaskCallbacks post the failure or success runnable to the UI thread.
 */
package com.dranoren.yilive.module.gifimages

import android.net.Uri
import android.os.AsyncTask
import android.os.ParcelFileDescriptor
import com.arthenica.mobileffmpeg.Config
import com.dranoren.yilive.util.MergeTaskCallbacks
import com.dranoren.yilive.util.UploadProgressListener
import com.dranoren.yilive.util.VideoGifConverter
import ffmpeg.FfmpegAsyncTask
import ffmpeg.TaskIdCounter
import config.StorageConfig
import java.io.File
import java.io.FileOutputStream

suspend fun GifMergeCoroutine(activity:GifImageActivity){
    // A .gif path is used as it is; anything else is parsed as a URI, copied in 1024-byte chunks
    // into a temp file marked for deletion when the JVM exits. Nothing here catches I/O errors, so
    // they leave the suspend function.
    val file1Path = if (activity.oneImageUrl.endsWith(".gif")) File(activity.oneImageUrl) else {
        val uri = Uri.parse(activity.oneImageUrl)
        val inputPFD = activity.contentResolver.openFileDescriptor(uri, "r")
        val tempFile = File.createTempFile("media", ".gif")
        tempFile.deleteOnExit()
        val fos = FileOutputStream(tempFile)
        val fis = ParcelFileDescriptor.AutoCloseInputStream(inputPFD)
        val buffer = ByteArray(1024)
        var count: Int
        while (fis.read(buffer).also { count = it } != -1) {
            fos.write(buffer, 0, count)
        }
        fos.close()
        fis.close()
        inputPFD!!.close()
        tempFile
    }

    // The second input gets the same treatment and its own temp file.
    val file2Path = if (activity.twoImageUrl.endsWith(".gif")) File(activity.twoImageUrl) else {
        val uri = Uri.parse(activity.twoImageUrl)
        val inputPFD = activity.contentResolver.openFileDescriptor(uri, "r")
        val tempFile = File.createTempFile("media", ".gif")
        tempFile.deleteOnExit()
        val fos = FileOutputStream(tempFile)
        val fis = ParcelFileDescriptor.AutoCloseInputStream(inputPFD)
        val buffer = ByteArray(1024)
        var count: Int
        while (fis.read(buffer).also { count = it } != -1) {
            fos.write(buffer, 0, count)
        }
        fos.close()
        fis.close()
        inputPFD!!.close()
        tempFile
    }
    // Both callbacks may be called off the main thread, so each posts its runnable to the UI
    // thread; the success one ignores the output path it receives.
    val cancelCallBack: () -> Unit = {
        activity.runOnUiThread(
            ShowSaveFailureRunnable(
                activity
            )
        )
    }
    val successCallBack: (String) -> Unit = {
        activity.runOnUiThread(
            ShowSaveSuccessRunnable(activity)
        )
    }

    // The millisecond timestamp names the file, and -y in the arguments lets FFmpeg overwrite a
    // file of the same name.
    val outputPath =
        StorageConfig.gifSaveDir + System.currentTimeMillis() + ".gif" // 设置合并后gif存储路径
    val progressCallBack: (Float) -> Unit = { }
    // The directory must exist before FFmpeg writes the output into it.
    File(StorageConfig.gifSaveDir).also { path ->
        if (!path.exists()) {
            path.mkdirs()
        }
    }
    // Each Pair is read as width then height, matching scale=first:second below; the first clip's
    // size becomes the frame size for every layout.
    val result = VideoGifConverter.getVideoSize(file1Path.absolutePath)
    val resultPair = VideoGifConverter.getVideoSize(file2Path.absolutePath)

    // The second input is scaled and padded to the first input's size
    val commandMap = when (activity.mergeType) {
        // Concat needs equal frame sizes, so the second clip is fitted inside the first clip's
        // frame. If it is no wider for its height (w2*h1 <= w1*h2), it is scaled to the first height
        // and padded with white, e.g. 320x240 first, 200x300 second gives 160x240 centred in 320x240.
        0 -> if (resultPair.first * result.second <= result.first * resultPair.second) {
            listOf(
                "-y",
                "-i",
                file1Path.absolutePath,
                "-i",
                file2Path.absolutePath,
                "-filter_complex",
                "[0:v]scale=" + result.first + ":" + result.second + ",setsar=1[v0];[1:v]scale=w=-1:h=" + result.second + ",setsar=1,pad=" + result.first + ":" + result.second + ":(ow-iw)/2:(oh-ih)/2:color=white[v1];[v0][v1]concat=n=2:v=1:a=0[v]",
                "-map",
                "[v]",
                "-f",
                "gif",
                outputPath
            ).toTypedArray()
        } else {
            // A wider second clip is scaled to the first width instead and padded to the same
            // frame.
            listOf(
                "-y",
                "-i",
                file1Path.absolutePath,
                "-i",
                file2Path.absolutePath,
                "-filter_complex",
                "[0:v]scale=" + result.first + ":" + result.second + ",setsar=1[v0];[1:v]scale=w=" + result.first + ":h=-1,setsar=1,pad=" + result.first + ":" + result.second + ":(ow-iw)/2:(oh-ih)/2:color=white[v1];[v0][v1]concat=n=2:v=1:a=0[v]",
                "-map",
                "[v]",
                "-f",
                "gif",
                outputPath
            ).toTypedArray()
        }
        // Side by side; hstack needs equal heights, and padding to the first frame gives that.
        // E.g. 320x240 and 200x300 give 160x240 padded to 320x240, so the GIF is 640x240.
        1 -> if (resultPair.first * result.second <= result.first * resultPair.second) {
            listOf(
                "-y",
                "-i",
                file1Path.absolutePath,
                "-i",
                file2Path.absolutePath,
                "-filter_complex",
                "[0:v]scale=" + result.first + ":" + result.second + ",setsar=1[v0];[1:v]scale=w=-1:h=" + result.second + ",setsar=1,pad=" + result.first + ":" + result.second + ":(ow-iw)/2:(oh-ih)/2:color=white[v1];[v0][v1]hstack=inputs=2[v]",
                "-map",
                "[v]",
                "-f",
                "gif",
                outputPath
            ).toTypedArray()
        } else {
            // E.g. 320x240 first and 400x200 second: 400*240=96000 exceeds 320*200=64000, so the
            // second becomes 320x160 padded to 320x240, and hstack gives 640x240.
            listOf(
                "-y",
                "-i",
                file1Path.absolutePath,
                "-i",
                file2Path.absolutePath,
                "-filter_complex",
                "[0:v]scale=" + result.first + ":" + result.second + ",setsar=1[v0];[1:v]scale=w=" + result.first + ":h=-1,setsar=1,pad=" + result.first + ":" + result.second + ":(ow-iw)/2:(oh-ih)/2:color=white[v1];[v0][v1]hstack=inputs=2[v]",
                "-map",
                "[v]",
                "-f",
                "gif",
                outputPath
            ).toTypedArray()
        }
        // Stacked vertically; vstack needs equal widths. Note the test is inverted from the other
        // two layouts, though the branches are swapped to match, so a wider second clip still
        // fits by width.
        2 -> if (resultPair.first * result.second > result.first * resultPair.second) {
            listOf(
                "-y",
                "-i",
                file1Path.absolutePath,
                "-i",
                file2Path.absolutePath,
                "-filter_complex",
                "[0:v]scale=" + result.first + ":" + result.second + ",setsar=1[v0];[1:v]scale=w=" + result.first + ":h=-1,setsar=1,pad=" + result.first + ":" + result.second + ":(ow-iw)/2:(oh-ih)/2:color=white[v1];[v0][v1]vstack=inputs=2[v]",
                "-map",
                "[v]",
                "-f",
                "gif",
                outputPath
            ).toTypedArray()
        } else {
            // Reached when w2*h1 <= w1*h2; e.g. 320x240 and 200x300 give 160x240 padded to
            // 320x240, and the stacked GIF is 320x480.
            listOf(
                "-y",
                "-i",
                file1Path.absolutePath,
                "-i",
                file2Path.absolutePath,
                "-filter_complex",
                "[0:v]scale=" + result.first + ":" + result.second + ",setsar=1[v0];[1:v]scale=w=-1:h=" + result.second + ",setsar=1,pad=" + result.first + ":" + result.second + ":(ow-iw)/2:(oh-ih)/2:color=white[v1];[v0][v1]vstack=inputs=2[v]",
                "-map",
                "[v]",
                "-f",
                "gif",
                outputPath
            ).toTypedArray()
        }
        else -> listOf(
            "-y",
            "-i",
            file1Path.absolutePath,
            "-i",
            file2Path.absolutePath,
            "-filter_complex",
            "",
            "-map",
            "[v]",
            "-f",
            "gif",
            outputPath
        ).toTypedArray()
    }

    val command = commandMap.joinToString(" ")
    val myTaskCallbacks =
        MergeTaskCallbacks(outputPath, cancelCallBack, successCallBack)
    // TaskIdCounter.counter is shared and incremented atomically, so each merge started here gets
    // a new id.
    val taskId = TaskIdCounter.counter.incrementAndGet()
    // Runs on the AsyncTask thread pool, so this call returns at once and several merges can run
    // in parallel.
    FfmpegAsyncTask(taskId, commandMap, myTaskCallbacks).executeOnExecutor(
        AsyncTask.THREAD_POOL_EXECUTOR
    )
    // The summed durations of both inputs are the total that UploadProgressListener measures
    // against; it is set on the global Config after the task is queued, and progressCallBack
    // discards each value.
    val videoLength = VideoGifConverter.getVideoDuration(file1Path.absolutePath)
    val videoLength2 = VideoGifConverter.getVideoDuration(file2Path.absolutePath)
    val totalLength = videoLength + videoLength2
    Config.progressListener = UploadProgressListener(totalLength, progressCallBack)

}
