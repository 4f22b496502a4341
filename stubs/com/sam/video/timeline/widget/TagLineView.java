// Stands in for com.sam.video.timeline's TagLineView, which no registry serves.
package com.sam.video.timeline.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import timeline.TagItem;

/**
 * The tag line: each tag drawn as a labelled bar over its time range, the cursor time at the
 * view's centre, later tags on top and the active one marked. A tap on one tag reports it; a tap
 * where tags overlap reports them all as a group.
 */
public class TagLineView extends View implements TimeLineValue.TimeLineView {
    /** Gets taps on tags. */
    public interface OnItemClickListener {
        void onGroupClick(List<TagItem> groupData, float x);

        void onItemClick(TagItem item);
    }

    private final List<TagItem> data = new ArrayList<>();
    private TagItem activeItem;
    private TimeLineValue timeLineValue;
    private OnItemClickListener onItemClickListener;
    private final float density = getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;

    public TagLineView(Context context) {
        this(context, null);
    }

    public TagLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * density);
    }

    /** The tags, drawn in this order. */
    public List<TagItem> getData() {
        return data;
    }

    public TagItem getActiveItem() {
        return activeItem;
    }

    public void setActiveItem(TagItem item) {
        activeItem = item;
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Brings the tag to the top, over the tags it overlaps. */
    public void focusItem(TagItem item) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) == item) {
                data.add(data.remove(i));
                break;
            }
        }
        invalidate();
    }

    /** Redraws after tag times changed. */
    public void dataChange() {
        invalidate();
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

    private float timeToX(long ms) {
        return getWidth() / 2f + timeLineValue.time2px(ms - timeLineValue.getTime());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (timeLineValue == null) return;
        float top = getHeight() / 4f;
        float bottom = getHeight() * 3 / 4f;
        for (TagItem item : data) {
            float left = timeToX(item.getStartTime());
            float right = timeToX(item.getEndTime());
            paint.setColor(item == activeItem ? 0xFFFFC107 : 0xCC2196F3);
            canvas.drawRect(left, top, right, bottom, paint);
            paint.setColor(Color.WHITE);
            canvas.save();
            canvas.clipRect(left, top, right, bottom);
            canvas.drawText(item.getText(), left + 2 * density, bottom - 3 * density, paint);
            canvas.restore();
        }
    }

    /** The tags at x, top one first. */
    private List<TagItem> itemsAt(float x) {
        List<TagItem> items = new ArrayList<>();
        if (timeLineValue == null) return items;
        for (int i = data.size() - 1; i >= 0; i--) {
            TagItem item = data.get(i);
            if (timeToX(item.getStartTime()) <= x && x <= timeToX(item.getEndTime())) items.add(item);
        }
        return items;
    }

    /** Takes a touch that starts on a tag and reports a tap; other touches go on to the timeline. */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return !itemsAt(downX).isEmpty();
            case MotionEvent.ACTION_UP:
                List<TagItem> items = itemsAt(event.getX());
                if (onItemClickListener != null && !items.isEmpty() && Math.abs(event.getX() - downX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    if (items.size() == 1) {
                        onItemClickListener.onItemClick(items.get(0));
                    } else {
                        onItemClickListener.onGroupClick(items, event.getX());
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
