// Stands in for the data-binding mapper of the com.rainy.dialog library (not served by any
// registry): it maps the one data-binding layout that library serves the app, dialog_alpha.
package com.rainy.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.dialog.databinding.DialogAlphaBindingImpl;

import java.util.HashMap;

/**
 * Data-binding mapper of the dialog library: maps its layouts, and the root tags that name them,
 * to their binding classes. Its resources are compiled into the app's R.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_DIALOGALPHA = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.dialog_alpha, LAYOUT_DIALOGALPHA);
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
        case LAYOUT_DIALOGALPHA: {
          if ("layout/dialog_alpha_0".equals(tag)) {
            return new DialogAlphaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alpha is invalid. Received: " + tag);
        }
      }
    }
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/dialog_alpha_0", com.dranoren.yilive.R.layout.dialog_alpha);
    }
  }
}
