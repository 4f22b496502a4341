/*
 * Previews one file in a fragment hosted by [FragmentAttachActivity]. [start] packs the path and
 * the video flag into the intent's extras, which the host passes on as this fragment's arguments.
 * initView reads them back to pick a VideoView or an ImageView and fills the root with it.
 */
package com.dranoren.yilive.module.processing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.dranoren.yilive.R
import com.dranoren.yilive.databinding.ActivityPreviewBinding
import com.dranoren.yilive.module.base.FragmentAttachActivity
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.util.FragmentLauncher
import java.io.File

/**
 * Shows one file full size under a title bar with a back button: a picture (a GIF plays), or a
 * video, looping, when the start says so.
 */
class PreviewActivity : BaseFragment<ActivityPreviewBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_preview

    override fun initView(view: View, savedInstanceState: Bundle?) {
        topBar?.setTitle("预览")
        // The back button finishes the host activity, which holds only this fragment.
        topBar?.addLeftBackImageButton()?.setOnClickListener { requireActivity().finish() }
        val args = requireArguments()
        // [start] always puts the path, so the non-null assertion holds for any start made through
        // it.
        val path = args.getString(KEY_PATH)!!
        val content = if (args.getBoolean(KEY_VIDEO)) {
            VideoView(requireContext()).apply {
                setVideoURI(Uri.fromFile(File(path)))
                // Looping can only be set on the MediaPlayer, which exists once the video is
                // prepared.
                setOnPreparedListener { it.isLooping = true }
                // start() may be called before preparation; VideoView begins playing once the
                // video is prepared.
                start()
            }
        } else {
            // The path goes to Glide as a string, so an animated GIF is loaded and played as one.
            ImageView(requireContext()).apply { Glide.with(this).load(path).into(this) }
        }
        (mViewBinding.root as ViewGroup).addView(
            content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    companion object {
        private const val KEY_PATH = "path"
        private const val KEY_VIDEO = "isVideo"

        /** Opens the file at [path] from [fragment]; [isVideo] plays it as a video. */
        fun start(path: String, isVideo: Boolean, fragment: Fragment) {
            // The fragment is named by its class name, which FragmentAttachActivity instantiates
            // through the fragment factory.
            val intent = Intent(fragment.requireContext(), FragmentAttachActivity::class.java)
                .putExtra(FragmentLauncher.EXTRA_FRAGMENT, PreviewActivity::class.java.name)
                .putExtra(KEY_PATH, path)
                .putExtra(KEY_VIDEO, isVideo)
            fragment.startActivity(intent)
        }
    }
}
