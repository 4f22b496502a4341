/*
 * Lets the user pick up to six images and turns them into a GIF with ffmpeg. Once the picker
 * returns, a loading dialog is shown and work moves to the IO dispatcher of the activity's
 * lifecycle scope. Each pick is copied to a temp file and scaled into a numbered frame, and an
 * ffmpeg task on the AsyncTask thread pool then assembles the frames. The task's result callbacks
 * hop back to the UI thread, and the failure path dismisses the loading dialog.
 */
package com.dranoren.yilive.module.main

import android.net.Uri
import android.os.AsyncTask
import android.os.ParcelFileDescriptor
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.arthenica.mobileffmpeg.Config
import com.dranoren.yilive.util.FfmpegResultCallback
import entity.LocalMedia
import ffmpeg.FfmpegAsyncTask
import ffmpeg.TaskIdCounter
import listener.SelectCallback
import selection.PickerBuilder
import selector.PickerConfig
import config.StorageConfig
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PickImageLambda(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val config = PickerConfig(activity)
        val builder = PickerBuilder(config, 1)
        builder.config.enableCrop = false
        builder.config.selectionMode = 2
        builder.setMaxSelectNum(6)
        builder.forResult(object : SelectCallback<LocalMedia> {
            override fun onSuccess(result: ArrayList<LocalMedia>) {
                activity.loadingDialog.show(activity.supportFragmentManager)
                activity.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        val imagePaths = mutableListOf<String>()
                        // ffmpeg takes plain file paths in its command, so each picked item is
                        // copied out through the content resolver into its own temp file, in pick
                        // order.
                        result.forEach { item ->
                            val uri = Uri.parse(item.availablePath)
                            val parcelFileDescriptor =
                                activity.contentResolver.openFileDescriptor(uri, "r")
                            val tempFile = File.createTempFile("media", ".jpg") // 使用适当的文件扩展名
                            tempFile.deleteOnExit() // 确保程序退出时删除文件
                            val fos = FileOutputStream(tempFile)
                            val buf = ByteArray(1024)
                            var bytesRead: Int
                            val fis =
                                ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor)

                            // read returns -1 at end of stream; any other value is the count of
                            // bytes to write, at most the buffer's 1024.
                            while (fis.read(buf).also { bytesRead = it } != -1) {
                                fos.write(buf, 0, bytesRead)
                            }

                            fos.close()
                            fis.close()
                            parcelFileDescriptor!!.close()

                            imagePaths.add(tempFile.absolutePath)
                        }

                        // The failure path toasts and dismisses the loading dialog through
                        // runOnUiThread, because the callback can arrive off the main thread.
                        val failCallBack = {
                            activity.runOnUiThread {
                                Toast.makeText(activity, "图片转换失败", Toast.LENGTH_SHORT).show()
                                activity.loadingDialog.dismiss()
                            }
                        }
                        val successCallBack = { imageUrl: String ->
                            activity.runOnUiThread(ShowConvertSuccessRunnable(activity))
                        }

                        // The millisecond timestamp gives each run its own GIF name.
                        val outputFile =
                            StorageConfig.gifDir + System.currentTimeMillis() + ".gif"
                        val dir = StorageConfig.imageDir
                        // The frame directory is wiped and recreated first, so frames left by an
                        // earlier, larger selection are not picked up by the %d pattern below.
                        File(dir).apply { deleteRecursively() }.mkdirs()
                        imagePaths.forEachIndexed { index, inputPath ->
                            val inputFile = File(inputPath)
                            if (inputFile.exists()) {
                                val absolutePath = inputFile.absolutePath
                                // Frames are named by list index, so picks 0 to n-1 become 0.jpg
                                // to (n-1).jpg, the sequence the GIF command reads.
                                val outPath = dir + index + ".jpg"
                                val command =
                                    "-y -i $absolutePath -vf scale=720:-1 $outPath"
                                println("Executing command: $command")
                                // Each frame is written here, on the IO thread, before the GIF
                                // task below is queued, since that task reads these files.
                                Config.ffmpegExecute(0L, TaskIdCounter.parseArguments(command))
                                // The frame is written, so the copy it was made from can go.
                                inputFile.delete()
                            } else {
                                println("File not found: $inputPath")
                            }
                        }

                        // -r 2 reads two frames per second, so four picks give frames 0.jpg to
                        // 3.jpg and a two-second GIF.
                        val command =
                            "-y -r 2 -i " + StorageConfig.imageDir + "%d.jpg " + outputFile
                        val taskCallback = FfmpegResultCallback(
                            command,
                            outputFile,
                            successCallBack,
                            failCallBack
                        )
                        // The id comes from a shared atomic counter, so each conversion gets a
                        // new, increasing id.
                        val task = FfmpegAsyncTask(
                            TaskIdCounter.counter.incrementAndGet(),
                            TaskIdCounter.parseArguments(command),
                            taskCallback
                        )
                        task.executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR,
                        )
                    }
                }
            }

            // Nothing has been shown before the picker returns, so a cancel has nothing to undo.
            override fun onCancel() {
                // Nothing to do
            }
        })
    }


}
