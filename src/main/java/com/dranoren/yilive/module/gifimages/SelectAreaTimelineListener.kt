package com.dranoren.yilive.module.gifimages

import android.content.Context
import com.sam.video.timeline.widget.i_2

class SelectAreaTimelineListener(
    private val activity: VideoImageActivity,
    context: Context
) :
    com.sam.video.timeline.listener.a(context) {

    private val timeLine: i_2 =
        activity.timeLineValueLazy.value
    private val scale = 1f
    override fun b() {
        // keepSelection stays true from b() until a() clears it, even if there is no selected
        // clip.
        activity.keepSelection = true
        activity.selectedClip ?: return

        f = 0
        // The lower bound is 0 and the upper bound is effectively unlimited; the real limits are
        // applied in d().
        g =  Long.MAX_VALUE
    }

    override fun d(selectMove: Long, selectScale: Long, scrollX: Boolean): Boolean {
        if (h(selectMove, selectScale)) {
            return true
        }
        // The handler returns true only when the clip actually changed or h() handled the event,
        // which allows repeated calls to stop early.
        val selectedClip = activity.selectedClip ?: return false
        val scale = scale
        val h1 = timeLine
        if (selectMove != 0L) {
            val lastMoveMillis = selectedClip.d
            // Every move shifts only the start d and keeps the end e fixed. The start is clamped
            // to the range 0 to e - k, so the clip is never shorter than k.
            selectedClip.d = lastMoveMillis + (selectMove * scale).toLong()
            //移动的误差值
            val moveDiff =
                g(activity.mViewBinding.selectAreaView.getStartTime(), selectMove < 0) - activity.mViewBinding.selectAreaView.getStartTime()
            //校正节点
            selectedClip.d = selectedClip.d  + moveDiff
            if (selectedClip.d < 0) {
                selectedClip.d = 0
            }
            // 处理最大值


            // 最大值
            val maxTime = selectedClip.e - h1.k
            if (selectedClip.d > maxTime) {
                selectedClip.d = maxTime
            }

            // 更新显示
            activity.mViewBinding.selectAreaView.setEndTime((selectedClip.e
                    - selectedClip.d
                    + activity.mViewBinding.selectAreaView.getStartTime()))

            // 取实际移动增量，存储下来
            val offsetTime = selectedClip.d - lastMoveMillis
            // When scrollX is set, the timeline scrolls the other way by the same amount, so the
            // selection appears to stay in place on screen.
            if (scrollX) {
                val timelineOffset = (offsetTime / scale).toLong()
                // 控制时间轴带动选择区域移动
                h1.c (h1.c  - timelineOffset)
                if (h1.c  < 0) {
                    h1.c (0)
                }
            }

            VideoImageActivity.refreshTimeline(activity)
            return offsetTime != 0L
        }

        if (selectScale != 0L) {
            val lastScaleEndMillis = selectedClip.e
            // A resize changes only the end e. It is snapped, then clamped to the range d + k to
            // c, where c caps the end.
            selectedClip.e =
                lastScaleEndMillis + (selectScale * scale).toLong()
            activity.mViewBinding.selectAreaView.setEndTime(selectedClip.e - selectedClip.d + activity.mViewBinding.selectAreaView.getStartTime())
            //移动的误差值
            val moveDiff = g(activity.mViewBinding.selectAreaView.getEndTime(), selectScale < 0) - activity.mViewBinding.selectAreaView.getEndTime()
            //校正节点
            selectedClip.e = selectedClip.e + moveDiff
            // 处理最小值


            val minTime = selectedClip.d + h1.k
            if (selectedClip.e < minTime) {
                selectedClip.e = minTime
            }
            // 处理最大值
            if (selectedClip.e > selectedClip.c) {
                selectedClip.e = selectedClip.c
            }
            // 更新显示
            activity.mViewBinding.selectAreaView.setEndTime(selectedClip.e - selectedClip.d + activity.mViewBinding.selectAreaView.getStartTime())

            // 取实际缩放偏移时间
            val offsetTime = selectedClip.e - lastScaleEndMillis
            // The timeline follows a resize only when scrollX is false, which is the opposite of
            // the move case.
            if (!scrollX) {
                val timelineOffset = (offsetTime / scale).toLong()

                // 控制时间轴带动选择区域滚动
                h1.c (h1.c  + timelineOffset)
                if (h1.c  < 0) {
                    h1.c (0)
                }
            }

            VideoImageActivity.refreshTimeline(activity)
            return offsetTime != 0L
        }
        return false
    }

    override fun i(): Long {
        return activity.mViewBinding.selectAreaView.eventHandle.l
    }

    override fun a() {
        activity.keepSelection = false
    }

    override fun j(): i_2 {
        return timeLine
    }
}
