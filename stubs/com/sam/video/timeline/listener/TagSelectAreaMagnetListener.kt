// Stands in for com.sam.video.timeline's snapping tag listener, which no registry serves.
package com.sam.video.timeline.listener

import android.content.Context
import com.sam.video.timeline.widget.TagLineView
import timeline.TagItem

/**
 * Base of the tag listeners: a handle drag moves the active tag's start or end, snapping to the
 * other tags' edges, kept inside [startTimeEdge]..[endTimeEdge] and at least minClipTime long;
 * the real change goes to [afterSelectAreaChange].
 */
abstract class TagSelectAreaMagnetListener(private val tagView: TagLineView, context: Context) :
    SelectAreaMagnetListener(context) {

    /** [realOffset] ms the tag's edge moved; [fromUser] as in onChange. */
    abstract fun afterSelectAreaChange(realOffset: Long, fromUser: Boolean)

    override fun updateTimeSet(item: TagItem) {
        timeSet.clear()
        for (tag in tagView.data) {
            if (tag !== item) {
                timeSet.add(tag.startTime)
                timeSet.add(tag.endTime)
            }
        }
    }

    override fun onChange(startOffset: Long, endOffset: Long, fromUser: Boolean): Boolean {
        if (filterOnChange(startOffset, endOffset)) return true
        val tag = tagView.activeItem ?: return false
        val minClip = getTimeLineValue()?.minClipTime ?: return false
        val realOffset = if (startOffset != 0L) {
            val old = tag.startTime
            tag.startTime = checkTimeJump(old + startOffset, startOffset < 0)
                .coerceAtLeast(startTimeEdge).coerceAtMost(tag.endTime - minClip)
            tag.startTime - old
        } else if (endOffset != 0L) {
            val old = tag.endTime
            tag.endTime = checkTimeJump(old + endOffset, endOffset < 0)
                .coerceAtMost(endTimeEdge).coerceAtLeast(tag.startTime + minClip)
            tag.endTime - old
        } else {
            return false
        }
        afterSelectAreaChange(realOffset, fromUser)
        return realOffset != 0L
    }
}
