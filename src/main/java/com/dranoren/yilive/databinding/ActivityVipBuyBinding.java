/*
 * Typed handle for the VIP purchase layout. The constructor fixes seven views as public final
 * fields. The page and view model sit in protected fields: their abstract setters are left to the
 * implementation, and the getters read them back. inflate goes through DataBindingUtil, which
 * returns the implementation registered for activity_vip_buy.
 */
package com.dranoren.yilive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dranoren.yilive.R;
import com.dranoren.yilive.module.vip.VipBuyActivity;
import com.dranoren.yilive.module.vip.VipBuyViewModel;

/** Binding of activity_vip_buy: the purchase page's views, the page and its view model. */
public abstract class ActivityVipBuyBinding extends ViewDataBinding {
  public final LinearLayout aliPay;
  public final VideoView mVideoView;
  public final RecyclerView priceRecyclerView;
  public final TextView protocol;
  public final TextView tvTips;
  public final TextView tvPayMoney;
  public final LinearLayout wechatPay;

  /**
   * Null until the setters run; the getters return the last value set.
   */
  protected VipBuyActivity mPage;
  protected VipBuyViewModel mViewModel;

  /**
   * aliPay and wechatPay share a type, as do the three TextViews. A swapped argument would still
   * compile but bind the wrong view.
   */
  protected ActivityVipBuyBinding(Object component, View root, int localFieldCount,
      LinearLayout aliPay, VideoView mVideoView, RecyclerView priceRecyclerView, TextView protocol,
      TextView tvTips, TextView tvPayMoney, LinearLayout wechatPay) {
    super(component, root, localFieldCount);
    this.aliPay = aliPay;
    this.mVideoView = mVideoView;
    this.priceRecyclerView = priceRecyclerView;
    this.protocol = protocol;
    this.tvTips = tvTips;
    this.tvPayMoney = tvPayMoney;
    this.wechatPay = wechatPay;
  }

  public abstract void setPage(VipBuyActivity page);

  public VipBuyActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(VipBuyViewModel viewModel);

  public VipBuyViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityVipBuyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_vip_buy, root, attachToRoot);
  }
}
