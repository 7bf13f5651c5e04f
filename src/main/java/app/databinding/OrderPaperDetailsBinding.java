/*
 * Holds the views of a print order page so that page code can read and set them as fields. The
 * constructor takes one argument per view in a fixed positional order and stores each one in final
 * fields, many of them twice. As a result the same view object is reachable under two names, and
 * imgSource under three. Nothing else writes the fields, so each name keeps pointing at the view
 * it received at construction. getRoot returns the outer container typed as LinearLayout rather
 * than View.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 冲印订单详情页（OrderPaperDetailsActivity，布局 activity_order_paper_details）的视图绑定。
 * 构造参数按 OrderPaperDetailsActivity.inflateBinding 传入的顺序排列；每个控件有一个按 id 命名的字段，
 * 页面和监听器用到的其他名字（如 payButton、thumbnailView）是同一控件的别名字段。
 */
public final class OrderPaperDetailsBinding implements ViewBinding {
  /**
   * Outer container; it is the first constructor argument and what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnExport and exportButton hold one TextView. A click listener set through either name
   * replaces any listener set through the other.
   */
  @NonNull
  public final TextView btnExport;

  @NonNull
  public final TextView exportButton;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView payButton;

  /**
   * Each cl field and the Layout-named field after it refer to the same ConstraintLayout. Hiding
   * clPay, for example, also hides payLayout, because they are one view.
   */
  @NonNull
  public final ConstraintLayout clPayOptionOne;

  @NonNull
  public final ConstraintLayout payOptionOneLayout;

  @NonNull
  public final ConstraintLayout clUnpaid;

  @NonNull
  public final ConstraintLayout unpaidLayout;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ConstraintLayout payLayout;

  /**
   * paidLayout is the second name for clStatus. Setting visibility or children through paidLayout
   * changes clStatus itself.
   */
  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout paidLayout;

  @NonNull
  public final ConstraintLayout clPayOptionTwo;

  @NonNull
  public final ConstraintLayout payOptionTwoLayout;

  /**
   * Each payment option check mark is reachable both as an iv field and as a payOption check
   * field, and either name updates the same mark.
   */
  @NonNull
  public final ImageView ivPayOptionOneCheck;

  @NonNull
  public final ImageView payOptionOneCheck;

  @NonNull
  public final ImageView ivPayOptionTwoCheck;

  @NonNull
  public final ImageView payOptionTwoCheck;

  @NonNull
  public final ImageView ivEditAddress;

  @NonNull
  public final ImageView addressButton;

  /**
   * ivLocation and ivStatus have no second name and can be reached only through these fields.
   */
  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView imgResult;

  /**
   * previewImage is imgResult under another name, so an image set on one is what the other shows.
   */
  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView imgSource;

  @NonNull
  public final ImageView photoImage;

  /**
   * thumbnailView, photoImage and imgSource are three names for one ImageView. An image loaded
   * into any of them replaces what the other two show.
   */
  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout sizeLayout;

  /**
   * llOrderInfo and llExpress have no alias, unlike llCopy and llSize above them.
   */
  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llExpress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView cancelButton;

  /**
   * Label fields such as tvQuantityLabel and tvCreateTimeLabel have one name only. Value fields
   * such as tvCreateTime also have a Text-named alias.
   */
  @NonNull
  public final TextView tvQuantityLabel;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView tvCreateTimeLabel;

  @NonNull
  public final TextView tvExpressLabel;

  @NonNull
  public final TextView expressLabel;

  @NonNull
  public final TextView tvExpressNoLabel;

  @NonNull
  public final TextView expressNoLabel;

  @NonNull
  public final TextView tvDpi;

  @NonNull
  public final TextView dpiText;

  @NonNull
  public final TextView tvExpressNo;

  @NonNull
  public final TextView expressNoText;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView expressPriceText;

  @NonNull
  public final TextView tvExtraPriceLabel;

  @NonNull
  public final TextView extraPriceLabel;

  @NonNull
  public final TextView tvCopyTradeNo;

  @NonNull
  public final TextView copyTradeNoText;

  @NonNull
  public final TextView tvCopyOrderId;

  @NonNull
  public final TextView copyOrderIdText;

  /**
   * tvExt and tvExtraPrice are different views; only tvExtraPrice has an alias, extraPriceText.
   */
  @NonNull
  public final TextView tvExt;

  @NonNull
  public final TextView tvExtraPrice;

  @NonNull
  public final TextView extraPriceText;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView tvMm;

  @NonNull
  public final TextView mmText;

  @NonNull
  public final TextView tvOrderIdLabel;

  @NonNull
  public final TextView tvOriginalExpressPrice;

  @NonNull
  public final TextView originalExpressPriceText;

  @NonNull
  public final TextView tvOriginalExtraPrice;

  @NonNull
  public final TextView originalExtraPriceText;

  @NonNull
  public final TextView tvOriginalPrintPrice;

  @NonNull
  public final TextView originalPrintPriceText;

  @NonNull
  public final TextView tvPrintPrice;

  @NonNull
  public final TextView printPriceText;

  @NonNull
  public final TextView tvPrintFeeLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTradeNo;

  @NonNull
  public final TextView openVipText;

  @NonNull
  public final TextView tvTradeNoLabel;

  @NonNull
  public final TextView tvPayWayTitle;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvReceiverLabel;

  /**
   * payAmountText is tvMoney, unpaidTip is tvPayTip and totalPriceText is tvPrice; each pair is
   * one view.
   */
  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView payAmountText;

  @NonNull
  public final TextView tvPayTip;

  @NonNull
  public final TextView unpaidTip;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView tvAlipayName;

  @NonNull
  public final TextView tvWechatName;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final TextView tvPx;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView tvSizeLabel;

  @NonNull
  public final TextView tvPaidTitle;

  @NonNull
  public final TextView tvCore3Size;

  @NonNull
  public final TextView tvPaidDesc;

  /**
   * vipDiscountText is the second name of tvSavePrice, so text written through either name shows
   * in the same view.
   */
  @NonNull
  public final TextView tvSavePrice;

  @NonNull
  public final TextView vipDiscountText;

  @NonNull
  public final TextView tvExpressTitle;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView expressNameText;

  @NonNull
  public final TextView tvExpressSelected;

  @NonNull
  public final TextView expressSelectedText;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Of the four divider lines only viewLine7 has a second name, expressDivider. viewLine0,
   * viewLine8 and viewLine9 keep one name each.
   */
  @NonNull
  public final View viewLine0;

  @NonNull
  public final View viewLine7;

  @NonNull
  public final View expressDivider;

  @NonNull
  public final View viewLine8;

  @NonNull
  public final View viewLine9;

  /**
   * The argument order is fixed by this signature. Because many ConstraintLayout, ImageView and
   * TextView arguments share a type, a swapped pair still compiles and puts each view under the
   * other's fields, aliases included.
   */
  public OrderPaperDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnExport,
      @NonNull TextView btnPay,
      @NonNull ConstraintLayout clPayOptionOne,
      @NonNull ConstraintLayout clUnpaid,
      @NonNull ConstraintLayout clPrice,
      @NonNull ConstraintLayout clVip,
      @NonNull ConstraintLayout clPay,
      @NonNull ConstraintLayout clStatus,
      @NonNull ConstraintLayout clPayOptionTwo,
      @NonNull ImageView ivPayOptionOneCheck,
      @NonNull ImageView ivPayOptionTwoCheck,
      @NonNull ImageView ivEditAddress,
      @NonNull ImageView ivLocation,
      @NonNull ImageView ivStatus,
      @NonNull ImageView imgResult,
      @NonNull ImageView imgSource,
      @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llSize,
      @NonNull LinearLayout llOrderInfo,
      @NonNull LinearLayout llExpress,
      @NonNull TextView tvAddress,
      @NonNull TextView tvCancel,
      @NonNull TextView tvQuantityLabel,
      @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeLabel,
      @NonNull TextView tvExpressLabel,
      @NonNull TextView tvExpressNoLabel,
      @NonNull TextView tvDpi,
      @NonNull TextView tvExpressNo,
      @NonNull TextView tvExpressFee,
      @NonNull TextView tvExtraPriceLabel,
      @NonNull TextView tvCopyTradeNo,
      @NonNull TextView tvCopyOrderId,
      @NonNull TextView tvExt,
      @NonNull TextView tvExtraPrice,
      @NonNull TextView tvOrderId,
      @NonNull TextView tvMm,
      @NonNull TextView tvOrderIdLabel,
      @NonNull TextView tvOriginalExpressPrice,
      @NonNull TextView tvOriginalExtraPrice,
      @NonNull TextView tvOriginalPrintPrice,
      @NonNull TextView tvPrintPrice,
      @NonNull TextView tvPrintFeeLabel,
      @NonNull TextView tvStatus,
      @NonNull TextView tvTradeNo,
      @NonNull TextView openVipText,
      @NonNull TextView tvTradeNoLabel,
      @NonNull TextView tvPayWayTitle,
      @NonNull TextView tvOrderState,
      @NonNull TextView tvReceiverLabel,
      @NonNull TextView tvMoney,
      @NonNull TextView tvPayTip,
      @NonNull TextView tvPrice,
      @NonNull TextView tvAlipayName,
      @NonNull TextView tvWechatName,
      @NonNull TextView tvVipTitle,
      @NonNull TextView tvPx,
      @NonNull TextView tvQuantity,
      @NonNull TextView tvSizeLabel,
      @NonNull TextView tvPaidTitle,
      @NonNull TextView tvCore3Size,
      @NonNull TextView tvPaidDesc,
      @NonNull TextView tvSavePrice,
      @NonNull TextView tvExpressTitle,
      @NonNull TextView tvSpecName,
      @NonNull TextView tvTotalTitle,
      @NonNull TextView tvExpressName,
      @NonNull TextView tvExpressSelected,
      @NonNull TextView tvVipPrice,
      @NonNull View viewLine0,
      @NonNull View viewLine7,
      @NonNull View viewLine8,
      @NonNull View viewLine9) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    // Each alias assignment reuses the parameter just stored, so both fields refer to the same
    // object and the view is not duplicated.
    this.exportButton = btnExport;
    this.btnPay = btnPay;
    this.payButton = btnPay;
    this.clPayOptionOne = clPayOptionOne;
    this.payOptionOneLayout = clPayOptionOne;
    this.clUnpaid = clUnpaid;
    this.unpaidLayout = clUnpaid;
    this.clPrice = clPrice;
    this.priceLayout = clPrice;
    this.clVip = clVip;
    this.vipLayout = clVip;
    this.clPay = clPay;
    this.payLayout = clPay;
    this.clStatus = clStatus;
    this.paidLayout = clStatus;
    this.clPayOptionTwo = clPayOptionTwo;
    this.payOptionTwoLayout = clPayOptionTwo;
    this.ivPayOptionOneCheck = ivPayOptionOneCheck;
    this.payOptionOneCheck = ivPayOptionOneCheck;
    this.ivPayOptionTwoCheck = ivPayOptionTwoCheck;
    this.payOptionTwoCheck = ivPayOptionTwoCheck;
    this.ivEditAddress = ivEditAddress;
    this.addressButton = ivEditAddress;
    this.ivLocation = ivLocation;
    this.ivStatus = ivStatus;
    this.imgResult = imgResult;
    this.previewImage = imgResult;
    this.imgSource = imgSource;
    this.photoImage = imgSource;
    // imgSource is stored under three names, the only view here with more than two.
    this.thumbnailView = imgSource;
    this.llCopy = llCopy;
    this.copyLayout = llCopy;
    this.llSize = llSize;
    this.sizeLayout = llSize;
    this.llOrderInfo = llOrderInfo;
    this.llExpress = llExpress;
    this.tvAddress = tvAddress;
    this.addressText = tvAddress;
    this.tvCancel = tvCancel;
    this.cancelButton = tvCancel;
    this.tvQuantityLabel = tvQuantityLabel;
    this.tvCreateTime = tvCreateTime;
    this.createTimeText = tvCreateTime;
    this.tvCreateTimeLabel = tvCreateTimeLabel;
    this.tvExpressLabel = tvExpressLabel;
    this.expressLabel = tvExpressLabel;
    this.tvExpressNoLabel = tvExpressNoLabel;
    this.expressNoLabel = tvExpressNoLabel;
    this.tvDpi = tvDpi;
    this.dpiText = tvDpi;
    this.tvExpressNo = tvExpressNo;
    this.expressNoText = tvExpressNo;
    this.tvExpressFee = tvExpressFee;
    this.expressPriceText = tvExpressFee;
    this.tvExtraPriceLabel = tvExtraPriceLabel;
    this.extraPriceLabel = tvExtraPriceLabel;
    this.tvCopyTradeNo = tvCopyTradeNo;
    this.copyTradeNoText = tvCopyTradeNo;
    this.tvCopyOrderId = tvCopyOrderId;
    this.copyOrderIdText = tvCopyOrderId;
    this.tvExt = tvExt;
    this.tvExtraPrice = tvExtraPrice;
    this.extraPriceText = tvExtraPrice;
    this.tvOrderId = tvOrderId;
    this.orderIdText = tvOrderId;
    this.tvMm = tvMm;
    this.mmText = tvMm;
    this.tvOrderIdLabel = tvOrderIdLabel;
    this.tvOriginalExpressPrice = tvOriginalExpressPrice;
    this.originalExpressPriceText = tvOriginalExpressPrice;
    this.tvOriginalExtraPrice = tvOriginalExtraPrice;
    this.originalExtraPriceText = tvOriginalExtraPrice;
    this.tvOriginalPrintPrice = tvOriginalPrintPrice;
    this.originalPrintPriceText = tvOriginalPrintPrice;
    this.tvPrintPrice = tvPrintPrice;
    this.printPriceText = tvPrintPrice;
    this.tvPrintFeeLabel = tvPrintFeeLabel;
    this.tvStatus = tvStatus;
    this.tvTradeNo = tvTradeNo;
    this.openVipText = openVipText;
    this.tvTradeNoLabel = tvTradeNoLabel;
    this.tvPayWayTitle = tvPayWayTitle;
    this.tvOrderState = tvOrderState;
    this.tvReceiverLabel = tvReceiverLabel;
    this.tvMoney = tvMoney;
    this.payAmountText = tvMoney;
    this.tvPayTip = tvPayTip;
    this.unpaidTip = tvPayTip;
    this.tvPrice = tvPrice;
    this.totalPriceText = tvPrice;
    this.tvAlipayName = tvAlipayName;
    this.tvWechatName = tvWechatName;
    this.tvVipTitle = tvVipTitle;
    this.tvPx = tvPx;
    this.sizeText = tvPx;
    this.tvQuantity = tvQuantity;
    this.quantityText = tvQuantity;
    this.tvSizeLabel = tvSizeLabel;
    this.tvPaidTitle = tvPaidTitle;
    this.tvCore3Size = tvCore3Size;
    this.tvPaidDesc = tvPaidDesc;
    this.tvSavePrice = tvSavePrice;
    this.vipDiscountText = tvSavePrice;
    this.tvExpressTitle = tvExpressTitle;
    this.tvSpecName = tvSpecName;
    this.tvTotalTitle = tvTotalTitle;
    this.tvExpressName = tvExpressName;
    this.expressNameText = tvExpressName;
    this.tvExpressSelected = tvExpressSelected;
    this.expressSelectedText = tvExpressSelected;
    this.tvVipPrice = tvVipPrice;
    this.viewLine0 = viewLine0;
    this.viewLine7 = viewLine7;
    // expressDivider is assigned from viewLine7, not from a parameter of its own.
    this.expressDivider = viewLine7;
    this.viewLine8 = viewLine8;
    this.viewLine9 = viewLine9;
  }

  /**
   * The return type narrows View to LinearLayout, which Java allows for an override. Callers
   * holding an OrderPaperDetailsBinding get the root as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
