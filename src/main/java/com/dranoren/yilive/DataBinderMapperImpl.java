/*
 * Maps Android layout resource ids and layout root tags to the binding classes that wrap inflated
 * views, acting as this module's mapper for the data binding runtime. The static table
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small local id. The single-view
 * getDataBinder switches on that local id, checks the root view's tag string and builds the
 * matching binding. getLayoutId runs the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads names of bindable ids from InnerBrLookup.
 * collectDependencies returns the mappers of other modules, for layouts not listed here, and the
 * three lookup tables are filled in static initializers before any method reads them.
 */
package com.dranoren.yilive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranoren.yilive.databinding.ActivityBaseImageProcessingBindingImpl;
import com.dranoren.yilive.databinding.ActivityBuyVipBindingImpl;
import com.dranoren.yilive.databinding.ActivityGifImageBindingImpl;
import com.dranoren.yilive.databinding.ActivityGuideBindingImpl;
import com.dranoren.yilive.databinding.ActivityMainBindingImpl;
import com.dranoren.yilive.databinding.ActivityMyGifImageBindingImpl;
import com.dranoren.yilive.databinding.ActivityOldMainBindingImpl;
import com.dranoren.yilive.databinding.ActivityPhotoDetailBindingImpl;
import com.dranoren.yilive.databinding.ActivityPreviewBindingImpl;
import com.dranoren.yilive.databinding.ActivityVideoImageBindingImpl;
import com.dranoren.yilive.databinding.ActivityVipBuyBindingImpl;
import com.dranoren.yilive.databinding.DialogInputBindingImpl;
import com.dranoren.yilive.databinding.DialogLookPhotoBindingImpl;
import com.dranoren.yilive.databinding.DialogPayVipBindingImpl;
import com.dranoren.yilive.databinding.DialogShowCirclePercentBarBindingImpl;
import com.dranoren.yilive.databinding.DialogShowColorBindingImpl;
import com.dranoren.yilive.databinding.DialogShowColorPanelBindingImpl;
import com.dranoren.yilive.databinding.DialogShowImageListBindingImpl;
import com.dranoren.yilive.databinding.DialogShowImageTypeBindingImpl;
import com.dranoren.yilive.databinding.DialogShowLinePanelBindingImpl;
import com.dranoren.yilive.databinding.DialogShowMessageBindingImpl;
import com.dranoren.yilive.databinding.DialogShowVideoSpeedBindingImpl;
import com.dranoren.yilive.databinding.DialogVipBuyBindingImpl;
import com.dranoren.yilive.databinding.FragmentHomeBindingImpl;
import com.dranoren.yilive.databinding.FragmentHomeMenuBindingImpl;
import com.dranoren.yilive.databinding.FragmentMineBindingImpl;
import com.dranoren.yilive.databinding.FragmentWorkListBindingImpl;
import com.dranoren.yilive.databinding.IncludeImageMattingCompareBindingImpl;
import com.dranoren.yilive.databinding.IncludeImageMattingSaveBindingImpl;
import com.dranoren.yilive.databinding.IncludeImageStickerBindingImpl;
import com.dranoren.yilive.databinding.IncludeMineItemBindingImpl;
import com.dranoren.yilive.databinding.InflateImageCompressBindingImpl;
import com.dranoren.yilive.databinding.InflateImageCropBindingImpl;
import com.dranoren.yilive.databinding.InflateImageImprovePixelBindingImpl;
import com.dranoren.yilive.databinding.InflateImageMattingBindingImpl;
import com.dranoren.yilive.databinding.InflateImageResizeBindingImpl;
import com.dranoren.yilive.databinding.InflateImageScaleBindingImpl;
import com.dranoren.yilive.databinding.InflateImageStickerBindingImpl;
import com.dranoren.yilive.databinding.InflateImageWebpageConvertBindingImpl;
import com.dranoren.yilive.databinding.ItemBannerGuideBindingImpl;
import com.dranoren.yilive.databinding.ItemColorBindingImpl;
import com.dranoren.yilive.databinding.ItemDialogShowImageListBindingImpl;
import com.dranoren.yilive.databinding.ItemGoodBindingImpl;
import com.dranoren.yilive.databinding.ItemImagesBindingImpl;
import com.dranoren.yilive.databinding.ItemMyGifImagesBindingImpl;
import com.dranoren.yilive.databinding.ItemPanelColorBindingImpl;
import com.dranoren.yilive.databinding.ItemVipBindingImpl;
import com.dranoren.yilive.databinding.ItemVipScrollerBindingImpl;
import com.dranoren.yilive.databinding.ItemWorkListBindingImpl;
import com.dranoren.yilive.databinding.MergeImageProcessingImageCropBindingImpl;
import com.dranoren.yilive.databinding.MergeImageProcessingImageViewBindingImpl;
import com.dranoren.yilive.databinding.MergeImageProcessingPhotoViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, and every method reads only static tables, so any number of instances
 * behave alike. Adding a layout takes five matching edits: an import, a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup. If the switch case is missing, that layout resolves to null. If the tag
 * entry is missing, getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 52, in the alphabetical order of the layout names. None is 0,
   * because SparseIntArray.get returns 0 for a missing key and getDataBinder treats any value not
   * above 0 as a layout that is not listed here.
   */
  private static final int LAYOUT_ACTIVITYBASEIMAGEPROCESSING = 1;

  private static final int LAYOUT_ACTIVITYBUYVIP = 2;

  private static final int LAYOUT_ACTIVITYGIFIMAGE = 3;

  private static final int LAYOUT_ACTIVITYGUIDE = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMYGIFIMAGE = 6;

  private static final int LAYOUT_ACTIVITYOLDMAIN = 7;

  private static final int LAYOUT_ACTIVITYPHOTODETAIL = 8;

  private static final int LAYOUT_ACTIVITYPREVIEW = 9;

  private static final int LAYOUT_ACTIVITYVIDEOIMAGE = 10;

  private static final int LAYOUT_ACTIVITYVIPBUY = 11;

  private static final int LAYOUT_DIALOGINPUT = 12;

  private static final int LAYOUT_DIALOGLOOKPHOTO = 13;

  private static final int LAYOUT_DIALOGPAYVIP = 14;

  private static final int LAYOUT_DIALOGSHOWCIRCLEPERCENTBAR = 15;

  private static final int LAYOUT_DIALOGSHOWCOLOR = 16;

  private static final int LAYOUT_DIALOGSHOWCOLORPANEL = 17;

  private static final int LAYOUT_DIALOGSHOWIMAGELIST = 18;

  private static final int LAYOUT_DIALOGSHOWIMAGETYPE = 19;

  private static final int LAYOUT_DIALOGSHOWLINEPANEL = 20;

  private static final int LAYOUT_DIALOGSHOWMESSAGE = 21;

  private static final int LAYOUT_DIALOGSHOWVIDEOSPEED = 22;

  private static final int LAYOUT_DIALOGVIPBUY = 23;

  private static final int LAYOUT_FRAGMENTHOME = 24;

  private static final int LAYOUT_FRAGMENTHOMEMENU = 25;

  private static final int LAYOUT_FRAGMENTMINE = 26;

  private static final int LAYOUT_FRAGMENTWORKLIST = 27;

  private static final int LAYOUT_INCLUDEIMAGEMATTINGCOMPARE = 28;

  private static final int LAYOUT_INCLUDEIMAGEMATTINGSAVE = 29;

  private static final int LAYOUT_INCLUDEIMAGESTICKER = 30;

  private static final int LAYOUT_INCLUDEMINEITEM = 31;

  private static final int LAYOUT_INFLATEIMAGECOMPRESS = 32;

  private static final int LAYOUT_INFLATEIMAGECROP = 33;

  private static final int LAYOUT_INFLATEIMAGEIMPROVEPIXEL = 34;

  private static final int LAYOUT_INFLATEIMAGEMATTING = 35;

  private static final int LAYOUT_INFLATEIMAGERESIZE = 36;

  private static final int LAYOUT_INFLATEIMAGESCALE = 37;

  private static final int LAYOUT_INFLATEIMAGESTICKER = 38;

  private static final int LAYOUT_INFLATEIMAGEWEBPAGECONVERT = 39;

  private static final int LAYOUT_ITEMBANNERGUIDE = 40;

  private static final int LAYOUT_ITEMCOLOR = 41;

  private static final int LAYOUT_ITEMDIALOGSHOWIMAGELIST = 42;

  private static final int LAYOUT_ITEMGOOD = 43;

  private static final int LAYOUT_ITEMIMAGES = 44;

  private static final int LAYOUT_ITEMMYGIFIMAGES = 45;

  private static final int LAYOUT_ITEMPANELCOLOR = 46;

  private static final int LAYOUT_ITEMVIP = 47;

  private static final int LAYOUT_ITEMVIPSCROLLER = 48;

  private static final int LAYOUT_ITEMWORKLIST = 49;

  private static final int LAYOUT_MERGEIMAGEPROCESSINGIMAGECROP = 50;

  private static final int LAYOUT_MERGEIMAGEPROCESSINGIMAGEVIEW = 51;

  private static final int LAYOUT_MERGEIMAGEPROCESSINGPHOTOVIEW = 52;

  /**
   * Keyed by the R.layout resource id, with the LAYOUT_ constant as the value. The capacity of 52
   * equals the number of puts below, so the backing arrays never grow. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so a lookup among 52 keys takes about six
   * comparisons, since log2 52 is about 5.7. The field is public and the array is mutable, so a
   * put from elsewhere changes what getDataBinder resolves.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Runs once, at class initialization, before any getDataBinder call can read the table. Each
    // resource id appears once, so no put overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.activity_base_image_processing, LAYOUT_ACTIVITYBASEIMAGEPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.activity_buy_vip, LAYOUT_ACTIVITYBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.activity_gif_image, LAYOUT_ACTIVITYGIFIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.activity_my_gif_image, LAYOUT_ACTIVITYMYGIFIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.activity_old_main, LAYOUT_ACTIVITYOLDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.activity_photo_detail, LAYOUT_ACTIVITYPHOTODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.activity_video_image, LAYOUT_ACTIVITYVIDEOIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.activity_vip_buy, LAYOUT_ACTIVITYVIPBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.dialog_look_photo, LAYOUT_DIALOGLOOKPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.dialog_pay_vip, LAYOUT_DIALOGPAYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.dialog_show_circle_percent_bar, LAYOUT_DIALOGSHOWCIRCLEPERCENTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.dialog_show_color, LAYOUT_DIALOGSHOWCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.dialog_show_color_panel, LAYOUT_DIALOGSHOWCOLORPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.dialog_show_image_list, LAYOUT_DIALOGSHOWIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.dialog_show_image_type, LAYOUT_DIALOGSHOWIMAGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.dialog_show_line_panel, LAYOUT_DIALOGSHOWLINEPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.dialog_show_message, LAYOUT_DIALOGSHOWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.dialog_show_video_speed, LAYOUT_DIALOGSHOWVIDEOSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.dialog_vip_buy, LAYOUT_DIALOGVIPBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.fragment_home_menu, LAYOUT_FRAGMENTHOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.fragment_work_list, LAYOUT_FRAGMENTWORKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.include_image_matting_compare, LAYOUT_INCLUDEIMAGEMATTINGCOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.include_image_matting_save, LAYOUT_INCLUDEIMAGEMATTINGSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.include_image_sticker, LAYOUT_INCLUDEIMAGESTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.include_mine_item, LAYOUT_INCLUDEMINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.inflate_image_compress, LAYOUT_INFLATEIMAGECOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.inflate_image_crop, LAYOUT_INFLATEIMAGECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.inflate_image_improve_pixel, LAYOUT_INFLATEIMAGEIMPROVEPIXEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.inflate_image_matting, LAYOUT_INFLATEIMAGEMATTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.inflate_image_resize, LAYOUT_INFLATEIMAGERESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.inflate_image_scale, LAYOUT_INFLATEIMAGESCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.inflate_image_sticker, LAYOUT_INFLATEIMAGESTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.inflate_image_webpage_convert, LAYOUT_INFLATEIMAGEWEBPAGECONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.item_banner_guide, LAYOUT_ITEMBANNERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.item_color, LAYOUT_ITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.item_dialog_show_image_list, LAYOUT_ITEMDIALOGSHOWIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.item_images, LAYOUT_ITEMIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.item_my_gif_images, LAYOUT_ITEMMYGIFIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.item_panel_color, LAYOUT_ITEMPANELCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.item_vip, LAYOUT_ITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.item_vip_scroller, LAYOUT_ITEMVIPSCROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.item_work_list, LAYOUT_ITEMWORKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.merge_image_processing_image_crop, LAYOUT_MERGEIMAGEPROCESSINGIMAGECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.merge_image_processing_image_view, LAYOUT_MERGEIMAGEPROCESSINGIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranoren.yilive.R.layout.merge_image_processing_photo_view, LAYOUT_MERGEIMAGEPROCESSINGPHOTOVIEW);
  }

  /**
   * Resolves a binding for a single inflated root view in three steps. It turns the resource id
   * into a local id through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root tag is not null, then
   * uses a switch to compare the tag with the one string expected for that layout. A match
   * constructs the binding over the view, a known layout with a different tag throws
   * IllegalArgumentException, and an unknown layout returns null. For example, R.layout.item_vip
   * gives local id 47, and the tag "layout/item_vip_0" then yields a new ItemVipBindingImpl.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module, or any id not put into the table, reads back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids put into the table pass this test, so views of other modules' layouts skip the tag
    // check and reach the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed here, so an untagged view of a
      // layout from elsewhere does not throw.
      final Object tag = view.getTag();
      // A known layout whose root has no tag ends in a RuntimeException rather than null, so the
      // caller gets a failure instead of a missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case handles exactly one local id and either returns or throws, so no case falls
      // through to the next. The switch has no default, so a local id without a case leaves the
      // switch and returns null.
      switch(localizedLayoutId) {
        // Case labels are the LAYOUT_ constants rather than R.layout values, so the switch works
        // on the dense range 1 to 52 that the table produces.
        case  LAYOUT_ACTIVITYBASEIMAGEPROCESSING: {
          // The literal sits on the left of equals, so a tag that is not a String, such as an
          // Integer, compares false and reaches the exception below rather than causing a
          // ClassCastException. Each case accepts only the "_0" form of its layout's tag.
          if ("layout/activity_base_image_processing_0".equals(tag)) {
            // The caller's component goes to the constructor unchanged, together with the tagged
            // root view.
            return new ActivityBaseImageProcessingBindingImpl(component, view);
          }
          // The received tag is concatenated into the message, so a tag from another layout, such
          // as "layout/activity_main_0", shows up verbatim.
          throw new IllegalArgumentException("The tag for activity_base_image_processing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYVIP: {
          if ("layout/activity_buy_vip_0".equals(tag)) {
            return new ActivityBuyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFIMAGE: {
          if ("layout/activity_gif_image_0".equals(tag)) {
            return new ActivityGifImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gif_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGIFIMAGE: {
          if ("layout/activity_my_gif_image_0".equals(tag)) {
            return new ActivityMyGifImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_gif_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOLDMAIN: {
          if ("layout/activity_old_main_0".equals(tag)) {
            return new ActivityOldMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_old_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTODETAIL: {
          if ("layout/activity_photo_detail_0".equals(tag)) {
            return new ActivityPhotoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOIMAGE: {
          if ("layout/activity_video_image_0".equals(tag)) {
            return new ActivityVideoImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPBUY: {
          if ("layout/activity_vip_buy_0".equals(tag)) {
            return new ActivityVipBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOOKPHOTO: {
          if ("layout/dialog_look_photo_0".equals(tag)) {
            return new DialogLookPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_look_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYVIP: {
          if ("layout/dialog_pay_vip_0".equals(tag)) {
            return new DialogPayVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWCIRCLEPERCENTBAR: {
          if ("layout/dialog_show_circle_percent_bar_0".equals(tag)) {
            return new DialogShowCirclePercentBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_circle_percent_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWCOLOR: {
          if ("layout/dialog_show_color_0".equals(tag)) {
            return new DialogShowColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_color is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWCOLORPANEL: {
          if ("layout/dialog_show_color_panel_0".equals(tag)) {
            return new DialogShowColorPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_color_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWIMAGELIST: {
          if ("layout/dialog_show_image_list_0".equals(tag)) {
            return new DialogShowImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWIMAGETYPE: {
          if ("layout/dialog_show_image_type_0".equals(tag)) {
            return new DialogShowImageTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_image_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWLINEPANEL: {
          if ("layout/dialog_show_line_panel_0".equals(tag)) {
            return new DialogShowLinePanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_line_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWMESSAGE: {
          if ("layout/dialog_show_message_0".equals(tag)) {
            return new DialogShowMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWVIDEOSPEED: {
          if ("layout/dialog_show_video_speed_0".equals(tag)) {
            return new DialogShowVideoSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_video_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPBUY: {
          if ("layout/dialog_vip_buy_0".equals(tag)) {
            return new DialogVipBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMENU: {
          if ("layout/fragment_home_menu_0".equals(tag)) {
            return new FragmentHomeMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKLIST: {
          if ("layout/fragment_work_list_0".equals(tag)) {
            return new FragmentWorkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEIMAGEMATTINGCOMPARE: {
          if ("layout/include_image_matting_compare_0".equals(tag)) {
            return new IncludeImageMattingCompareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_image_matting_compare is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEIMAGEMATTINGSAVE: {
          if ("layout/include_image_matting_save_0".equals(tag)) {
            return new IncludeImageMattingSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_image_matting_save is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEIMAGESTICKER: {
          if ("layout/include_image_sticker_0".equals(tag)) {
            return new IncludeImageStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_image_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMINEITEM: {
          if ("layout/include_mine_item_0".equals(tag)) {
            return new IncludeMineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_mine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEIMAGECOMPRESS: {
          if ("layout/inflate_image_compress_0".equals(tag)) {
            return new InflateImageCompressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_image_compress is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEIMAGECROP: {
          if ("layout/inflate_image_crop_0".equals(tag)) {
            return new InflateImageCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_image_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEIMAGEIMPROVEPIXEL: {
          if ("layout/inflate_image_improve_pixel_0".equals(tag)) {
            return new InflateImageImprovePixelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_image_improve_pixel is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEIMAGEMATTING: {
          if ("layout/inflate_image_matting_0".equals(tag)) {
            return new InflateImageMattingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_image_matting is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEIMAGERESIZE: {
          if ("layout/inflate_image_resize_0".equals(tag)) {
            return new InflateImageResizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_image_resize is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEIMAGESCALE: {
          if ("layout/inflate_image_scale_0".equals(tag)) {
            return new InflateImageScaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_image_scale is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEIMAGESTICKER: {
          if ("layout/inflate_image_sticker_0".equals(tag)) {
            return new InflateImageStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_image_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_INFLATEIMAGEWEBPAGECONVERT: {
          if ("layout/inflate_image_webpage_convert_0".equals(tag)) {
            return new InflateImageWebpageConvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inflate_image_webpage_convert is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNERGUIDE: {
          if ("layout/item_banner_guide_0".equals(tag)) {
            return new ItemBannerGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLOR: {
          if ("layout/item_color_0".equals(tag)) {
            return new ItemColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSHOWIMAGELIST: {
          if ("layout/item_dialog_show_image_list_0".equals(tag)) {
            return new ItemDialogShowImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_show_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGES: {
          if ("layout/item_images_0".equals(tag)) {
            return new ItemImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYGIFIMAGES: {
          if ("layout/item_my_gif_images_0".equals(tag)) {
            return new ItemMyGifImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_gif_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPANELCOLOR: {
          if ("layout/item_panel_color_0".equals(tag)) {
            return new ItemPanelColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_panel_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPSCROLLER: {
          if ("layout/item_vip_scroller_0".equals(tag)) {
            return new ItemVipScrollerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_scroller is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKLIST: {
          if ("layout/item_work_list_0".equals(tag)) {
            return new ItemWorkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MERGEIMAGEPROCESSINGIMAGECROP: {
          if ("layout/merge_image_processing_image_crop_0".equals(tag)) {
            return new MergeImageProcessingImageCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merge_image_processing_image_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_MERGEIMAGEPROCESSINGIMAGEVIEW: {
          if ("layout/merge_image_processing_image_view_0".equals(tag)) {
            return new MergeImageProcessingImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merge_image_processing_image_view is invalid. Received: " + tag);
        }
        // This is the highest local id, 52, which equals the table capacity. A layout added after
        // it would take 53 and need its own case here.
        case  LAYOUT_MERGEIMAGEPROCESSINGPHOTOVIEW: {
          if ("layout/merge_image_processing_photo_view_0".equals(tag)) {
            return new MergeImageProcessingPhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merge_image_processing_photo_view is invalid. Received: " + tag);
        }
      }
    }
    // Returned for any layout id not in INTERNAL_LAYOUT_ID_LOOKUP, and for a listed id that has no
    // switch case. A null result lets a merging mapper go on to the mappers that
    // collectDependencies returns.
    return null;
  }

  /**
   * Handles a binding that spans several root views. A null or empty array returns null at once.
   * For a known layout, the first view's tag must not be null, or a RuntimeException is thrown,
   * and a null first element throws NullPointerException from getTag. No path here returns a
   * binding, so every other call returns null and none of the 52 layouts resolves through this
   * overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the table lookup, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload; 0 means the layout is not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not inspected.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first view has no tag throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id, the reverse of the checks in getDataBinder. A
   * null tag returns 0 without touching the map, and an unknown tag also returns 0. For example,
   * "layout/fragment_mine_0" returns R.layout.fragment_mine.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here triggers that class's static initializer on first
    // use, so all 52 entries are in place before this get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing. Returning tmpVal directly for a missing tag would throw
    // NullPointerException when the Integer is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a bindable id. Ids 0 to 17 give names, and any other id returns null,
   * because SparseArray.get yields null for a missing key. For example, localId 16 returns
   * "viewModel" and 18 returns null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The first access here initializes InnerBrLookup, which fills its 18 entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the modules this one depends on: nine of them, each a fresh instance on
   * every call. The list capacity of 9 equals the number of adds, so the backing array is not
   * resized. The order of the adds is the order of the returned list.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // The data binding library's base adapters mapper comes first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The next eight are mappers of other modules, each named by its package. A layout from any of
    // those modules is not in this class's tables, so getDataBinder here returns null for it.
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.kjzl.photocrop.DataBinderMapperImpl());
    result.add(new com.welsalia.qqlogin.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.welsalia.wechatloginpay.DataBinderMapperImpl());
    // Last of the nine. Adding a dependency means a new add line and a capacity one larger, so the
    // list still does not grow.
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of bindable ids, indexed from 0. As a nested static class it is initialized
   * only when sKeys is first accessed, so convertBrIdToString fills the table lazily rather than
   * when the outer class loads.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 18 equals the puts for ids 0 through 17, so the arrays do not grow.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 carries the name "_all", apart from the 17 named bindable properties that follow in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "checkedItem");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "drawable");
      sKeys.put(4, "imagePath");
      sKeys.put(5, "item");
      sKeys.put(6, "loadMoreState");
      sKeys.put(7, "onClickBack");
      sKeys.put(8, "onClickCancel");
      sKeys.put(9, "onClickConfirm");
      sKeys.put(10, "onClickJump");
      sKeys.put(11, "page");
      sKeys.put(12, "rightText");
      sKeys.put(13, "selectDrawPaint");
      sKeys.put(14, "title");
      sKeys.put(15, "url");
      sKeys.put(16, "viewModel");
      // The keys are consecutive, so the largest id, 17, is one less than the count of names.
      sKeys.put(17, "vm");
    }
  }

  /**
   * Reverse table from root tag string to R.layout id, read only by getLayoutId. Its 52 keys are
   * the same strings the switch in getDataBinder compares, so any tag that getLayoutId resolves is
   * one that getDataBinder accepts for that layout. A change to either side has to be made to
   * both.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The argument 52 is an initial capacity, not an entry count. HashMap rounds it up to 64
     * buckets with a default resize threshold of 48 (64 × 0.75), so the 52 puts below cause one
     * resize, to 128 buckets.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Every key is "layout/" plus the layout name plus "_0", the same pattern the tag check
      // uses. No two keys collide, so no put replaces an earlier value.
      sKeys.put("layout/activity_base_image_processing_0", com.dranoren.yilive.R.layout.activity_base_image_processing);
      sKeys.put("layout/activity_buy_vip_0", com.dranoren.yilive.R.layout.activity_buy_vip);
      sKeys.put("layout/activity_gif_image_0", com.dranoren.yilive.R.layout.activity_gif_image);
      sKeys.put("layout/activity_guide_0", com.dranoren.yilive.R.layout.activity_guide);
      sKeys.put("layout/activity_main_0", com.dranoren.yilive.R.layout.activity_main);
      sKeys.put("layout/activity_my_gif_image_0", com.dranoren.yilive.R.layout.activity_my_gif_image);
      sKeys.put("layout/activity_old_main_0", com.dranoren.yilive.R.layout.activity_old_main);
      sKeys.put("layout/activity_photo_detail_0", com.dranoren.yilive.R.layout.activity_photo_detail);
      sKeys.put("layout/activity_preview_0", com.dranoren.yilive.R.layout.activity_preview);
      sKeys.put("layout/activity_video_image_0", com.dranoren.yilive.R.layout.activity_video_image);
      sKeys.put("layout/activity_vip_buy_0", com.dranoren.yilive.R.layout.activity_vip_buy);
      sKeys.put("layout/dialog_input_0", com.dranoren.yilive.R.layout.dialog_input);
      sKeys.put("layout/dialog_look_photo_0", com.dranoren.yilive.R.layout.dialog_look_photo);
      sKeys.put("layout/dialog_pay_vip_0", com.dranoren.yilive.R.layout.dialog_pay_vip);
      sKeys.put("layout/dialog_show_circle_percent_bar_0", com.dranoren.yilive.R.layout.dialog_show_circle_percent_bar);
      sKeys.put("layout/dialog_show_color_0", com.dranoren.yilive.R.layout.dialog_show_color);
      sKeys.put("layout/dialog_show_color_panel_0", com.dranoren.yilive.R.layout.dialog_show_color_panel);
      sKeys.put("layout/dialog_show_image_list_0", com.dranoren.yilive.R.layout.dialog_show_image_list);
      sKeys.put("layout/dialog_show_image_type_0", com.dranoren.yilive.R.layout.dialog_show_image_type);
      sKeys.put("layout/dialog_show_line_panel_0", com.dranoren.yilive.R.layout.dialog_show_line_panel);
      sKeys.put("layout/dialog_show_message_0", com.dranoren.yilive.R.layout.dialog_show_message);
      sKeys.put("layout/dialog_show_video_speed_0", com.dranoren.yilive.R.layout.dialog_show_video_speed);
      sKeys.put("layout/dialog_vip_buy_0", com.dranoren.yilive.R.layout.dialog_vip_buy);
      sKeys.put("layout/fragment_home_0", com.dranoren.yilive.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_menu_0", com.dranoren.yilive.R.layout.fragment_home_menu);
      sKeys.put("layout/fragment_mine_0", com.dranoren.yilive.R.layout.fragment_mine);
      sKeys.put("layout/fragment_work_list_0", com.dranoren.yilive.R.layout.fragment_work_list);
      sKeys.put("layout/include_image_matting_compare_0", com.dranoren.yilive.R.layout.include_image_matting_compare);
      sKeys.put("layout/include_image_matting_save_0", com.dranoren.yilive.R.layout.include_image_matting_save);
      sKeys.put("layout/include_image_sticker_0", com.dranoren.yilive.R.layout.include_image_sticker);
      sKeys.put("layout/include_mine_item_0", com.dranoren.yilive.R.layout.include_mine_item);
      sKeys.put("layout/inflate_image_compress_0", com.dranoren.yilive.R.layout.inflate_image_compress);
      sKeys.put("layout/inflate_image_crop_0", com.dranoren.yilive.R.layout.inflate_image_crop);
      sKeys.put("layout/inflate_image_improve_pixel_0", com.dranoren.yilive.R.layout.inflate_image_improve_pixel);
      sKeys.put("layout/inflate_image_matting_0", com.dranoren.yilive.R.layout.inflate_image_matting);
      sKeys.put("layout/inflate_image_resize_0", com.dranoren.yilive.R.layout.inflate_image_resize);
      sKeys.put("layout/inflate_image_scale_0", com.dranoren.yilive.R.layout.inflate_image_scale);
      sKeys.put("layout/inflate_image_sticker_0", com.dranoren.yilive.R.layout.inflate_image_sticker);
      sKeys.put("layout/inflate_image_webpage_convert_0", com.dranoren.yilive.R.layout.inflate_image_webpage_convert);
      sKeys.put("layout/item_banner_guide_0", com.dranoren.yilive.R.layout.item_banner_guide);
      sKeys.put("layout/item_color_0", com.dranoren.yilive.R.layout.item_color);
      sKeys.put("layout/item_dialog_show_image_list_0", com.dranoren.yilive.R.layout.item_dialog_show_image_list);
      sKeys.put("layout/item_good_0", com.dranoren.yilive.R.layout.item_good);
      sKeys.put("layout/item_images_0", com.dranoren.yilive.R.layout.item_images);
      sKeys.put("layout/item_my_gif_images_0", com.dranoren.yilive.R.layout.item_my_gif_images);
      sKeys.put("layout/item_panel_color_0", com.dranoren.yilive.R.layout.item_panel_color);
      sKeys.put("layout/item_vip_0", com.dranoren.yilive.R.layout.item_vip);
      sKeys.put("layout/item_vip_scroller_0", com.dranoren.yilive.R.layout.item_vip_scroller);
      sKeys.put("layout/item_work_list_0", com.dranoren.yilive.R.layout.item_work_list);
      sKeys.put("layout/merge_image_processing_image_crop_0", com.dranoren.yilive.R.layout.merge_image_processing_image_crop);
      sKeys.put("layout/merge_image_processing_image_view_0", com.dranoren.yilive.R.layout.merge_image_processing_image_view);
      // Last of the 52 entries, matching the 52 switch cases and the 52 puts into
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/merge_image_processing_photo_view_0", com.dranoren.yilive.R.layout.merge_image_processing_photo_view);
    }
  }
}
