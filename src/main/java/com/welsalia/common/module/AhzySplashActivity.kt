package com.welsalia.common.module

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.welsalia.topon.TopOnGlobalCallBack

/**
 * Base of the app's splash screen: shows [getLayoutId], runs [initData], preloads the ads of
 * [getPreloadAdList] and then calls [toNextPage], again on each resume until the splash has left.
 */
abstract class AhzySplashActivity : AppCompatActivity() {

    /** An ad placement to preload, with the extra placements of the same type that go with it. */
    class PreloadAd(val placementId: String, val type: TopOnGlobalCallBack.AdType, val extraIds: Array<String>)

    /**
     * Once set, it stays true, so every later resume tries toNextPage again.
     */
    private var adsReady = false

    /** True while the splash may not leave: the ads are still loading, or it is not in front, or it is finishing. */
    val isNavigationBlocked: Boolean
        get() = !adsReady || isFinishing || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    abstract fun getLayoutId(): Int

    abstract fun initData()

    /** The ads to preload before the next page opens. */
    abstract fun getPreloadAdList(): List<PreloadAd>

    /** Leaves the splash for the next page; checks [isNavigationBlocked] first. */
    abstract fun toNextPage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initData()
        // Each ad becomes its own placement plus its extras, all of the ad's type: one ad with two
        // extra ids gives three preloads.
        val placements = getPreloadAdList().flatMap { ad -> (listOf(ad.placementId) + ad.extraIds).map { it to ad.type } }
        var left = placements.size
        // With nothing to preload, the next page is requested at once.
        if (left == 0) onAdsReady()
        // Only the last callback to report calls onAdsReady; a preload that never reports keeps
        // the splash open.
        placements.forEach { (id, type) ->
            TopOnGlobalCallBack.preload(id, type) { if (--left == 0) onAdsReady() }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first attempt may have been blocked, for example while the splash was in the
        // background, so each resume retries.
        if (adsReady) toNextPage()
    }

    private fun onAdsReady() {
        adsReady = true
        // This can run before the splash is resumed, which is why toNextPage has to check
        // isNavigationBlocked.
        toNextPage()
    }
}
