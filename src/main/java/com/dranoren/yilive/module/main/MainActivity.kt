/*
 * Runs the main screen: initView binds the view model and this page to the layout, plays a looping
 * background video, may show an interstitial ad, puts MineFragment in its container and feeds the
 * gif list into the image adapter. The video pauses in onPause and restarts in onResume. VIP state
 * is refreshed on every resume and on every FileChangeEvent. The EventBus registration in initView
 * must stay paired with the unregister in onDestroy.
 */
package com.dranoren.yilive.module.main

import android.Manifest
import android.net.Uri
import android.os.Bundle
import com.welsalia.common.module.main.AhzyMainActivity
import com.welsalia.common.util.UserStateUtil
import com.welsalia.kjzl.photocrop.view.LoadingDialog
import com.welsalia.permission.PermissionHelper
import com.welsalia.topon.module.interstitial.InterstitialAdLauncher
import com.dranoren.yilive.R
import com.dranoren.yilive.adapter.ImageAdapter
import com.dranoren.yilive.databinding.ActivityMainBinding
import com.dranoren.yilive.module.gifimages.ClickDispatcher
import com.dranoren.yilive.module.main.vm.MainViewModel
import com.dranoren.yilive.util.LifeCycleInterstitialAdHelper
import config.StorageConfig
import event.FileChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import window.WindowUtil

class MainActivity : AhzyMainActivity<ActivityMainBinding, MainViewModel>() {
    /**
     * The interstitial helper comes from a property delegate rather than a plain field, so
     * InterstitialAdLauncher gets one instance for the activity's lifetime.
     */
    private val lifeCycleInterstitialAdHelper by LifeCycleInterstitialAdHelper()
    private val imageAdapter by lazy { ImageAdapter() }
    private val mainViewModel by viewModel<MainViewModel>()
    /**
     * Built on first access only, with a margin of 30; it is public so other classes can show or
     * dismiss the same dialog.
     */
    val loadingDialog by lazy {
        LoadingDialog.newInstance("保存中").apply {
            margin = 30
        }
    }

    override fun getViewModel(): MainViewModel = mainViewModel

    fun showInterstitialIfAllowed() {
        // The interstitial is requested only when UserStateUtil reports the stored interstitial
        // key as set.
        if (UserStateUtil.isSet(StorageConfig.interstitialKey)) {
            InterstitialAdLauncher.show(lifeCycleInterstitialAdHelper, StorageConfig.interstitialAdId)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = getViewModel()
        mViewBinding.page = this

        // Type 1 tells ClickDispatcher which action to run for a tap on the user logo.
        mViewBinding.imgUserLogo.setOnClickListener(ClickDispatcher(1, this))

        mViewBinding.mVideoView.setVideoURI(Uri.parse(StorageConfig.videoUrl))
        // The completion listener restarts playback, which makes the one URI loop for as long as
        // the activity lives.
        mViewBinding.mVideoView.setOnCompletionListener(LoopCompletionListener(this))
        mViewBinding.mVideoView.start()
        mViewBinding.imgList.adapter = imageAdapter
        showInterstitialIfAllowed()

        // Runs the transaction immediately and does not throw if the activity's state is already
        // saved.
        supportFragmentManager.beginTransaction().replace(R.id.layout_fragment, MineFragment()).commitNowAllowingStateLoss()

        // LiveData delivers values only while this activity is at least started; each list is
        // handed straight to submitList.
        getViewModel().mGifListLiveData.observe(this, ObserverDispatcher(0) {
            imageAdapter.submitList(it as List<Nothing>?)
        })

    }
    companion object {
        /**
         * Asks for READ_EXTERNAL_STORAGE with an explanatory text. The same function goes both to
         * the dialog lambda and to the final callback, so the caller's work can run from either
         * path.
         */
        fun requestStoragePermission(activity: MainActivity, function: () -> Unit) {
            PermissionHelper.request(
                activity,
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                "手机存储权限说明：\n" +
                        "读取图片、视频文件需要获取手机存储权限 ",
                null,
                ShowStoragePermissionDialogLambda(
                    activity, "请开启手机存储权限以获取本地图片转换成GIF", function
                ),
                { function() }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtil.setupWindow(this)
        WindowUtil.setupStatusBar(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FileChangeEvent) {
        // A file change can alter what the user is entitled to, so VIP state is refreshed here as
        // well as in onResume.
        getViewModel().refreshVipState()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.mVideoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.mVideoView.start()
        getViewModel().refreshVipState()
    }

    override fun onDestroy() {
        // Ends the subscription that initView starts, so the bus lets go of this activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
