package config

import android.content.Context
import android.os.Environment
import org.koin.core.context.GlobalContext
import java.io.File

/**
 * The app's storage folders (each path ends with '/'), its ad placement ids, the remote config key
 * of the main-screen interstitial, and the addresses of the splash, banner and VIP videos.
 */
object StorageConfig {
    /**
     * Looked up in Koin on every access, so Koin must be started before any folder here is read.
     */
    private val context: Context get() = GlobalContext.get().koin.get()

    /** The app's GIFs, made from images or a video: its pictures folder, listed as its works. */
    val gifDir: String
        get() = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath + "/"

    /** Paths of the GIFs in [gifDir], newest first. */
    fun gifFiles(): List<String> = File(gifDir).listFiles { file -> file.name.endsWith(".gif") }
        ?.sortedByDescending { it.lastModified() }
        ?.map { it.absolutePath }
        .orEmpty()

    /** Where merged GIFs are saved: the same folder as the other GIFs. */
    val gifSaveDir: String get() = gifDir

    /** Scratch folder of the numbered frames that are joined into a GIF. */
    val imageDir: String
        get() = context.getExternalFilesDir("image")!!.absolutePath + "/"

    /**
     * Ad placement ids; the lower-case ids below hold the same values.
     */
    const val INTERSTITIAL_ID = "interstitial_main"
    const val INTERSTITIAL_EXTRA_ID = "interstitial_extra"
    const val REWARD_ID = "reward_merge"

    /** Remote config switch that lets the main screen show its interstitial. */
    const val interstitialKey = "main_interstitial"
    const val interstitialAdId = INTERSTITIAL_ID
    const val rewardAdId = REWARD_ID

    /**
     * These raw-resource URIs name the package com.dranoren.yilive, so they resolve only in an app
     * of that package.
     */
    const val SPLASH_VIDEO_URI = "android.resource://com.dranoren.yilive/raw/video_splash"
    /** The looping banner video of the main screen. */
    const val videoUrl = "android.resource://com.dranoren.yilive/raw/video_banner"
    const val VIP_VIDEO_URI = "android.resource://com.dranoren.yilive/raw/video_vip"
}
