/*
 * Holds direct references to the views of an order details screen so that code can reach them as
 * fields instead of looking them up again. The single constructor receives every view that was
 * looked up, keeps a chosen subset in final fields, and drops the rest once it returns. Most
 * arguments share a type, so the compiler cannot catch two of them being swapped; which field a
 * view lands in depends only on its position in the call. getRoot hands back the outer
 * LinearLayout that the screen shows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 电子照订单详情（OrderEleDetailsActivity）。The numbered texts, images and lines that no field
 * names are labels, icons and dividers of the layout; they are taken but not kept.
 */
public final class OrderEleDetailsBinding implements ViewBinding {
  /**
   * Outer container of the screen; it is the first constructor argument and the value getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView llCushang;

  @NonNull
  public final ConstraintLayout llWxPay;

  @NonNull
  public final ConstraintLayout llPayTure;

  @NonNull
  public final ConstraintLayout llPayMode;

  @NonNull
  public final ConstraintLayout tvCashPrice;

  @NonNull
  public final ConstraintLayout rlMake;

  @NonNull
  public final ConstraintLayout llDefault;

  @NonNull
  public final ConstraintLayout llCodeMsg;

  @NonNull
  public final ConstraintLayout llAliPay;

  @NonNull
  public final RecyclerView rvLevelMsg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView headVip;

  @NonNull
  public final TextView rlVip;

  @NonNull
  public final ImageView ivCashPrice;

  @NonNull
  public final ImageView resImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final ImageView ivStack;

  @NonNull
  public final TextView orderIdView;

  @NonNull
  public final TextView createTimeView;

  @NonNull
  public final TextView pixelSizeView;

  @NonNull
  public final TextView mmSizeView;

  @NonNull
  public final TextView dpiView;

  @NonNull
  public final TextView imageTypeView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView clothesPriceLabel;

  @NonNull
  public final TextView clothesPriceView;

  @NonNull
  public final TextView colorPriceLabel;

  @NonNull
  public final TextView colorPriceView;

  @NonNull
  public final TextView headRmb;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView headTotal;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvWxPay;

  /**
   * The arguments follow the order in which OrderEleDetailsActivity looks the views up. resImage
   * and ivBack are the same view (the single photo), and so are listImage and ivStack (the print
   * layout).
   */
  public OrderEleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDownload,
      @NonNull TextView btnSave,
      @NonNull TextView llCushang,
      @NonNull ConstraintLayout llWxPay,
      @NonNull ConstraintLayout llPayTure,
      @NonNull ConstraintLayout llPayMode,
      @NonNull ConstraintLayout tvCashPrice,
      @NonNull ConstraintLayout rlMake,
      @NonNull ConstraintLayout llDefault,
      @NonNull ConstraintLayout llCodeMsg,
      @NonNull ConstraintLayout llAliPay,
      @NonNull ImageView imageView1,
      @NonNull ImageView imageView2,
      @NonNull ImageView imageView3,
      @NonNull ImageView imageView4,
      @NonNull ImageView imageView5,
      @NonNull ImageView imageView6,
      @NonNull ImageView imageView7,
      @NonNull RecyclerView rvLevelMsg,
      @NonNull TextView textView1,
      @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView textView4,
      @NonNull TextView textView5,
      @NonNull TextView textView6,
      @NonNull TextView textView7,
      @NonNull TextView textView8,
      @NonNull TextView textView9,
      @NonNull TextView tvCancel,
      @NonNull TextView textView10,
      @NonNull TextView textView11,
      @NonNull TextView textView12,
      @NonNull TextView textView13,
      @NonNull TextView textView14,
      @NonNull TextView textView15,
      @NonNull TextView textView16,
      @NonNull TextView headVip,
      @NonNull TextView textView17,
      @NonNull TextView textView18,
      @NonNull TextView rlVip,
      @NonNull TextView textView19,
      @NonNull TextView textView20,
      @NonNull TextView textView21,
      @NonNull TextView textView22,
      @NonNull TextView textView23,
      @NonNull TextView textView24,
      @NonNull TextView textView25,
      @NonNull TextView textView26,
      @NonNull TextView textView27,
      @NonNull TextView textView28,
      @NonNull TextView textView29,
      @NonNull TextView textView30,
      @NonNull TextView textView31,
      @NonNull TextView textView32,
      @NonNull TextView textView33,
      @NonNull TextView textView34,
      @NonNull TextView textView35,
      @NonNull TextView textView36,
      @NonNull TextView textView37,
      @NonNull View lineView1,
      @NonNull View lineView2,
      @NonNull View lineView3,
      @NonNull View lineView4) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnSave = btnSave;
    this.llCushang = llCushang;
    this.llWxPay = llWxPay;
    this.llPayTure = llPayTure;
    this.llPayMode = llPayMode;
    this.tvCashPrice = tvCashPrice;
    this.rlMake = rlMake;
    this.llDefault = llDefault;
    this.llCodeMsg = llCodeMsg;
    this.llAliPay = llAliPay;
    this.rvLevelMsg = rvLevelMsg;
    this.tvCancel = tvCancel;
    this.headVip = headVip;
    this.rlVip = rlVip;
    // ivCashPrice takes the second image argument, not the first. Shifting the image arguments by
    // one position would move every image field onto a different view without any compile error.
    this.ivCashPrice = imageView2;
    this.resImage = imageView3;
    // Both names point at one ImageView. A click listener set through ivBack replaces one set
    // through resImage, and an image loaded through either name is what the other shows.
    this.ivBack = imageView3;
    this.listImage = imageView4;
    // listImage and ivStack share imageView4 in the same way. Editing one of these two assignments
    // without the other would split them onto different views.
    this.ivStack = imageView4;
    // textView1 to textView5 fill the order number, creation time, pixel size, mm size and dpi
    // fields in that order. textView7 to textView14 fill the fields from priceView through
    // headTotal, one number per field.
    this.orderIdView = textView1;
    this.createTimeView = textView2;
    this.pixelSizeView = textView3;
    this.mmSizeView = textView4;
    this.dpiView = textView5;
    // imageTypeView takes textView15 rather than the next number in sequence, and textView6 goes
    // to tvAliPay below.
    this.imageTypeView = textView15;
    this.priceView = textView7;
    this.clothesPriceLabel = textView8;
    this.clothesPriceView = textView9;
    this.colorPriceLabel = textView10;
    this.colorPriceView = textView11;
    this.headRmb = textView12;
    this.tvPrice1 = textView13;
    this.headTotal = textView14;
    // tvAliPay and tvWxPay come from textView6 and textView37. No field keeps textView16 to
    // textView36 or the four line views.
    this.tvAliPay = textView6;
    this.tvWxPay = textView37;
  }

  /**
   * Returns the same LinearLayout on every call; the field is final, so the binding never replaces
   * it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
