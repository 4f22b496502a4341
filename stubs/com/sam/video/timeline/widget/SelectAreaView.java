// Stands in for com.sam.video.timeline's SelectAreaView, which no registry serves.
package com.sam.video.timeline.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sam.video.timeline.listener.SelectAreaChangeListener;

import java.util.Locale;

/**
 * The selected range of the timeline ([startTime, endTime], ms) drawn over the frames, the cursor
 * time at the view's centre. Dragging its start or end handle reports offsets, ms, to the change
 * listener, which moves the range; the range's length text goes to the text listener.
 */
public class SelectAreaView extends View implements TimeLineValue.TimeLineView {
    /** Gets the range's length text ("2.5s") when it changes. */
    public interface OnTextTimeChangeListener {
        void onTextTimeChange(String text);
    }

    private long startTime;
    private long endTime;
    private int offsetStart;
    private int offsetEnd;
    private TimeLineValue timeLineValue;
    private SelectAreaChangeListener onChangeListener;
    private OnTextTimeChangeListener onTextTimeChangeListener;
    private String lastText = "";
    private final EventHandle eventHandle;
    private final float density = getResources().getDisplayMetrics().density;
    private final float handleWidth = 14 * density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float startX;
    private float endX;

    public SelectAreaView(Context context) {
        this(context, null);
    }

    public SelectAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        eventHandle = new EventHandle(4 * density);
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.RIGHT);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long time) {
        startTime = time;
        rangeChanged();
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long time) {
        endTime = time;
        rangeChanged();
    }

    /** Moves the start edge right by this many px (half the gap before a clip). */
    public void setOffsetStart(int px) {
        offsetStart = px;
        invalidate();
    }

    /** Moves the end edge left by this many px (half the gap after a clip). */
    public void setOffsetEnd(int px) {
        offsetEnd = px;
        invalidate();
    }

    /** The range's length, seconds with one decimal ("2.5s"). */
    public String getTime() {
        return String.format(Locale.US, "%.1fs", (endTime - startTime) / 1000f);
    }

    public EventHandle getEventHandle() {
        return eventHandle;
    }

    public void setOnChangeListener(SelectAreaChangeListener listener) {
        onChangeListener = listener;
    }

    public void setOnTextTimeChangeListener(OnTextTimeChangeListener listener) {
        onTextTimeChangeListener = listener;
    }

    @Override
    public TimeLineValue getTimeLineValue() {
        return timeLineValue;
    }

    @Override
    public void setTimeLineValue(TimeLineValue value) {
        timeLineValue = value;
        scaleChange();
    }

    @Override
    public void scaleChange() {
        eventHandle.timeJumpOffset = timeLineValue == null ? 0 : timeLineValue.px2time(eventHandle.jumpPx);
        invalidate();
    }

    @Override
    public void updateTime() {
        invalidate();
    }

    private void rangeChanged() {
        String text = getTime();
        if (!text.equals(lastText)) {
            lastText = text;
            if (onTextTimeChangeListener != null) onTextTimeChangeListener.onTextTimeChange(text);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (timeLineValue == null) return;
        float centre = getWidth() / 2f;
        long time = timeLineValue.getTime();
        startX = centre + offsetStart + timeLineValue.time2px(startTime - time);
        endX = centre - offsetEnd + timeLineValue.time2px(endTime - time);
        paint.setColor(0x80000000);
        canvas.drawRect(0, 0, startX, getHeight(), paint);
        canvas.drawRect(endX, 0, getWidth(), getHeight(), paint);
        paint.setColor(0x402196F3);
        canvas.drawRect(startX, 0, endX, getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(startX - handleWidth, 0, startX, getHeight(), paint);
        canvas.drawRect(endX, 0, endX + handleWidth, getHeight(), paint);
        String text = getTime();
        if (paint.measureText(text) + 4 * density < endX - startX) {
            canvas.drawText(text, endX - 2 * density, getHeight() - 6 * density, paint);
        }
    }

    /** A drag on a handle moves that edge; a touch elsewhere goes on to the timeline. */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (x >= startX - handleWidth && x <= startX) {
                    eventHandle.mode = EventHandle.MODE_START;
                } else if (x >= endX && x <= endX + handleWidth) {
                    eventHandle.mode = EventHandle.MODE_END;
                } else {
                    return false;
                }
                eventHandle.lastX = x;
                if (onChangeListener != null) onChangeListener.onTouchDown();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (eventHandle.mode == EventHandle.MODE_NONE || onChangeListener == null || timeLineValue == null) break;
                long offset = timeLineValue.px2time(x - eventHandle.lastX);
                if (offset != 0) {
                    eventHandle.lastX = x;
                    if (eventHandle.mode == EventHandle.MODE_START) {
                        onChangeListener.onChange(offset, 0, true);
                    } else {
                        onChangeListener.onChange(0, offset, true);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (eventHandle.mode != EventHandle.MODE_NONE && onChangeListener != null) onChangeListener.onTouchUp();
                eventHandle.mode = EventHandle.MODE_NONE;
                break;
            default:
                break;
        }
        return eventHandle.mode != EventHandle.MODE_NONE;
    }

    /** State of a handle drag, and how near (ms, at the present scale) an edge snaps to a mark. */
    public static final class EventHandle {
        static final int MODE_NONE = 0;
        static final int MODE_START = 1;
        static final int MODE_END = 2;

        final float jumpPx;
        long timeJumpOffset;
        int mode = MODE_NONE;
        float lastX;

        EventHandle(float jumpPx) {
            this.jumpPx = jumpPx;
        }

        public long getTimeJumpOffset() {
            return timeJumpOffset;
        }
    }
}
