/*
 * Builds a GIF from a video with an image laid over it, using an FFmpeg command run on AsyncTask's
 * thread pool. createGif reads the video size and maps the speed to a timestamp factor. It then
 * builds a filter graph that scales both inputs to half the video width and centers them on a
 * canvas of the full video size, and starts the task. Results go to GifExportTaskListener.
 * Progress goes through Config.progressListener, which needs the video duration.
 */
package com.dranoren.yilive.util

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import com.arthenica.mobileffmpeg.Config
import com.dranoren.yilive.module.gifimages.ExportDoneCallback
import com.dranoren.yilive.module.gifimages.ExportErrorCallback
import com.dranoren.yilive.module.gifimages.ExportProgressCallback
import config.StorageConfig
import java.io.File
import ffmpeg.FfmpegAsyncTask
import ffmpeg.TaskIdCounter

object VideoGifConverter {

    fun createGif(
        videoPath: String,
        imagePath: String,
        speed: Float,
        progressCallBack: ExportProgressCallback,
        doneCallBack: ExportDoneCallback,
        errorCallBack: ExportErrorCallback
    ) {

        // The name is the current time in milliseconds, so two calls in the same millisecond
        // target one file, and "-y" lets FFmpeg overwrite it.
        val outputFilePath = StorageConfig.gifDir + "${System.currentTimeMillis()}.gif"

        val videoDir = File(StorageConfig.gifDir)

        // 检查目录是否存在
        if (!videoDir.exists()) {
            // 如果目录不存在，创建它
            videoDir.mkdirs()
        }

        var pt = 1.0f

        // pt multiplies each frame timestamp, so it is the inverse of speed. Speed 2.0 gives 0.5,
        // which plays frames twice as fast, and 0.5 gives 2.0. Matching uses exact float equality,
        // and any other speed falls back to 1.0.
        pt = when (speed) {
            0.5f -> 2.0f
            0.75f -> 4f / 3
            1.0f -> 1.0f
            1.5f -> 2f / 3
            2.0f -> 0.5f
            else -> 1.0f
        }

        val retriever = MediaMetadataRetriever()
        // A missing width or height becomes -1 for that side, and any exception gives (-1, -1).
        // The retriever is released in every case, and these values reach the filter unchanged.
        val (videoWidth, videoHeight) = try {
            retriever.setDataSource(videoPath)

            // 获取视频宽度
            val width =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
                    ?: -1

            // 获取视频高度
            val height =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
                    ?: -1

            Pair(width, height) // 将宽度和高度存入 Pair

        } catch (e: Exception) {
            e.printStackTrace()
            Pair(-1, -1) // 返回错误值
        } finally {
            retriever.release() // 释放 MediaMetadataRetriever
        }

        // For example, with a 1280x720 video, both inputs are scaled to width 640 with their
        // height kept in proportion. Each is then padded and centered back to 1280x720.
        val resizeWidth = videoWidth / 2

        // The image's padding is black@0, which is fully transparent. Because both layers are the
        // same size, placing the overlay at 0,0 keeps them aligned.
        val overlayFilterString = "[0:v]scale=${resizeWidth}:-1,setsar=1,pad=${videoWidth}:${videoHeight}:(ow-iw)/2:(oh-ih)/2,setpts=${pt}*PTS[v0];[1:v]scale=${resizeWidth}:-1,pad=${videoWidth}:${videoHeight}:(ow-iw)/2:(oh-ih)/2:color=black@0[v1];[v0][v1]overlay=x=0:y=0[vout]"

        // Only the filtered "[vout]" stream is mapped, so the GIF has no audio. Its frame rate is
        // 10.
        val command = arrayOf(
            "-y",
            "-i", videoPath,
            "-i", imagePath,
            "-filter_complex", overlayFilterString,
            "-map", "[vout]",
            "-c:v", "gif",
            "-r", "10",

            outputFilePath
        )

        val callBack = GifExportTaskListener(
            progressCallBack,
            errorCallBack,
            outputFilePath,
            doneCallBack
        )

        // The shared counter gives each FFmpeg task a new id.
        val id = TaskIdCounter.counter.incrementAndGet()
        val mFfmpegAsyncTask = FfmpegAsyncTask(id, command, callBack)
        mFfmpegAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

        // The duration is 0 when unreadable. The progress listener is installed only after the
        // task has been started.
        val duration = getVideoDuration(videoPath)
        Config.progressListener = FileProgressListener(duration, progressCallBack)
    }

    /**
     * 获取视频尺寸
     */
    fun getVideoSize(videoPath: String): Pair<Int, Int> {
        val videoFile = File(videoPath)
        // 读取视频尺寸
        val options = BitmapFactory.Options()
        // Only the bounds are read, so no pixels are decoded. If BitmapFactory cannot decode the
        // file, outWidth and outHeight are reported as -1.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(videoFile.absolutePath, options)
        val width = options.outWidth
        val height = options.outHeight

        return Pair<Int, Int>(width, height)
    }

    /**
     * Returns the duration in milliseconds from the metadata. It returns 0 when the value is
     * missing or not numeric, or when any exception occurs.
     */
    fun getVideoDuration(videoPath: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)

            // 提取视频的时长（以毫秒为单位）
            val durationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            durationString?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L // 如果有错误，返回 0
        } finally {
            // 释放资源
            retriever.release()
        }
    }
}
