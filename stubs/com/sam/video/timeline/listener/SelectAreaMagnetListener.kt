// Stands in for com.sam.video.timeline's snapping select-area listener, which no registry serves.
package com.sam.video.timeline.listener

import android.content.Context
import com.sam.video.timeline.widget.TimeLineValue
import java.util.TreeSet
import kotlin.math.abs

/**
 * Base of the select-area listeners: an edge dragged near a mark (a time in [timeSet], or the
 * cursor) snaps to it, within [getTimeJumpOffset] ms and inside [startTimeEdge]..[endTimeEdge];
 * after a snap the edge holds until the drag passes twice that distance.
 */
abstract class SelectAreaMagnetListener(context: Context) : SelectAreaChangeListener {
    protected val timeSet = TreeSet<Long>()
    var startTimeEdge = 0L
    var endTimeEdge = 0L
    private var holding = false
    private var heldOffset = 0L

    abstract fun getTimeLineValue(): TimeLineValue?

    abstract fun getTimeJumpOffset(): Long

    /** True while a snapped edge holds: the offsets are used up here. */
    fun filterOnChange(startOffset: Long, endOffset: Long): Boolean {
        if (!holding) return false
        heldOffset += startOffset + endOffset
        if (abs(heldOffset) < getTimeJumpOffset() * 2) return true
        holding = false
        heldOffset = 0
        return false
    }

    /** [time] snapped to the nearest mark in the moving direction ([left]: earlier), or unchanged. */
    fun checkTimeJump(time: Long, left: Boolean): Long {
        val reach = getTimeJumpOffset()
        val marks = timeSet + listOfNotNull(getTimeLineValue()?.time)
        val mark = marks.filter { if (left) it in time - reach..time else it in time..time + reach }
            .minByOrNull { abs(it - time) } ?: return time
        if (mark == time) return time
        holding = true
        heldOffset = 0
        return mark.coerceIn(startTimeEdge, endTimeEdge)
    }

    override fun onTouchUp() {
        holding = false
        heldOffset = 0
    }
}
