/*
 * Reacts to changes of the tag line's selection area. After a nonzero change it refreshes tagView
 * and copies the active item's start and end into selectAreaView. It then either only redraws that
 * view, or moves the shared timeline value by the offset. The timeline value, the drag limit and
 * the snapping offset are all read from the activity's views.
 */
package com.dranoren.yilive.module.gifimages

import android.annotation.SuppressLint
import android.content.Context
import com.sam.video.timeline.listener.TagSelectAreaMagnetListener
import com.sam.video.timeline.widget.TagLineView
import com.sam.video.timeline.widget.TimeLineValue

class TagLineTimelineListener(
    private val activity: VideoImageActivity,
    view: TagLineView,
    context: Context
) :
    TagSelectAreaMagnetListener(view, context) {
    @SuppressLint("SetTextI18n")
    override fun afterSelectAreaChange(realOffset: Long, fromUser: Boolean) {
        // A zero offset means nothing moved, so no refresh or timeline update happens.
        if (realOffset == 0L) {
            return
        }
        activity.mViewBinding.tagView.dataChange(
        )
        // The active item is read after dataChange(). When there is none, selectAreaView keeps its
        // previous times.
        val activeItem = activity.mViewBinding.tagView.activeItem
        if (activeItem != null) {
            activity.mViewBinding.selectAreaView.startTime = activeItem.startTime
            activity.mViewBinding.selectAreaView.endTime = activeItem.endTime
        }
        // fromUser: only the selection area is redrawn; else the timeline is moved by realOffset
        // and the zoom layout refreshed.
        if (fromUser) {
            activity.mViewBinding.selectAreaView.invalidate()
        } else {
            val value = activity.timeLineValue
            // For example, time 5000 with realOffset -300 becomes 4700. No lower bound is applied
            // here.
            value.updateTime(value.time + realOffset)
                activity.mViewBinding.zoomFrameLayout.dispatchUpdateTime()
        }

    }

    override fun onTouchDown() {
        // endTimeEdge falls back to 0 when there is no timeline value.
        endTimeEdge = getTimeLineValue()?.duration ?: 0
    }

    override fun getTimeLineValue(): TimeLineValue? {
        return activity.mViewBinding.zoomFrameLayout.timeLineValue
    }

    /**
     * This is the same snapping offset that SelectAreaTimelineListener reads, taken from
     * selectAreaView's event handler.
     */
    override fun getTimeJumpOffset(): Long {
        return activity.mViewBinding.selectAreaView.eventHandle.timeJumpOffset
    }
}
