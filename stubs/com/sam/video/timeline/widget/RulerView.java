// Stands in for com.sam.video.timeline's RulerView, which no registry serves.
package com.sam.video.timeline.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * The time ruler over the frames: a mark and an "mm:ss" label every step, the step being the
 * shortest that leaves a frame width between labels at the present scale; the cursor time at
 * the view's centre.
 */
public class RulerView extends View implements TimeLineValue.TimeLineView {
    private static final long[] STEPS = {1000, 2000, 5000, 10000, 30000, 60000, 300000};

    private TimeLineValue timeLineValue;
    private final float density = getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(density);
    }

    @Override
    public TimeLineValue getTimeLineValue() {
        return timeLineValue;
    }

    @Override
    public void setTimeLineValue(TimeLineValue value) {
        timeLineValue = value;
        invalidate();
    }

    @Override
    public void scaleChange() {
        invalidate();
    }

    @Override
    public void updateTime() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (timeLineValue == null) return;
        long step = STEPS[STEPS.length - 1];
        for (long s : STEPS) {
            if (timeLineValue.time2px(s) >= timeLineValue.getFrameWidth()) {
                step = s;
                break;
            }
        }
        float centre = getWidth() / 2f;
        long time = timeLineValue.getTime();
        long first = Math.max(0, (time - timeLineValue.px2time(centre)) / step * step);
        long last = Math.min(timeLineValue.getDuration(), time + timeLineValue.px2time(centre));
        for (long t = first; t <= last; t += step) {
            float x = centre + timeLineValue.time2px(t - time);
            canvas.drawLine(x, getHeight() - 4 * density, x, getHeight(), paint);
            long seconds = t / 1000;
            String label = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
            canvas.drawText(label, x, getHeight() - 6 * density, paint);
        }
    }
}
