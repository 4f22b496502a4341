/*
 * Typed handle for the photo detail layout. The constructor fixes the picture and root views, and
 * the page is kept in mClickListener. The abstract setter for it is left to the implementation,
 * and getClickListener reads it back. inflate goes through DataBindingUtil, which returns the
 * implementation for this layout.
 */
package com.dranoren.yilive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dranoren.yilive.R;
import com.dranoren.yilive.module.gifimages.PhotoDetailActivity;

/** Binding of activity_photo_detail: the picture, the root, and the page as click listener. */
public abstract class ActivityPhotoDetailBinding extends ViewDataBinding {
  public final ImageView ivPhoto;
  public final RelativeLayout rlRoot;

  /**
   * Null until setClickListener runs.
   */
  protected PhotoDetailActivity mClickListener;

  protected ActivityPhotoDetailBinding(Object component, View root, int localFieldCount,
      ImageView ivPhoto, RelativeLayout rlRoot) {
    super(component, root, localFieldCount);
    this.ivPhoto = ivPhoto;
    this.rlRoot = rlRoot;
  }

  public abstract void setClickListener(PhotoDetailActivity clickListener);

  public PhotoDetailActivity getClickListener() {
    return mClickListener;
  }

  public static ActivityPhotoDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_photo_detail, root, attachToRoot);
  }
}
