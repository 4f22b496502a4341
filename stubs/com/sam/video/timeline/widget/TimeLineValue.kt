// Stands in for com.sam.video.timeline's shared timeline value (TimeLineValue), which no registry
// serves.
package com.sam.video.timeline.widget

import android.content.Context

/**
 * What all timeline views share: the total [duration], the [time] under the cursor (both ms) and
 * the scale in pixels per millisecond.
 */
class TimeLineValue(context: Context) {
    private val density = context.resources.displayMetrics.density

    /** Width of one frame of the frame list, px. */
    val frameWidth = FRAME_DP * density

    /** Shortest clip or tag, ms. */
    val minClipTime = 100L

    /** Total length, ms. */
    var duration = 0L

    /** Time under the cursor, ms, between 0 and [duration]. */
    var time = 0L
        private set

    /** Scale, px per ms. */
    var pxPerMs = STANDARD_DP_PER_SECOND * density / 1000f
        private set
    private var minPxPerMs = pxPerMs
    private var maxPxPerMs = pxPerMs

    fun updateTime(newTime: Long) {
        time = newTime.coerceIn(0L, duration)
    }

    fun time2px(ms: Long): Float = ms * pxPerMs

    fun px2time(px: Float): Long = (px / pxPerMs).toLong()

    /** Multiplies the scale (a pinch), within the limits [refreshScale] set. */
    fun zoom(factor: Float) {
        pxPerMs = (pxPerMs * factor).coerceIn(minPxPerMs, maxPxPerMs)
    }

    /**
     * Sets the scale limits for the current duration: at most one frame per 250 ms, at least the
     * whole length in one frame. [keep] holds the present scale within them; otherwise the scale
     * goes back to the standard 65 dp a second.
     */
    fun refreshScale(keep: Boolean) {
        maxPxPerMs = frameWidth / MIN_FRAME_MS
        minPxPerMs = if (duration > 0) minOf(frameWidth / duration, maxPxPerMs) else maxPxPerMs
        val scale = if (keep) pxPerMs else STANDARD_DP_PER_SECOND * density / 1000f
        pxPerMs = scale.coerceIn(minPxPerMs, maxPxPerMs)
    }

    /** A view inside ZoomFrameLayout that follows the shared value. */
    interface TimeLineView {
        var timeLineValue: TimeLineValue?
        fun scaleChange()
        fun updateTime()
    }

    private companion object {
        const val FRAME_DP = 48f
        const val STANDARD_DP_PER_SECOND = 65f
        const val MIN_FRAME_MS = 250f
    }
}
