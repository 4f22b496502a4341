/*
 * Shows the one-key matting result as a fragment. The save button writes the picture as a PNG
 * file. The picture's address comes from the [KEY_IMAGE] argument, and [imageUri] turns it into a
 * Uri both for display and for saving. [PermissionCallback] reads the picture again through the
 * same [imageUri] and writes it to a new PNG file. It then posts a file-change event with the
 * file's path.
 */
package com.dranoren.yilive.module.processing

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.bumptech.glide.Glide
import com.dranoren.yilive.R
import com.dranoren.yilive.data.event.ChangeFileEventType
import com.dranoren.yilive.databinding.ActivityBaseImageProcessingBinding
import com.welsalia.base.arch.BaseFragment
import com.welsalia.kjzl.photocrop.activity.CropRotateClickListener
import config.StorageConfig
import event.FileChangeEvent
import imageloader.BitmapLoader
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * The one-key matting result: shows the picture of the [KEY_IMAGE] argument (a path or a content
 * URI) and saves it, behind the storage permission, as a PNG into the app's pictures folder.
 */
class OneKeyMattingActivity : BaseFragment<ActivityBaseImageProcessingBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_base_image_processing

    private val imageUri: Uri
        get() = requireArguments().getString(KEY_IMAGE)!!.let {
            if (it.startsWith("/")) Uri.fromFile(File(it)) else Uri.parse(it)
        }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        topBar?.setTitle("一键抠图")
        val context = requireContext()
        val image = ImageView(context).apply { Glide.with(this).load(imageUri).into(this) }
        val save = Button(context).apply {
            text = "保存"
            // The button's click goes to CropRotateClickListener, with this fragment and the value
            // 1.
            setOnClickListener(CropRotateClickListener(this@OneKeyMattingActivity, 1))
        }
        (mViewBinding.root as ViewGroup).addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // With zero height and weight 1, the picture takes all the height the save button
            // leaves.
            addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(save)
        }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Runs once the storage permission is held: saves the picture and reports the new file. */
    class PermissionCallback(private val activity: OneKeyMattingActivity) : () -> Unit {
        override fun invoke() {
            val context = activity.requireContext()
            // The bitmap is loaded again from [imageUri] rather than taken from the ImageView. If
            // it cannot be read, the result is null, and the code shows "保存失败" and writes nothing.
            val bitmap = BitmapLoader.load(context, activity.imageUri)
            if (bitmap == null) {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
                return
            }
            // The current time in milliseconds makes the name unique per save, in the form
            // matting_<millis>.png.
            val file = File(StorageConfig.gifDir, "matting_${System.currentTimeMillis()}.png")
            // PNG is lossless, so the quality argument 100 has no effect. `use` closes the stream
            // even if compress throws.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The event carries the new file's absolute path with the ADD type, for the lists that
            // follow file changes.
            EventBus.getDefault().post(FileChangeEvent(ChangeFileEventType.ADD, file.absolutePath))
            Toast.makeText(context, "已保存到我的作品", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val KEY_IMAGE = "image"
    }
}
