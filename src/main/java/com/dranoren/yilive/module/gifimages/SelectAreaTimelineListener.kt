package com.dranoren.yilive.module.gifimages

import android.content.Context
import com.sam.video.timeline.widget.TimeLineValue

class SelectAreaTimelineListener(
    private val activity: VideoImageActivity,
    context: Context
) :
    com.sam.video.timeline.listener.SelectAreaMagnetListener(context) {

    private val timeLine: TimeLineValue =
        activity.timeLineValue
    private val scale = 1f
    override fun onTouchDown() {
        // keepSelection stays true from onTouchDown() until onTouchUp() clears it, even if there is no selected
        // clip.
        activity.keepSelection = true
        activity.selectedClip ?: return

        startTimeEdge = 0
        // The lower bound is 0 and the upper bound is effectively unlimited; the real limits are
        // applied in onChange().
        endTimeEdge =  Long.MAX_VALUE
    }

    override fun onChange(selectMove: Long, selectScale: Long, scrollX: Boolean): Boolean {
        if (filterOnChange(selectMove, selectScale)) {
            return true
        }
        // The handler returns true only when the clip actually changed or filterOnChange() handled the event,
        // which allows repeated calls to stop early.
        val selectedClip = activity.selectedClip ?: return false
        if (selectMove != 0L) {
            val lastMoveMillis = selectedClip.startTime
            // Every move shifts only the start and keeps the end fixed. The start is clamped
            // to the range 0 to end - minClipTime, so the clip is never shorter than minClipTime.
            selectedClip.startTime = lastMoveMillis + (selectMove * scale).toLong()
            //移动的误差值
            val moveDiff =
                checkTimeJump(activity.mViewBinding.selectAreaView.getStartTime(), selectMove < 0) - activity.mViewBinding.selectAreaView.getStartTime()
            //校正节点
            selectedClip.startTime = selectedClip.startTime  + moveDiff
            if (selectedClip.startTime < 0) {
                selectedClip.startTime = 0
            }
            // 处理最大值


            // 最大值
            val maxTime = selectedClip.endTime - timeLine.minClipTime
            if (selectedClip.startTime > maxTime) {
                selectedClip.startTime = maxTime
            }

            // 更新显示
            activity.mViewBinding.selectAreaView.setEndTime((selectedClip.endTime
                    - selectedClip.startTime
                    + activity.mViewBinding.selectAreaView.getStartTime()))

            // 取实际移动增量，存储下来
            val offsetTime = selectedClip.startTime - lastMoveMillis
            // When scrollX is set, the timeline scrolls the other way by the same amount, so the
            // selection appears to stay in place on screen.
            if (scrollX) {
                val timelineOffset = (offsetTime / scale).toLong()
                // 控制时间轴带动选择区域移动
                timeLine.updateTime(timeLine.time - timelineOffset)
                if (timeLine.time < 0) {
                    timeLine.updateTime(0)
                }
            }

            activity.updateTimeline()
            return offsetTime != 0L
        }

        if (selectScale != 0L) {
            val lastScaleEndMillis = selectedClip.endTime
            // A resize changes only the end. It is snapped, then clamped to the range start +
            // minClipTime to originalDuration, which caps the end.
            selectedClip.endTime =
                lastScaleEndMillis + (selectScale * scale).toLong()
            activity.mViewBinding.selectAreaView.setEndTime(selectedClip.endTime - selectedClip.startTime + activity.mViewBinding.selectAreaView.getStartTime())
            //移动的误差值
            val moveDiff = checkTimeJump(activity.mViewBinding.selectAreaView.getEndTime(), selectScale < 0) - activity.mViewBinding.selectAreaView.getEndTime()
            //校正节点
            selectedClip.endTime = selectedClip.endTime + moveDiff
            // 处理最小值


            val minTime = selectedClip.startTime + timeLine.minClipTime
            if (selectedClip.endTime < minTime) {
                selectedClip.endTime = minTime
            }
            // 处理最大值
            if (selectedClip.endTime > selectedClip.originalDuration) {
                selectedClip.endTime = selectedClip.originalDuration
            }
            // 更新显示
            activity.mViewBinding.selectAreaView.setEndTime(selectedClip.endTime - selectedClip.startTime + activity.mViewBinding.selectAreaView.getStartTime())

            // 取实际缩放偏移时间
            val offsetTime = selectedClip.endTime - lastScaleEndMillis
            // The timeline follows a resize only when scrollX is false, which is the opposite of
            // the move case.
            if (!scrollX) {
                val timelineOffset = (offsetTime / scale).toLong()

                // 控制时间轴带动选择区域滚动
                timeLine.updateTime(timeLine.time + timelineOffset)
                if (timeLine.time < 0) {
                    timeLine.updateTime(0)
                }
            }

            activity.updateTimeline()
            return offsetTime != 0L
        }
        return false
    }

    override fun getTimeJumpOffset(): Long {
        return activity.mViewBinding.selectAreaView.eventHandle.timeJumpOffset
    }

    override fun onTouchUp() {
        activity.keepSelection = false
    }

    override fun getTimeLineValue(): TimeLineValue {
        return timeLine
    }
}
