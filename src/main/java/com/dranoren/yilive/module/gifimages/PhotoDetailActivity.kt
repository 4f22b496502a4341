/*
 * A full-screen image viewer. ActivityLauncher passes an image path as an extra. initView loads
 * that image and closes the screen when the photo is tapped. ShareAction sends the same file to a
 * system chooser through a FileProvider content URI. StoragePermissionAction asks for storage
 * permissions before it runs DeleteImageAction. Both actions read imagePath from the activity they
 * are given, so they act on whichever image that activity was opened with.
 */
package com.dranoren.yilive.module.gifimages

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.FileProvider
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.permission.PermissionHelper
import com.dranoren.yilive.databinding.ActivityPhotoDetailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dranoren.yilive.module.base.MYBaseActivity
import com.dranoren.yilive.module.gifimages.vm.PhotoDetailViewModel
import com.dranoren.yilive.util.EmptyUnitAction
import com.dranoren.yilive.util.FalseSupplier
import image.ImageLoader
import systembar.StatusBarUtil
import java.io.File

class PhotoDetailActivity : MYBaseActivity<ActivityPhotoDetailBinding, PhotoDetailViewModel>() {

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * The value is read once, on first use, and falls back to an empty string when the intent or
     * the extra is missing.
     */
    val imagePath by lazy { intent?.getStringExtra("imagePath") ?: return@lazy "" }
    private val detailViewModel by viewModel<PhotoDetailViewModel>()

    object ActivityLauncher {
        fun start(any: Any, imagePath: String) {
            val launcher = FragmentLauncher(any)
            // This key must match the one read by imagePath.
            launcher.putExtra("imagePath", imagePath)
            // This flag allows the launch to come from a context that is not an activity.
            launcher.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            launcher.startActivity(PhotoDetailActivity::class.java, null)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.setClickListener(this)
        // The title bar is hidden, so the top padding equals the status bar height to keep content
        // below the status bar.
        mViewBinding.rlRoot.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        val v = mViewBinding.ivPhoto
        ImageLoader.load(v, imagePath)
        mViewBinding.ivPhoto.setOnClickListener { finish() }
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun getViewModel(): PhotoDetailViewModel {
        return detailViewModel
    }

    class ShareAction(val activity: PhotoDetailActivity) : () -> Unit {
        override fun invoke() {
            val fileFlags = PhotoDetailActivity.NO_FLAGS
            val path = activity.imagePath
            val file = File(path)
            // If the file is missing, the code only shows a toast and returns without sharing.
            if (!file.exists()) {
                //文件不存在，直接弹出提示，不会崩溃
                Toast.makeText(activity, "文件不存在", Toast.LENGTH_SHORT).show()
            } else {
                //调用FileProvider方法getUriForFile将其转换为URI
                val cutPath = activity.applicationInfo.packageName
                // The authority is the package name plus ".provider". getUriForFile throws
                // IllegalArgumentException unless a FileProvider with this authority covers the
                // file's directory.
                val authority: String = "$cutPath.provider"
                val uriForFile: Uri =
                    FileProvider.getUriForFile(activity.applicationContext, authority, file)
                //创建Intent.ACTION_SEND对象
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, uriForFile)
                //设置intent提交内容的MIME类型
                intent.setType("image/*");
                //添加标志来发送文件对象的权限到另一个应用程序
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The read-URI grant lets the chosen app open the content URI, and createChooser
                // wraps the send intent in an app picker.
                activity.startActivity(Intent.createChooser(intent, "分享"))
            }
        }
    }

    class StoragePermissionAction(val activity: PhotoDetailActivity) : () -> Unit {
        override fun invoke() {
            //检测存储读写权限是否开启
            val storagePermissions: List<String> = listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val successAction = DeleteImageAction(activity)
            // The last argument wraps DeleteImageAction in PermissionGrantedCallback, which is the
            // result handler for this request.
            PermissionHelper.request(
                activity,
                storagePermissions,
                "相册权限使用说明:需要开启文件权限，才能使用功能 ",
                EmptyUnitAction,
                FalseSupplier,
                PermissionGrantedCallback(successAction)
            )
        }
    }
}
