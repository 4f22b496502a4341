/*
 * Holds the main screen's views as public final fields, filled once by the constructor. The page
 * and view model sit in protected fields. The abstract setters that write them are left to the
 * implementation, and the getters only read the fields back. inflate goes through DataBindingUtil,
 * so the object it returns is the implementation that the mapper registers for activity_main.
 */
package com.dranoren.yilive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dranoren.yilive.R;
import com.dranoren.yilive.module.main.MainActivity;
import com.dranoren.yilive.module.main.vm.MainViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Binding of activity_main: the main screen's views, its page and its view model. Java, so that
 * Kotlin callers can write {@code binding.page = this}.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  public final TextView btnMore;
  public final DrawerLayout drawerLayout;
  public final RecyclerView imgList;
  public final QMUIRadiusImageView imgUserLogo;
  public final ImageView ivVipLogo;
  public final ConstraintLayout layoutContent;
  public final VideoView mVideoView;
  public final FrameLayout layoutFragment;
  public final RelativeLayout rlTitle;
  public final TextView tvPj;

  /**
   * Null until the setters run; getPage and getViewModel return the last value set.
   */
  protected MainActivity mPage;
  protected MainViewModel mViewModel;

  /**
   * The view arguments must come in the order the implementation passes them. Several share a
   * type, so swapping two would still compile but bind the wrong view.
   */
  protected ActivityMainBinding(Object component, View root, int localFieldCount, TextView btnMore,
      DrawerLayout drawerLayout, RecyclerView imgList, QMUIRadiusImageView imgUserLogo,
      ImageView ivVipLogo, ConstraintLayout layoutContent, VideoView mVideoView,
      FrameLayout layoutFragment, RelativeLayout rlTitle, TextView tvPj) {
    super(component, root, localFieldCount);
    this.btnMore = btnMore;
    this.drawerLayout = drawerLayout;
    this.imgList = imgList;
    this.imgUserLogo = imgUserLogo;
    this.ivVipLogo = ivVipLogo;
    this.layoutContent = layoutContent;
    this.mVideoView = mVideoView;
    this.layoutFragment = layoutFragment;
    this.rlTitle = rlTitle;
    this.tvPj = tvPj;
  }

  public abstract void setPage(MainActivity page);

  public MainActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(MainViewModel viewModel);

  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the inflated view is not added to root; root only supplies layout
   * parameters.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot);
  }
}
