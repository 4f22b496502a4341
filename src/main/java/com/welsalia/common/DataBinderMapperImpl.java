/*
 * Turns a layout resource id and an inflated root view into that layout's binding. The resource id
 * is first mapped to a small internal number, and the root's tag must then name the expected
 * layout before the binding class is built. getLayoutId runs the other way, from a tag string to
 * the resource id.
 */
package com.welsalia.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.databinding.ItemVipBuyBindingImpl;
import com.welsalia.common.databinding.ItemWorkBindingImpl;

import java.util.HashMap;

/**
 * Data-binding mapper of the common module: maps its layouts, and the root tags that name them,
 * to their binding classes. Its resources are compiled into the app's R.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key, which the
   * check below reads as a layout outside this module.
   */
  private static final int LAYOUT_ITEMVIPBUY = 1;

  private static final int LAYOUT_ITEMWORK = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.item_vip_buy, LAYOUT_ITEMVIPBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.item_work, LAYOUT_ITEMWORK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ITEMVIPBUY: {
          // The tag check keeps a view inflated from another layout from being bound with this
          // layout's view ids; a wrong tag throws instead.
          if ("layout/item_vip_buy_0".equals(tag)) {
            return new ItemVipBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_buy is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMWORK: {
          if ("layout/item_work_0".equals(tag)) {
            return new ItemWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout id is not one of this module's.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag, like a null tag, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Holding the map in a nested class defers building it until getLayoutId first needs it.
   */
  private static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/item_vip_buy_0", com.dranoren.yilive.R.layout.item_vip_buy);
      sKeys.put("layout/item_work_0", com.dranoren.yilive.R.layout.item_work);
    }
  }
}
