/*
 * Declares the drawing panel's binding: eight views held as final fields that the constructor sets
 * once, plus one variable, an ObservableField of DrawPaint. The subclass setter stores and
 * observes that field, and the getter reads it back.
 */
package com.dranoren.yilive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dranoren.yilive.R;
import paint.DrawPaint;

/**
 * Binding of dialog_show_line_panel, the drawing panel: its views and the selected paint, whose
 * size the size bar shows and sets.
 */
public abstract class DialogShowLinePanelBinding extends ViewDataBinding {
  public final TextView btnCancel;
  public final ImageView btnRubber;
  public final ImageView btnSepan;
  public final TextView btnSubmit;
  public final ImageView ivColorPane;
  public final LinearLayout llSelectColor;
  public final RecyclerView mListHorizontal;
  public final SeekBar sbSize;

  /**
   * Set by setSelectDrawPaint in DialogShowLinePanelBindingImpl. It stays null until then, so
   * getSelectDrawPaint can return null.
   */
  protected ObservableField<DrawPaint> mSelectDrawPaint;

  protected DialogShowLinePanelBinding(Object component, View root, int localFieldCount,
      TextView btnCancel, ImageView btnRubber, ImageView btnSepan, TextView btnSubmit,
      ImageView ivColorPane, LinearLayout llSelectColor, RecyclerView mListHorizontal,
      SeekBar sbSize) {
    // localFieldCount is the number of observed slots the base class keeps;
    // DialogShowLinePanelBindingImpl passes 1, for the paint field.
    super(component, root, localFieldCount);
    this.btnCancel = btnCancel;
    this.btnRubber = btnRubber;
    this.btnSepan = btnSepan;
    this.btnSubmit = btnSubmit;
    this.ivColorPane = ivColorPane;
    this.llSelectColor = llSelectColor;
    this.mListHorizontal = mListHorizontal;
    this.sbSize = sbSize;
  }

  /**
   * DialogShowLinePanelBindingImpl implements this and also observes the field, so a new paint put
   * into it refreshes the size bar.
   */
  public abstract void setSelectDrawPaint(ObservableField<DrawPaint> selectDrawPaint);

  public ObservableField<DrawPaint> getSelectDrawPaint() {
    return mSelectDrawPaint;
  }

  public static DialogShowLinePanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_show_line_panel, root, attachToRoot);
  }
}
