package com.dranoren.yilive.module.gifimages

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.dranoren.yilive.R
import com.dranoren.yilive.databinding.ActivityGifImageBinding
import com.dranoren.yilive.module.base.MYBaseActivity
import com.dranoren.yilive.module.gifimages.vm.GifImageViewModel
import com.welsalia.kjzl.photocrop.view.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The merge-two-GIFs screen: each GIF is chosen from the gallery or from the app's own GIFs, a tab
 * picks how they are joined (0 one after the other, 1 side by side, 2 stacked), and "保存" merges
 * them into the app's GIF folder ([GifMergeCoroutine]).
 */
class GifImageActivity : MYBaseActivity<ActivityGifImageBinding, GifImageViewModel>() {
    private val gifViewModel by viewModel<GifImageViewModel>()

    /** The first GIF: a file path or a content URI; empty until chosen. */
    var oneImageUrl = ""

    /** The second GIF, as [oneImageUrl]. */
    var twoImageUrl = ""

    /**
     * One instance, so the success runnable dismisses the same dialog that was shown.
     */
    val loadingDialog by lazy { LoadingDialog.newInstance("保存中") }

    /** How the GIFs are joined: the selected tab. */
    val mergeType: Int get() = gifViewModel.currentPosition.value ?: 0

    /**
     * An empty path means that GIF has not been chosen yet.
     */
    private val bothChosen get() = oneImageUrl.isNotEmpty() && twoImageUrl.isNotEmpty()

    /**
     * Returns the Koin-provided model, the same one bound to the layout below.
     */
    override fun getViewModel(): GifImageViewModel = gifViewModel

    override fun getLayoutId(): Int = R.layout.activity_gif_image

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.lifecycleOwner = this
        mViewBinding.setClickListener(this)
        mViewBinding.setViewModel(gifViewModel)
        mViewBinding.ivStep.setOnClickListener {
            // Checked before the dialog shows, so a missing GIF never starts a merge.
            if (!bothChosen) {
                Toast.makeText(this, "请先选择两张GIF", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            loadingDialog.show(supportFragmentManager)
            // The merge runs off the main thread; its runnables report back on the UI thread. The
            // coroutine is cancelled when the screen is destroyed.
            lifecycleScope.launch(Dispatchers.IO) { GifMergeCoroutine(this@GifImageActivity) }
        }
        // Sets the dimmed state for the start; choosing a GIF must call refreshState again.
        refreshState()
    }

    /** Shows "保存" as active once both GIFs are chosen. */
    fun refreshState() {
        // Dimming only: the button stays clickable, and the guard in the click listener does the
        // checking.
        mViewBinding.ivStep.alpha = if (bothChosen) 1f else 0.4f
    }
}
