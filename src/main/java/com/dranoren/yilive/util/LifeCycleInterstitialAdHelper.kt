/*
 * Creates an activity's interstitial ad helper the first time the delegated property is read and
 * starts loading an ad at once. It caches the helper until the activity is destroyed.
 */
package com.dranoren.yilive.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welsalia.topon.module.interstitial.InterstitialAdListener
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import config.StorageConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate giving an activity its interstitial ad: made and loaded on first use, dropped
 * when the activity is destroyed.
 */
class LifeCycleInterstitialAdHelper : ReadOnlyProperty<ComponentActivity, InterstitialAdHelper> {
    /**
     * Null before the first read and again after onDestroy.
     */
    private var helper: InterstitialAdHelper? = null

    override fun getValue(thisRef: ComponentActivity, property: KProperty<*>): InterstitialAdHelper =
        helper ?: InterstitialAdHelper(thisRef, InterstitialAdListener()).also {
            helper = it
            InterstitialAdHelper.loadAd(it, StorageConfig.interstitialAdId)
            // After onDestroy the cache is null, so any later read would build and load a new
            // helper and register another observer.
            thisRef.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    helper = null
                }
            })
        }
}
