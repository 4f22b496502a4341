/*
 * Restarts MainActivity's bound video view whenever playback completes, so the video repeats.
 */
package com.dranoren.yilive.module.main

import android.media.MediaPlayer

class LoopCompletionListener(private val activity: MainActivity) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        activity.mViewBinding.mVideoView.start()
    }
}
