/*
 * Shows the given color string as the background of the line panel's color swatch.
 */
package com.dranoren.yilive.module.gifimages

import android.graphics.Color

class VideoColorAction(private val activity: VideoImageActivity) : (String) -> Unit {
    override fun invoke(colorStr: String) {
        activity.mViewBinding.dialogShowLinePanel.llSelectColor
            .setBackgroundColor(Color.parseColor(colorStr))
    }
}
