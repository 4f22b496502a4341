// Stands in for com.sam.video.timeline's frame list (the `rvFrame` RecyclerView), which no registry serves.
package com.sam.video.timeline.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import timeline.SelectRange;

/**
 * The row of video frames under the timeline: each clip's kept part cut into frames of one frame
 * width at the current scale, scrolled so the cursor time sits at the left padding. A user scroll
 * sets the time; a time change scrolls the row.
 */
public class VideoFrameRecyclerView extends RecyclerView implements TimeLineValue.TimeLineView {
    private List<SelectRange> videoData;
    private TimeLineValue timeLineValue;
    private final List<Frame> frames = new ArrayList<>();
    private final int halfDurationSpace;
    private final AvFrameHelper avFrameHelper = new AvFrameHelper();
    private boolean hasBorder = true;
    private boolean updateWhenIdle;

    public VideoFrameRecyclerView(Context context) {
        this(context, null);
    }

    public VideoFrameRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        halfDurationSpace = Math.round(getResources().getDisplayMetrics().density);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setClipToPadding(false);
        setAdapter(new FrameAdapter());
        addItemDecoration(new ClipDecoration());
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (getScrollState() == SCROLL_STATE_IDLE || !(getParent() instanceof ZoomFrameLayout)) return;
                Long time = cursorTime();
                if (time != null) ((ZoomFrameLayout) getParent()).updateTimeByScroll(time);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == SCROLL_STATE_IDLE && updateWhenIdle) updateTime();
            }
        });
    }

    public List<SelectRange> getVideoData() {
        return videoData;
    }

    public void setVideoData(List<SelectRange> data) {
        videoData = data;
    }

    @Override
    public TimeLineValue getTimeLineValue() {
        return timeLineValue;
    }

    @Override
    public void setTimeLineValue(TimeLineValue value) {
        timeLineValue = value;
    }

    /** Half the gap drawn between two clips, px. */
    public int getHalfDurationSpace() {
        return halfDurationSpace;
    }

    /** Draws a border round each clip. */
    public void setHasBorder(boolean border) {
        hasBorder = border;
        invalidate();
    }

    /** Loads the frame pictures. */
    public AvFrameHelper getAvFrameHelper() {
        return avFrameHelper;
    }

    /** Cuts the clips into frames again (clips or scale changed) and scrolls to the time. */
    @SuppressWarnings("NotifyDataSetChanged")
    public void refreshFrames() {
        frames.clear();
        if (timeLineValue != null && videoData != null) {
            long frameMs = Math.max(1L, timeLineValue.px2time(timeLineValue.getFrameWidth()));
            long offset = 0;
            for (SelectRange clip : videoData) {
                long length = clip.getEndTime() - clip.getStartTime();
                for (long t = 0; t < length; t += frameMs) {
                    long end = Math.min(t + frameMs, length);
                    int width = Math.round(timeLineValue.time2px(offset + end))
                            - Math.round(timeLineValue.time2px(offset + t));
                    frames.add(new Frame(clip, offset + t, clip.getStartTime() + t, width, t == 0));
                }
                offset += length;
            }
        }
        getAdapter().notifyDataSetChanged();
        updateTime();
    }

    @Override
    public void scaleChange() {
        refreshFrames();
    }

    /** Scrolls so the time sits at the left padding; waits for a running scroll to end. */
    @Override
    public void updateTime() {
        if (frames.isEmpty() || timeLineValue == null) return;
        if (getScrollState() != SCROLL_STATE_IDLE) {
            updateWhenIdle = true;
            return;
        }
        updateWhenIdle = false;
        long time = timeLineValue.getTime();
        int index = frames.size() - 1;
        while (index > 0 && frames.get(index).start > time) index--;
        Frame frame = frames.get(index);
        int offset = Math.round(timeLineValue.time2px(time)) - Math.round(timeLineValue.time2px(frame.start));
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(index, -offset);
    }

    /** The clip shown at x, or null over no frame. */
    public SelectRange getClipAt(float x) {
        View child = findChildViewUnder(x, getHeight() / 2f);
        int position = child == null ? NO_POSITION : getChildAdapterPosition(child);
        return position == NO_POSITION ? null : frames.get(position).clip;
    }

    /** Time under the left padding, from the frame there. */
    private Long cursorTime() {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = getChildAdapterPosition(child);
            if (position == NO_POSITION) continue;
            if (x >= child.getLeft() && x < child.getRight()) {
                return frames.get(position).start + timeLineValue.px2time(x - child.getLeft());
            }
            if (position == frames.size() - 1 && x >= child.getRight()) return timeLineValue.getDuration();
            if (position == 0 && x < child.getLeft()) return 0L;
        }
        return null;
    }

    /** One frame: its clip, where it starts on the timeline, which moment of the file it shows. */
    private static final class Frame {
        final SelectRange clip;
        final long start;
        final long fileTime;
        final int width;
        final boolean first;

        Frame(SelectRange clip, long start, long fileTime, int width, boolean first) {
            this.clip = clip;
            this.start = start;
            this.fileTime = fileTime;
            this.width = width;
            this.first = first;
        }
    }

    /** Loads a video's picture at a moment into a frame (Glide decodes it from the file). */
    public static final class AvFrameHelper {
        public void load(ImageView view, String path, long timeMs) {
            Glide.with(view).load(path).frame(timeMs * 1000).centerCrop().into(view);
        }
    }

    private final class FrameAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Frame frame = frames.get(position);
            holder.itemView.getLayoutParams().width = frame.width;
            avFrameHelper.load((ImageView) holder.itemView, frame.clip.getPath(), frame.fileTime);
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }

    /** Draws the gap at each clip's start and, with a border, a frame round each clip. */
    private final class ClipDecoration extends ItemDecoration {
        private final Paint gap = new Paint();
        private final Paint border = new Paint();

        ClipDecoration() {
            gap.setColor(Color.BLACK);
            border.setColor(Color.WHITE);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(halfDurationSpace * 2);
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
            SelectRange clip = null;
            float left = 0, right = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int position = getChildAdapterPosition(child);
                if (position == NO_POSITION) continue;
                Frame frame = frames.get(position);
                if (frame.first && position > 0) {
                    c.drawRect(child.getLeft() - halfDurationSpace, child.getTop(),
                            child.getLeft() + halfDurationSpace, child.getBottom(), gap);
                }
                if (frame.clip != clip) {
                    if (clip != null && hasBorder) drawBorder(c, left, right);
                    clip = frame.clip;
                    left = child.getLeft();
                }
                right = child.getRight();
            }
            if (clip != null && hasBorder) drawBorder(c, left, right);
        }

        private void drawBorder(Canvas c, float left, float right) {
            c.drawRect(left + halfDurationSpace, halfDurationSpace, right - halfDurationSpace,
                    getHeight() - halfDurationSpace, border);
        }
    }
}
