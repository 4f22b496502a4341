/*
 * A splash screen that plays a video, fills a progress bar in random steps and then hands off to
 * the main screen. It gives its base class one interstitial ad and one reward ad to preload, and
 * the base class decides when toNextPage runs. toNextPage opens MainActivity, also opens the guide
 * on the first launch and may load both ads, and then finishes the splash.
 */
package com.dranoren.yilive.module.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.common.util.UserStateUtil
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.module.interstitial.InterstitialAdListener
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import com.welsalia.topon.module.reward.RewardAdHelper
import com.welsalia.topon.module.reward.RewardAdListener
import com.dranoren.yilive.R
import com.dranoren.yilive.module.base.FragmentAttachActivity
import com.dranoren.yilive.module.main.MainActivity
import config.StorageConfig
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.SpUtils

class SplashActivity : AhzySplashActivity() {
    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initData() {
    }

    override fun getPreloadAdList(): List<PreloadAd> = adConfigs

    /**
     * The interstitial entry carries one extra placement id; the reward entry has none.
     */
    private val adConfigs: List<PreloadAd> = listOf(
        PreloadAd(
            StorageConfig.INTERSTITIAL_ID, TopOnGlobalCallBack.AdType.INTERSTITIAL, arrayOf(StorageConfig.INTERSTITIAL_EXTRA_ID)
        ),
        PreloadAd(
            StorageConfig.REWARD_ID, TopOnGlobalCallBack.AdType.REWARD, arrayOf()
        )
    )
    override fun toNextPage() {
        // While the blocking flag is set, this returns without navigating or finishing.
        if (isNavigationBlocked) return
        val main = FragmentLauncher(this)
        // CLEAR_TOP together with SINGLE_TOP reuses a MainActivity already in the task instead of
        // stacking a second one.
        main.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        main.startActivity(MainActivity::class.java, null)
        // A missing flag reads as true, and writing false before the guide opens means later
        // launches go straight to the main screen.
        if (SpUtils.getBoolean(this, "first_launch", true)) {
            SpUtils.put(this, "first_launch", false)
            FragmentLauncher(this).startFragment(
                GuideActivity::class.java.name,
                FragmentAttachActivity::class.java,
                null
            )
            // The two ads load only when this config switch is on, and each load builds a fresh
            // helper with default listeners.
            if (UserStateUtil.isConfigEnabled("first_launch_show_guide")) {
                InterstitialAdHelper.loadAd(
                    InterstitialAdHelper(
                        this,
                        InterstitialAdListener()
                    ),
                    StorageConfig.INTERSTITIAL_ID
                )
                RewardAdHelper.loadAd(
                    RewardAdHelper(
                        this,
                        RewardAdListener(),
                        null
                    ),
                    StorageConfig.REWARD_ID
                )
            }
        }
        // Finishing last removes the splash from the back stack after both launches have been
        // issued.
        finish()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        val videoView = findViewById<VideoView>(R.id.mVideoView)
        videoView.setVideoURI(Uri.parse(StorageConfig.SPLASH_VIDEO_URI))
        videoView.setOnCompletionListener(SplashVideoLoopListener(videoView))
        videoView.start()

        var progressBar = findViewById<ProgressBar>(R.id.progressBar)
        // The loop never ends on its own; lifecycleScope cancels it when the activity is
        // destroyed.
        lifecycleScope.launch {
            while (true) {
                // Each step waits 500 to 2999 ms and then adds 5 to 9, so for example 0 becomes 7
                // after 1.8 s. ProgressBar clamps values above its max, so the bar stops at full.
                delay(Random.nextLong(500L, 3000L))
                progressBar.progress = progressBar.progress + Random.nextInt(5, 10)
            }
        }
    }
}
