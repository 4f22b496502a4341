/*
 * Exports the video as a GIF with a sticker overlay. On the IO dispatcher it renders the sticker
 * container view and every sticker into one transparent PNG, then copies the picked video from its
 * content URI into a temp file. Both paths and playSpeed go to VideoGifConverter.createGif. Its
 * progress, finish and failure callbacks are each posted to the UI thread as a Runnable.
 */
package com.dranoren.yilive.module.gifimages

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import com.welsalia.base.arch.list.ExportFinishRunnable
import com.dranoren.yilive.util.VideoGifConverter
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

class CopyVideoToFileAction(private val activity: VideoImageActivity) {

    /**
     * Any exception from the sticker render, the video copy or starting the conversion is printed
     * and ends in the failure callback, as a failed conversion does; a cancel, when the screen is
     * destroyed, ends it quietly.
     */
    suspend operator fun invoke() {
        try {
            // The IO block returns the written PNG file. This is the second path given to
            // createGif.
            val temp = withContext(Dispatchers.IO) {
                // 1. 创建贴纸文件
                val stickerDb = activity.mViewBinding.clStickerView
                // The bitmap takes clStickerView's current size. A zero width or height makes
                // createBitmap throw, which ends in the failure callback below.
                val sticker = Bitmap.createBitmap(
                    stickerDb.width,
                    stickerDb.height,
                    Bitmap.Config.ARGB_8888
                )
                val stickerTempCanvas = Canvas(sticker)
                val clearPaint = Paint()
                clearPaint.color = Color.TRANSPARENT
                clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                // CLEAR mode sets every pixel to fully transparent before the view draws. Areas
                // the view leaves uncovered stay see-through in the PNG.
                stickerTempCanvas.drawPaint(clearPaint)
                stickerDb.draw(stickerTempCanvas)

                val stickers = activity.mViewBinding.stickerView.allSticker
                // The container layer is drawn first, then the stickers in list order, so later
                // stickers cover earlier ones.
                val combined = Bitmap.createBitmap(
                    sticker.width,
                    sticker.height,
                    Bitmap.Config.ARGB_8888
                )
                val combineCanvas = Canvas(combined)
                combineCanvas.drawBitmap(sticker, 0f, 0f, null)
                for (stickerItem in stickers) {
                    // One factor maps stickerView coordinates onto the bitmap for both axes. For
                    // example, a 1080-wide bitmap over a 540-wide view gives 2.0, so a sticker at
                    // (100, 50) lands at (200, 100).
                    val scaleX = sticker.width * 1f / activity.mViewBinding.stickerView.width
                    // The canvas takes the scale, so each sticker's own matrix stays as it is on screen.
                    combineCanvas.save()
                    combineCanvas.scale(scaleX, scaleX)
                    stickerItem.draw(combineCanvas)
                    combineCanvas.restore()
                }
                // If the external pictures directory is unavailable, `!!` throws, and the export
                // reports failure.
                val stickerRoot = GlobalContext.get().koin.get<Context>().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                if (!stickerRoot.exists()) {
                    stickerRoot.mkdir()
                }
                // The file name is the current time in milliseconds, with no extension.
                val stickerFileName = "${System.currentTimeMillis()}"
                val stickerFile = File(stickerRoot, stickerFileName)
                stickerFile.createNewFile()

                BufferedOutputStream(FileOutputStream(stickerFile)).use {
                    // PNG keeps the alpha channel and is lossless, so the quality value 100 has no
                    // effect.
                    combined.compress(Bitmap.CompressFormat.PNG, 100, it)
                    it.flush()
                }

                stickerFile
            }

            // 1. 创建视频的临时文件
            val video = run {
                val parcelFileDescriptor = activity.contentResolver.openFileDescriptor(Uri.parse(activity.videoUrl), "r")
                // deleteOnExit only marks the copy for removal when the process exits.
                val tempFile = File.createTempFile("media", "")
                tempFile.deleteOnExit()

                val out = FileOutputStream(tempFile)
                val inStream = ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor)
                val buffer = ByteArray(1024)
                var len: Int
                // use closes both streams (and with the input its descriptor) also when a read or
                // write fails.
                out.use {
                    inStream.use {
                        // Copies in 1024-byte chunks until read returns -1 at end of stream.
                        while (inStream.read(buffer).also { len = it } != -1) {
                            out.write(buffer, 0, len)
                        }
                    }
                }
                parcelFileDescriptor!!.close()

                tempFile
            }

            // 4. 开始导出
            VideoGifConverter.createGif(video.absolutePath, temp.absolutePath, activity.playSpeed, {
                activity.runOnUiThread(ProgressUpdater(activity, it))
            }, {
                activity.runOnUiThread(ExportFinishRunnable(activity))
            }, {
                activity.runOnUiThread(ExportFailureRunnable(activity))
            })

        } catch (e: Exception) {
            e.printStackTrace()
            if (e !is CancellationException) activity.runOnUiThread(ExportFailureRunnable(activity))
            return
        }
    }
}
