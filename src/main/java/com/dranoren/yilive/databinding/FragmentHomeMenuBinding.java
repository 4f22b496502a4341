/*
 * Declares the drawer menu's binding: five views held as final fields that the constructor sets
 * once, and two variables, the MineFragment page and the MainMenuViewModel. Subclasses implement
 * the two setters; the getters only return the stored fields, which stay null until something
 * assigns them.
 */
package com.dranoren.yilive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dranoren.yilive.R;
import com.dranoren.yilive.module.main.MineFragment;
import com.dranoren.yilive.module.main.vm.MainMenuViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/** Binding of fragment_home_menu, the drawer menu: its views, the page and its view model. */
public abstract class FragmentHomeMenuBinding extends ViewDataBinding {
  public final TextView btnLogin;
  public final ImageView btnOpenVip;
  public final QMUIRadiusImageView imgUserLogo;
  public final TextView tvCurrentVersion;
  public final TextView tvOverTime;

  protected MineFragment mPage;
  protected MainMenuViewModel mViewModel;

  protected FragmentHomeMenuBinding(Object component, View root, int localFieldCount,
      TextView btnLogin, ImageView btnOpenVip, QMUIRadiusImageView imgUserLogo,
      TextView tvCurrentVersion, TextView tvOverTime) {
    super(component, root, localFieldCount);
    this.btnLogin = btnLogin;
    this.btnOpenVip = btnOpenVip;
    this.imgUserLogo = imgUserLogo;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvOverTime = tvOverTime;
  }

  /**
   * Abstract, so the layout's concrete binding decides what storing the page does.
   */
  public abstract void setPage(MineFragment page);

  public MineFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(MainMenuViewModel viewModel);

  public MainMenuViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * DataBindingUtil.inflate inflates fragment_home_menu and returns the binding that layout maps
   * to; when attachToRoot is true, the view is also added to root.
   */
  public static FragmentHomeMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home_menu, root, attachToRoot);
  }
}
