package com.dranoren.yilive.module.gifimages

import android.annotation.SuppressLint
import android.content.Context
import com.sam.video.timeline.listener.b
import com.sam.video.timeline.widget.TagLineView
import com.sam.video.timeline.widget.i_2
import com.sam.video.timeline.widget.m

class TagLineTimelineListener(
    private val activity: VideoImageActivity,
    view: TagLineView,
    context: Context
) :
    b(view, context) {
    @SuppressLint("SetTextI18n")
    override fun k(l: Long, z: Boolean) {
        // A zero offset is ignored, so no refresh or scroll happens.
        if (l == 0L) {
            return
        }
        activity.mViewBinding.tagView.b(
        )
        // The selection bounds follow the active tag whenever one exists, before either branch
        // below runs.
        val activeItem = activity.mViewBinding.tagView.activeItem
        if (activeItem != null) {
            activity.mViewBinding.selectAreaView.startTime = activeItem.a
            activity.mViewBinding.selectAreaView.endTime = activeItem.b
        }
        // When z is true only the selection area is redrawn; otherwise the timeline is moved by l
        // and the zoom layout refreshed.
        if (z) {
            activity.mViewBinding.selectAreaView.invalidate()
        } else {
            val value = activity.timeLineValueLazy.value
            value.c(value.c + l)
                activity.mViewBinding.zoomFrameLayout.b(true, m.n)
        }

    }

    override fun b() {
        // g falls back to 0 when there is no timeline value.
        g = j()?.b ?: 0
    }

    override fun j(): i_2? {
        return activity.mViewBinding.zoomFrameLayout.timeLineValue
    }

    override fun i(): Long {
        return activity.mViewBinding.selectAreaView.eventHandle.l
    }
}
