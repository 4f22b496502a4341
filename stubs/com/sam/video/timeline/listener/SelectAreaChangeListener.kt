// Stands in for com.sam.video.timeline's listener.SelectAreaChangeListener, which no registry serves.
package com.sam.video.timeline.listener

import timeline.TagItem

/** Gets the drags of SelectAreaView's handles and moves the range they stand for. */
interface SelectAreaChangeListener {
    /** A handle was pressed. */
    fun onTouchDown()

    /**
     * The start handle moved by [startOffset] or the end handle by [endOffset], ms; [fromUser]
     * is true for a drag. Returns whether the range changed.
     */
    fun onChange(startOffset: Long, endOffset: Long, fromUser: Boolean): Boolean

    /** The handle was let go. */
    fun onTouchUp()

    /** Takes the times an edge of [item]'s range snaps to; nothing to do unless tags are edited. */
    fun updateTimeSet(item: TagItem) {}
}
