/*
 * Declares the typed handle for the two-GIF merge layout. The constructor takes the views the
 * implementation found and keeps them in public final fields. The page and view model sit in
 * protected fields: the abstract setters are left for the implementation to write, and the getters
 * read them back. Callers build it through inflate, which goes through DataBindingUtil so that the
 * implementation registered for this layout is what comes back.
 */
package com.dranoren.yilive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dranoren.yilive.R;
import com.dranoren.yilive.module.gifimages.GifImageActivity;
import com.dranoren.yilive.module.gifimages.vm.GifImageViewModel;

/**
 * Binding of activity_gif_image (merging two GIFs): its views, the page as click listener and the
 * view model.
 */
public abstract class ActivityGifImageBinding extends ViewDataBinding {
  public final ImageView btnBack;
  public final TextView ivStep;
  public final ImageView ivOneImage;
  public final ImageView ivTwoImage;
  public final LinearLayout llSelect;
  public final ConstraintLayout rg;

  /**
   * Null until setClickListener runs; the getters return whatever was set last, including null.
   */
  protected GifImageActivity mClickListener;
  protected GifImageViewModel mViewModel;

  /**
   * localFieldCount goes to ViewDataBinding as the number of observed fields the implementation
   * listens to.
   */
  protected ActivityGifImageBinding(Object component, View root, int localFieldCount,
      ImageView btnBack, TextView ivStep, ImageView ivOneImage, ImageView ivTwoImage,
      LinearLayout llSelect, ConstraintLayout rg) {
    super(component, root, localFieldCount);
    this.btnBack = btnBack;
    this.ivStep = ivStep;
    this.ivOneImage = ivOneImage;
    this.ivTwoImage = ivTwoImage;
    this.llSelect = llSelect;
    this.rg = rg;
  }

  public abstract void setClickListener(GifImageActivity clickListener);

  public GifImageActivity getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(GifImageViewModel viewModel);

  public GifImageViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityGifImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_gif_image, root, attachToRoot);
  }
}
