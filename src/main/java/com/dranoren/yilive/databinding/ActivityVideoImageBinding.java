/*
 * Typed handle for the video-to-GIF layout. The constructor takes sixteen arguments, fifteen views
 * and the included drawing panel's binding, and stores them in public final fields. The page and
 * view model sit in protected fields: their abstract setters are left to the implementation, and
 * the getters read them back. inflate goes through DataBindingUtil, which returns the
 * implementation registered for activity_video_image.
 */
package com.dranoren.yilive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dranoren.yilive.R;
import com.dranoren.yilive.module.gifimages.VideoImageActivity;
import com.dranoren.yilive.module.gifimages.vm.VideoImageViewModel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sam.video.timeline.widget.RulerView;
import com.sam.video.timeline.widget.SelectAreaView;
import com.sam.video.timeline.widget.TagLineView;
import com.sam.video.timeline.widget.VideoFrameRecyclerView;
import com.sam.video.timeline.widget.ZoomFrameLayout;
import com.welsalia.sticker.StickerView;
import drawboard.DrawBoardView;

/**
 * Binding of activity_video_image (GIF from a video): the player, sticker and drawing layers, the
 * timeline views, the included drawing panel, the page as click listener and the view model.
 */
public abstract class ActivityVideoImageBinding extends ViewDataBinding {
  public final ImageView btnBack;
  public final ImageView btnPlay;
  public final TextView btnSave;
  public final ConstraintLayout clRoot;
  public final ConstraintLayout clStickerView;
  /**
   * The included panel's own binding. The implementation registers it as a contained binding, so
   * its rebinds and lifecycle owner follow this one.
   */
  public final DialogShowLinePanelBinding dialogShowLinePanel;
  public final DrawBoardView drawBoardView;
  public final ImageView ivRemove;
  public final PlayerView mVideoView;
  public final RulerView rulerView;
  public final VideoFrameRecyclerView rvFrame;
  public final SelectAreaView selectAreaView;
  public final StickerView stickerView;
  public final TagLineView tagView;
  public final TextView tvTrimmed;
  public final ZoomFrameLayout zoomFrameLayout;

  /**
   * Null until the setters run; the getters return the last value set.
   */
  protected VideoImageActivity mClickListener;
  protected VideoImageViewModel mViewModel;

  /**
   * Several parameters share a type (ImageView, TextView, ConstraintLayout). A swap in the
   * implementation's argument order would still compile but bind the wrong view.
   */
  protected ActivityVideoImageBinding(Object component, View root, int localFieldCount,
      ImageView btnBack, ImageView btnPlay, TextView btnSave, ConstraintLayout clRoot,
      ConstraintLayout clStickerView, DialogShowLinePanelBinding dialogShowLinePanel,
      DrawBoardView drawBoardView, ImageView ivRemove, PlayerView mVideoView, RulerView rulerView,
      VideoFrameRecyclerView rvFrame, SelectAreaView selectAreaView, StickerView stickerView,
      TagLineView tagView, TextView tvTrimmed, ZoomFrameLayout zoomFrameLayout) {
    super(component, root, localFieldCount);
    this.btnBack = btnBack;
    this.btnPlay = btnPlay;
    this.btnSave = btnSave;
    this.clRoot = clRoot;
    this.clStickerView = clStickerView;
    this.dialogShowLinePanel = dialogShowLinePanel;
    this.drawBoardView = drawBoardView;
    this.ivRemove = ivRemove;
    this.mVideoView = mVideoView;
    this.rulerView = rulerView;
    this.rvFrame = rvFrame;
    this.selectAreaView = selectAreaView;
    this.stickerView = stickerView;
    this.tagView = tagView;
    this.tvTrimmed = tvTrimmed;
    this.zoomFrameLayout = zoomFrameLayout;
  }

  public abstract void setClickListener(VideoImageActivity clickListener);

  public VideoImageActivity getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(VideoImageViewModel viewModel);

  public VideoImageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the view is not added to root, which only supplies layout parameters.
   */
  public static ActivityVideoImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_video_image, root, attachToRoot);
  }
}
