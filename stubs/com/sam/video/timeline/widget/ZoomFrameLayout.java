// Stands in for com.sam.video.timeline's ZoomFrameLayout, which no registry serves.
package com.sam.video.timeline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the timeline views and their shared {@link TimeLineValue}: hands the value to them, tells
 * them of time and scale changes, scrolls the time with a drag and, when enabled, zooms with a pinch.
 */
public class ZoomFrameLayout extends FrameLayout {
    private TimeLineValue timeLineValue;
    private boolean scaleEnable;

    private final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(),
            new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    if (timeLineValue == null) return false;
                    timeLineValue.zoom(detector.getScaleFactor());
                    dispatchScaleChange();
                    return true;
                }
            });

    private final GestureDetector gestureDetector = new GestureDetector(getContext(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    if (timeLineValue == null) return false;
                    updateTimeByScroll(timeLineValue.getTime() + timeLineValue.px2time(distanceX));
                    return true;
                }
            });

    public ZoomFrameLayout(Context context) {
        super(context);
    }

    public ZoomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeLineValue getTimeLineValue() {
        return timeLineValue;
    }

    /** Sets the shared value and hands it to every timeline view inside. */
    public void setTimeLineValue(TimeLineValue value) {
        timeLineValue = value;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TimeLineValue.TimeLineView) {
                ((TimeLineValue.TimeLineView) child).setTimeLineValue(value);
            }
        }
    }

    public void setScaleEnable(boolean enable) {
        scaleEnable = enable;
    }

    /** Tells the visible timeline views that the time changed. */
    public void dispatchUpdateTime() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TimeLineValue.TimeLineView && child.getVisibility() == VISIBLE) {
                ((TimeLineValue.TimeLineView) child).updateTime();
            }
        }
    }

    /** Tells the visible timeline views that the scale changed. */
    public void dispatchScaleChange() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TimeLineValue.TimeLineView && child.getVisibility() == VISIBLE) {
                ((TimeLineValue.TimeLineView) child).scaleChange();
            }
        }
    }

    /** Sets the time reached by a scroll (of this layout or of the frame list) and tells the views. */
    void updateTimeByScroll(long time) {
        if (timeLineValue == null) return;
        timeLineValue.updateTime(time);
        dispatchUpdateTime();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return (scaleEnable && ev.getPointerCount() > 1) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleEnable) scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        return true;
    }
}
