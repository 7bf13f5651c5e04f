/*
 * Holds typed references to the widgets of the print-order payment page, so page code and
 * listeners reach them without id lookups. Unlike the other bindings here, it has no inflate
 * method: every view is passed in ready-made, and the constructor only stores it. Many widgets are
 * reachable under two or three field names that point at one object. A visibility, text or
 * listener change made through any of those names is therefore seen through all of them. getRoot
 * returns the root with its concrete type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 冲印下单页（PayPaperActivity，布局 activity_pay_paper）的视图绑定。
 * 构造参数按 PayPaperActivity.inflateBinding 查找控件的顺序排列；每个控件有一个按 id 命名的字段，
 * 页面和监听器用到的其他名字（如 copyNum、linearSaveMoney）是同一控件的别名字段。
 */
public final class PayPaperBinding implements ViewBinding {
  /**
   * Root LinearLayout, returned by getRoot without widening to View.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Has two names: tvRemindMore is the same ConstraintLayout, despite its tv prefix.
   */
  @NonNull
  public final ConstraintLayout clMoreSpec;

  @NonNull
  public final ConstraintLayout tvRemindMore;

  /**
   * Also stored as linearCopies2; both names point at this one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout linearCopies2;

  /**
   * Aliased as deliveryExpress; clPayOptionTwo is likewise aliased as deliveryShop.
   */
  @NonNull
  public final ConstraintLayout clPayOptionOne;

  @NonNull
  public final ConstraintLayout deliveryExpress;

  /**
   * One view under three names: clSpareOne, linearSpare1 and firstSpecLayout. Hiding it through
   * firstSpecLayout also hides what linearSpare1 refers to.
   */
  @NonNull
  public final ConstraintLayout clSpareOne;

  @NonNull
  public final ConstraintLayout linearSpare1;

  @NonNull
  public final ConstraintLayout firstSpecLayout;

  /**
   * Aliased as priceLayout.
   */
  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout priceLayout;

  /**
   * Shared with linearSpare2 and secondSpecLayout, matching the three-name pattern of clSpareOne.
   */
  @NonNull
  public final ConstraintLayout clSpareTwo;

  @NonNull
  public final ConstraintLayout linearSpare2;

  @NonNull
  public final ConstraintLayout secondSpecLayout;

  /**
   * Aliased as linearSaveMoney, which is a ConstraintLayout whatever its linear prefix suggests.
   */
  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ConstraintLayout linearSaveMoney;

  /**
   * clPay, clStatus and clWallet each have one alias (payLayout, statusLayout and walletLayout)
   * that is the same object.
   */
  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final ConstraintLayout payLayout;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final ConstraintLayout clWallet;

  @NonNull
  public final ConstraintLayout walletLayout;

  /**
   * Aliased as deliveryShop.
   */
  @NonNull
  public final ConstraintLayout clPayOptionTwo;

  @NonNull
  public final ConstraintLayout deliveryShop;

  /**
   * tabPayPaper is this same ImageView.
   */
  @NonNull
  public final ImageView ivPayOptionOneCheck;

  @NonNull
  public final ImageView tabPayPaper;

  /**
   * tabPayDigital is this same ImageView.
   */
  @NonNull
  public final ImageView ivPayOptionTwoCheck;

  @NonNull
  public final ImageView tabPayDigital;

  @NonNull
  public final ImageView ivAlipayIcon;

  @NonNull
  public final ImageView ivAddressArrow;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivWechatIcon;

  /**
   * Aliased as decrease1; the matching ivCopyPlus is aliased as increase1.
   */
  @NonNull
  public final ImageView ivCopyMinus;

  @NonNull
  public final ImageView decrease1;

  /**
   * Aliased as spareDecrease1; ivSpareTwoMinus is likewise spareDecrease2.
   */
  @NonNull
  public final ImageView ivSpareOneMinus;

  @NonNull
  public final ImageView spareDecrease1;

  @NonNull
  public final ImageView ivSpareTwoMinus;

  @NonNull
  public final ImageView spareDecrease2;

  @NonNull
  public final ImageView ivSpareOne;

  @NonNull
  public final ImageView ivSpareTwo;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivCopyPlus;

  @NonNull
  public final ImageView increase1;

  /**
   * Aliased as spareIncrease1, and ivSpareTwoPlus as spareIncrease2.
   */
  @NonNull
  public final ImageView ivSpareOnePlus;

  @NonNull
  public final ImageView spareIncrease1;

  @NonNull
  public final ImageView ivSpareTwoPlus;

  @NonNull
  public final ImageView spareIncrease2;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final ImageView imgSource;

  /**
   * These are three separate RecyclerViews. The binding sets no adapter or layout manager on any
   * of them, and a RecyclerView shows no items until both are set.
   */
  @NonNull
  public final RecyclerView recyclerViewExpress;

  @NonNull
  public final RecyclerView recyclerViewSpec;

  @NonNull
  public final RecyclerView recyclerViewPrice;

  /**
   * Typed as NestedScrollView, so its scroll methods can be called without a cast.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddress;

  /**
   * One TextView under three names: tvAddAddress, tvAddOrEditAddress and layoutNoAddress; the last
   * is a TextView, not a layout.
   */
  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddOrEditAddress;

  @NonNull
  public final TextView layoutNoAddress;

  /**
   * tvDpi, tvExt, tvMm and tvPx each carry one alias (dpiText, idPhotoExt, mmSizeText and
   * pxSizeText), so setText through either name changes the same text.
   */
  @NonNull
  public final TextView tvDpi;

  @NonNull
  public final TextView dpiText;

  @NonNull
  public final TextView tvCopyLabel;

  @NonNull
  public final TextView tvSpareOneName;

  @NonNull
  public final TextView tvSpareTwoName;

  @NonNull
  public final TextView tvDeliveryLabel;

  @NonNull
  public final TextView tvPayWayLabel;

  @NonNull
  public final TextView tvAlipayLabel;

  @NonNull
  public final TextView tvWechatLabel;

  @NonNull
  public final TextView tvExt;

  @NonNull
  public final TextView idPhotoExt;

  @NonNull
  public final TextView tvPxLabel;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView tvDpiLabel;

  @NonNull
  public final TextView tvExtLabel;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCopyTip;

  @NonNull
  public final TextView tvMoreSpec;

  @NonNull
  public final TextView tvMm;

  @NonNull
  public final TextView mmSizeText;

  /**
   * increase2 is this same TextView; it has no relation to increase1, which is the ImageView
   * ivCopyPlus.
   */
  @NonNull
  public final TextView tvMakeAgain;

  @NonNull
  public final TextView increase2;

  @NonNull
  public final TextView tvMoreSpecTip;

  @NonNull
  public final TextView tvSpareOneSize;

  @NonNull
  public final TextView tvSpareTwoSize;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvPrintPriceLabel;

  @NonNull
  public final TextView tvExpressPriceLabel;

  /**
   * Aliased as linearCopies3, which is a TextView despite that name.
   */
  @NonNull
  public final TextView openVipText;

  @NonNull
  public final TextView linearCopies3;

  /**
   * Also named decrease2. Unlike decrease1, which is an ImageView, this one is a TextView.
   */
  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView decrease2;

  @NonNull
  public final TextView tvTotalLabel;

  /**
   * tvName and tvPhone are aliased as tvContactName and tvContactPhone.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvVipTip;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvExpressTip;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPreviewLabel;

  /**
   * Aliased as tipLayout, which is this TextView, not a container.
   */
  @NonNull
  public final TextView tvPayTip;

  @NonNull
  public final TextView tipLayout;

  @NonNull
  public final TextView tvPrintPriceDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpareOneUnit;

  /**
   * Three names for one TextView: tvSpareNumOne, spareNum1 and firstSpecCountText. tvSpareNumTwo
   * follows the same pattern with spareNum2 and secondSpecCountText.
   */
  @NonNull
  public final TextView tvSpareNumOne;

  @NonNull
  public final TextView spareNum1;

  @NonNull
  public final TextView firstSpecCountText;

  @NonNull
  public final TextView tvSpareNumTwo;

  @NonNull
  public final TextView spareNum2;

  @NonNull
  public final TextView secondSpecCountText;

  @NonNull
  public final TextView tvSpareTwoUnit;

  @NonNull
  public final TextView tvPx;

  @NonNull
  public final TextView pxSizeText;

  /**
   * Aliased as copyNum, so a count written through either name shows in this one view.
   */
  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView copyNum;

  @NonNull
  public final TextView tvCopyUnit;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView tvExtraCopyDesc;

  @NonNull
  public final TextView tvSpecTitle;

  @NonNull
  public final TextView tvSizeTitle;

  @NonNull
  public final TextView tvCore1Size;

  @NonNull
  public final TextView tvCore2Size;

  @NonNull
  public final TextView tvSavePrice;

  @NonNull
  public final TextView tvAlipayTip;

  @NonNull
  public final TextView tvWechatTip;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvExpressSelected;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * The nine viewLine fields are typed only as View, so only View methods such as setVisibility
   * apply without a cast; none of them has an alias.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  @NonNull
  public final View viewLine8;

  @NonNull
  public final View viewLine9;

  /**
   * Takes one argument per id-named field and none for alias fields. With over a hundred
   * parameters, many of one type, a shifted argument still compiles but puts every later view in
   * the wrong field, so the order must track the caller exactly.
   */
  public PayPaperBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMoreSpec,
      @NonNull ConstraintLayout clAddress,
      @NonNull ConstraintLayout clPayOptionOne,
      @NonNull ConstraintLayout clSpareOne,
      @NonNull ConstraintLayout clPrice,
      @NonNull ConstraintLayout clSpareTwo,
      @NonNull ConstraintLayout clVip,
      @NonNull ConstraintLayout clPay,
      @NonNull ConstraintLayout clStatus,
      @NonNull ConstraintLayout clWallet,
      @NonNull ConstraintLayout clPayOptionTwo,
      @NonNull ImageView ivPayOptionOneCheck,
      @NonNull ImageView ivPayOptionTwoCheck,
      @NonNull ImageView ivAlipayIcon,
      @NonNull ImageView ivAddressArrow,
      @NonNull ImageView ivMoreArrow,
      @NonNull ImageView ivVipIcon,
      @NonNull ImageView ivWechatIcon,
      @NonNull ImageView ivCopyMinus,
      @NonNull ImageView ivSpareOneMinus,
      @NonNull ImageView ivSpareTwoMinus,
      @NonNull ImageView ivSpareOne,
      @NonNull ImageView ivSpareTwo,
      @NonNull ImageView ivLocation,
      @NonNull ImageView ivCopyPlus,
      @NonNull ImageView ivSpareOnePlus,
      @NonNull ImageView ivSpareTwoPlus,
      @NonNull ImageView ivStatus,
      @NonNull ImageView imgResult,
      @NonNull ImageView imgSource,
      @NonNull RecyclerView recyclerViewExpress,
      @NonNull RecyclerView recyclerViewSpec,
      @NonNull RecyclerView recyclerViewPrice,
      @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAddress,
      @NonNull TextView tvAddAddress,
      @NonNull TextView tvDpi,
      @NonNull TextView tvCopyLabel,
      @NonNull TextView tvSpareOneName,
      @NonNull TextView tvSpareTwoName,
      @NonNull TextView tvDeliveryLabel,
      @NonNull TextView tvPayWayLabel,
      @NonNull TextView tvAlipayLabel,
      @NonNull TextView tvWechatLabel,
      @NonNull TextView tvExt,
      @NonNull TextView tvPxLabel,
      @NonNull TextView firstLabel,
      @NonNull TextView tvDpiLabel,
      @NonNull TextView tvExtLabel,
      @NonNull TextView tvAddressTitle,
      @NonNull TextView tvCopyTip,
      @NonNull TextView tvMoreSpec,
      @NonNull TextView tvMm,
      @NonNull TextView tvMakeAgain,
      @NonNull TextView tvMoreSpecTip,
      @NonNull TextView tvSpareOneSize,
      @NonNull TextView tvSpareTwoSize,
      @NonNull TextView tvPriceTitle,
      @NonNull TextView tvPrintPriceLabel,
      @NonNull TextView tvExpressPriceLabel,
      @NonNull TextView openVipText,
      @NonNull TextView tvPay,
      @NonNull TextView tvTotalLabel,
      @NonNull TextView tvName,
      @NonNull TextView tvPhone,
      @NonNull TextView tvVipTip,
      @NonNull TextView tvStatusTitle,
      @NonNull TextView tvStatusDesc,
      @NonNull TextView tvExpressTip,
      @NonNull TextView tvMoney,
      @NonNull TextView tvPreviewLabel,
      @NonNull TextView tvPayTip,
      @NonNull TextView tvPrintPriceDesc,
      @NonNull TextView tvPrice,
      @NonNull TextView tvSpareOneUnit,
      @NonNull TextView tvSpareNumOne,
      @NonNull TextView tvSpareNumTwo,
      @NonNull TextView tvSpareTwoUnit,
      @NonNull TextView tvPx,
      @NonNull TextView tvQuantity,
      @NonNull TextView tvCopyUnit,
      @NonNull TextView sixthLabel,
      @NonNull TextView tvExtraCopyDesc,
      @NonNull TextView tvSpecTitle,
      @NonNull TextView tvSizeTitle,
      @NonNull TextView tvCore1Size,
      @NonNull TextView tvCore2Size,
      @NonNull TextView tvSavePrice,
      @NonNull TextView tvAlipayTip,
      @NonNull TextView tvWechatTip,
      @NonNull TextView tvSpecName,
      @NonNull TextView tvExpressName,
      @NonNull TextView tvExpressSelected,
      @NonNull TextView tvVipPrice,
      @NonNull View viewLine1,
      @NonNull View viewLine2,
      @NonNull View viewLine3,
      @NonNull View viewLine4,
      @NonNull View viewLine5,
      @NonNull View viewLine6,
      @NonNull View viewLine7,
      @NonNull View viewLine8,
      @NonNull View viewLine9) {
    this.rootView = rootView;
    this.clMoreSpec = clMoreSpec;
    // Each alias field takes the same argument as the field above it, and all fields are final, so
    // an alias can never drift to another view.
    this.tvRemindMore = clMoreSpec;
    this.clAddress = clAddress;
    this.linearCopies2 = clAddress;
    this.clPayOptionOne = clPayOptionOne;
    this.deliveryExpress = clPayOptionOne;
    this.clSpareOne = clSpareOne;
    this.linearSpare1 = clSpareOne;
    this.firstSpecLayout = clSpareOne;
    this.clPrice = clPrice;
    this.priceLayout = clPrice;
    this.clSpareTwo = clSpareTwo;
    this.linearSpare2 = clSpareTwo;
    this.secondSpecLayout = clSpareTwo;
    this.clVip = clVip;
    this.linearSaveMoney = clVip;
    this.clPay = clPay;
    this.payLayout = clPay;
    this.clStatus = clStatus;
    this.statusLayout = clStatus;
    this.clWallet = clWallet;
    this.walletLayout = clWallet;
    this.clPayOptionTwo = clPayOptionTwo;
    this.deliveryShop = clPayOptionTwo;
    this.ivPayOptionOneCheck = ivPayOptionOneCheck;
    this.tabPayPaper = ivPayOptionOneCheck;
    this.ivPayOptionTwoCheck = ivPayOptionTwoCheck;
    this.tabPayDigital = ivPayOptionTwoCheck;
    this.ivAlipayIcon = ivAlipayIcon;
    this.ivAddressArrow = ivAddressArrow;
    this.ivMoreArrow = ivMoreArrow;
    this.ivVipIcon = ivVipIcon;
    this.ivWechatIcon = ivWechatIcon;
    this.ivCopyMinus = ivCopyMinus;
    this.decrease1 = ivCopyMinus;
    this.ivSpareOneMinus = ivSpareOneMinus;
    this.spareDecrease1 = ivSpareOneMinus;
    this.ivSpareTwoMinus = ivSpareTwoMinus;
    this.spareDecrease2 = ivSpareTwoMinus;
    this.ivSpareOne = ivSpareOne;
    this.ivSpareTwo = ivSpareTwo;
    this.ivLocation = ivLocation;
    this.ivCopyPlus = ivCopyPlus;
    this.increase1 = ivCopyPlus;
    this.ivSpareOnePlus = ivSpareOnePlus;
    this.spareIncrease1 = ivSpareOnePlus;
    this.ivSpareTwoPlus = ivSpareTwoPlus;
    this.spareIncrease2 = ivSpareTwoPlus;
    this.ivStatus = ivStatus;
    this.imgResult = imgResult;
    this.imgSource = imgSource;
    this.recyclerViewExpress = recyclerViewExpress;
    this.recyclerViewSpec = recyclerViewSpec;
    this.recyclerViewPrice = recyclerViewPrice;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvAddAddress = tvAddAddress;
    this.tvAddOrEditAddress = tvAddAddress;
    this.layoutNoAddress = tvAddAddress;
    this.tvDpi = tvDpi;
    this.dpiText = tvDpi;
    this.tvCopyLabel = tvCopyLabel;
    this.tvSpareOneName = tvSpareOneName;
    this.tvSpareTwoName = tvSpareTwoName;
    this.tvDeliveryLabel = tvDeliveryLabel;
    this.tvPayWayLabel = tvPayWayLabel;
    this.tvAlipayLabel = tvAlipayLabel;
    this.tvWechatLabel = tvWechatLabel;
    this.tvExt = tvExt;
    this.idPhotoExt = tvExt;
    this.tvPxLabel = tvPxLabel;
    this.firstLabel = firstLabel;
    this.tvDpiLabel = tvDpiLabel;
    this.tvExtLabel = tvExtLabel;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCopyTip = tvCopyTip;
    this.tvMoreSpec = tvMoreSpec;
    this.tvMm = tvMm;
    this.mmSizeText = tvMm;
    this.tvMakeAgain = tvMakeAgain;
    this.increase2 = tvMakeAgain;
    this.tvMoreSpecTip = tvMoreSpecTip;
    this.tvSpareOneSize = tvSpareOneSize;
    this.tvSpareTwoSize = tvSpareTwoSize;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPrintPriceLabel = tvPrintPriceLabel;
    this.tvExpressPriceLabel = tvExpressPriceLabel;
    this.openVipText = openVipText;
    this.linearCopies3 = openVipText;
    this.tvPay = tvPay;
    this.decrease2 = tvPay;
    this.tvTotalLabel = tvTotalLabel;
    this.tvName = tvName;
    this.tvContactName = tvName;
    this.tvPhone = tvPhone;
    this.tvContactPhone = tvPhone;
    this.tvVipTip = tvVipTip;
    this.tvStatusTitle = tvStatusTitle;
    this.tvStatusDesc = tvStatusDesc;
    this.tvExpressTip = tvExpressTip;
    this.tvMoney = tvMoney;
    this.tvPreviewLabel = tvPreviewLabel;
    this.tvPayTip = tvPayTip;
    this.tipLayout = tvPayTip;
    this.tvPrintPriceDesc = tvPrintPriceDesc;
    this.tvPrice = tvPrice;
    this.tvSpareOneUnit = tvSpareOneUnit;
    this.tvSpareNumOne = tvSpareNumOne;
    this.spareNum1 = tvSpareNumOne;
    this.firstSpecCountText = tvSpareNumOne;
    this.tvSpareNumTwo = tvSpareNumTwo;
    this.spareNum2 = tvSpareNumTwo;
    this.secondSpecCountText = tvSpareNumTwo;
    this.tvSpareTwoUnit = tvSpareTwoUnit;
    this.tvPx = tvPx;
    this.pxSizeText = tvPx;
    this.tvQuantity = tvQuantity;
    this.copyNum = tvQuantity;
    this.tvCopyUnit = tvCopyUnit;
    this.sixthLabel = sixthLabel;
    this.tvExtraCopyDesc = tvExtraCopyDesc;
    this.tvSpecTitle = tvSpecTitle;
    this.tvSizeTitle = tvSizeTitle;
    this.tvCore1Size = tvCore1Size;
    this.tvCore2Size = tvCore2Size;
    this.tvSavePrice = tvSavePrice;
    this.tvAlipayTip = tvAlipayTip;
    this.tvWechatTip = tvWechatTip;
    this.tvSpecName = tvSpecName;
    this.tvExpressName = tvExpressName;
    this.tvExpressSelected = tvExpressSelected;
    this.tvVipPrice = tvVipPrice;
    // viewLine1 to viewLine9 are stored one to one; no other field shares them.
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
    this.viewLine8 = viewLine8;
    this.viewLine9 = viewLine9;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type LinearLayout, which covariant
   * returns allow, so callers get LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
