package com.dranoren.yilive.module.splash

import android.media.MediaPlayer
import android.widget.VideoView

/** Starts the splash video again each time it completes, so it loops while the splash shows. */
class SplashVideoLoopListener(private val videoView: VideoView) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        // Plays again from the start after every completion.
        videoView.start()
    }
}
