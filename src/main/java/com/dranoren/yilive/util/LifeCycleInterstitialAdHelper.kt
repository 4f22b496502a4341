package com.dranoren.yilive.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welsalia.topon.module.interstitial.InterstitialAdListener
import com.welsalia.topon.module.interstitial.LoginFailCallback
import config.StorageConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate giving an activity its interstitial ad: made and loaded on first use, dropped
 * when the activity is destroyed.
 */
class LifeCycleInterstitialAdHelper : ReadOnlyProperty<ComponentActivity, LoginFailCallback> {
    private var helper: LoginFailCallback? = null

    override fun getValue(thisRef: ComponentActivity, property: KProperty<*>): LoginFailCallback =
        helper ?: LoginFailCallback(thisRef, InterstitialAdListener()).also {
            helper = it
            LoginFailCallback.loadAd(it, StorageConfig.interstitialAdId)
            thisRef.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    helper = null
                }
            })
        }
}
