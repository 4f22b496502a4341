package com.dranoren.yilive;

/**
 * Binding variable ids, the same numbers as DataBinderMapperImpl.InnerBrLookup. Zero, "_all",
 * stands for every property of an observed object.
 */
public class BR {
  /**
   * These ids must match DataBinderMapperImpl.InnerBrLookup. setVariable compares against these
   * constants, so changing one number changes which variable gets set.
   */
  public static final int _all = 0;

  public static final int checkedItem = 1;

  public static final int clickListener = 2;

  public static final int drawable = 3;

  public static final int imagePath = 4;

  public static final int item = 5;

  public static final int loadMoreState = 6;

  public static final int onClickBack = 7;

  public static final int onClickCancel = 8;

  public static final int onClickConfirm = 9;

  public static final int onClickJump = 10;

  public static final int page = 11;

  public static final int rightText = 12;

  public static final int selectDrawPaint = 13;

  public static final int title = 14;

  public static final int url = 15;

  public static final int viewModel = 16;

  public static final int vm = 17;
}
