/*
 * A completion listener that restarts the purchase screen's background video, so the video loops
 * without end.
 */
package com.dranoren.yilive.module.vip

import android.media.MediaPlayer

class VideoLoopListener(private val activity: VipBuyActivity) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        activity.mViewBinding.mVideoView.start()
    }
}
