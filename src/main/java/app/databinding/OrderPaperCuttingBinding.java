/*
 * Holds the views of an order page: payment buttons, payment method rows and their check marks,
 * member offer areas, photo previews, and price, address and logistics texts with their labels.
 * The constructor stores each argument in the field of the same name. It then sets four extra
 * fields that point at views it has already stored, so those views can be reached under either
 * name. All fields are final and are set only there, and getRoot returns the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 裁剪冲印订单详情页（OrderPaperCuttingActivity，布局 0x7f0b0033）的视图绑定。
 */
public final class OrderPaperCuttingBinding implements ViewBinding {
  /**
   * Outer container of the page; it is the first constructor argument and what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * 保存单张照和排版照
   */
  @NonNull
  public final TextView btnCreatePayOrder;

  /**
   * 立即支付 / 开通会员并支付
   */
  @NonNull
  public final TextView tvCreatePayCost;

  /**
   * 支付宝（payType "1"）
   */
  @NonNull
  public final ConstraintLayout llAlipayPay;

  /**
   * clVipOpened and clOpenVip are only held here. The binding sets no visibility on them, so the
   * page decides which one is shown.
   */
  @NonNull
  public final ConstraintLayout clVipOpened;

  @NonNull
  public final ConstraintLayout clOpenVip;

  /**
   * 原价支付
   */
  @NonNull
  public final ConstraintLayout clNormalPriceArea;

  /**
   * 开通会员入口
   */
  @NonNull
  public final ConstraintLayout clWechatPayArea;

  /**
   * 支付方式区域，已支付时隐藏
   */
  @NonNull
  public final ConstraintLayout payBottomLayout;

  /**
   * 微信（payType "2"）
   */
  @NonNull
  public final ConstraintLayout llWechatPay;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout.
   * Hiding vipGroup therefore hides those views together instead of one by one.
   */
  @NonNull
  public final Group vipGroup;

  /**
   * ivAlipayPayCheck and ivWechatPayCheck are separate views from their rows llAlipayPay and
   * llWechatPay. Changing a row's state does not change its check mark.
   */
  @NonNull
  public final ImageView ivAlipayPayCheck;

  @NonNull
  public final ImageView ivStandardVipToggle;

  /**
   * 修改收货地址
   */
  @NonNull
  public final ImageView ivAddress;

  /**
   * ivCuttingImage and ivCroppedImage are two distinct ImageView arguments. They are not one view
   * under two names, unlike the aliases at the end of the field list.
   */
  @NonNull
  public final ImageView ivCuttingImage;

  @NonNull
  public final ImageView ivCroppedImage;

  @NonNull
  public final ImageView ivOrderArrow;

  @NonNull
  public final ImageView ivVipBadge;

  @NonNull
  public final ImageView ivWechatPayCheck;

  @NonNull
  public final ImageView ivPrintArrow;

  /**
   * rvVipPriceList is only stored here. No adapter or layout manager is set on it, so it shows no
   * rows until the page supplies them.
   */
  @NonNull
  public final RecyclerView rvVipPriceList;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView specNameText;

  @NonNull
  public final TextView expressNameText;

  @NonNull
  public final TextView pixelSizeText;

  @NonNull
  public final TextView mmSizeText;

  /**
   * The original-price texts and the single-copy or single-print price texts are separate views.
   * The binding links no price text to another, so each must be filled on its own.
   */
  @NonNull
  public final TextView tvOriginalOrderPhotoPrice;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView createTimeLabel;

  @NonNull
  public final TextView logisticsTitleView;

  @NonNull
  public final TextView logisticsNumberText;

  @NonNull
  public final TextView alipayText;

  @NonNull
  public final TextView tvCopyOrderId;

  /**
   * 复制物流单号
   */
  @NonNull
  public final TextView btnCreditPayOrder;

  @NonNull
  public final TextView tvOriginalPhotoPrice;

  @NonNull
  public final TextView tvOriginalPrintPrice;

  @NonNull
  public final TextView tvOriginalCopyPrice;

  @NonNull
  public final TextView tvOriginalExpressPrice;

  @NonNull
  public final TextView tvCreateTotalPrice;

  @NonNull
  public final TextView orderIdLabel;

  @NonNull
  public final TextView tvOriginalOrderExpressPrice;

  @NonNull
  public final TextView tvSingleCopyPrice;

  /**
   * 已支付
   */
  @NonNull
  public final TextView paidView;

  /**
   * 开通会员
   */
  @NonNull
  public final TextView tvQueryOrderPayResult;

  @NonNull
  public final TextView mmSizeLabel;

  @NonNull
  public final TextView copiesLabel;

  @NonNull
  public final TextView pxSizeLabel;

  @NonNull
  public final TextView photoPriceLabel;

  @NonNull
  public final TextView unpaidTipView;

  @NonNull
  public final TextView tvSinglePrintPrice;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView unpaidPriceView;

  @NonNull
  public final TextView orderInfoLabel;

  @NonNull
  public final TextView payWayLabel;

  @NonNull
  public final TextView extraCopyLabel;

  @NonNull
  public final TextView tvBasePriceTip;

  @NonNull
  public final TextView vipLabel;

  @NonNull
  public final TextView tvPhotoTotalPrice;

  @NonNull
  public final TextView tvImmediateCreditSavePrice;

  @NonNull
  public final TextView unpaidExtraView;

  @NonNull
  public final TextView printPriceLabel;

  @NonNull
  public final TextView expressPriceLabel;

  @NonNull
  public final TextView wechatText;

  /**
   * llAdditionalCopyPrice and unpaidActionView are typed as plain View. Only View methods such as
   * setVisibility are available on them without a cast.
   */
  @NonNull
  public final View llAdditionalCopyPrice;

  @NonNull
  public final View unpaidActionView;

  /**
   * Names used by the listeners for views above: priceText = tvPhotoTotalPrice, payButton = tvCreatePayCost, logisticsCopyView = btnCreditPayOrder, orderEditLayout = ivAddress.
   */
  @NonNull
  public final TextView priceText;

  /**
   * payButton and tvCreatePayCost are one TextView, so a click listener set through either name
   * replaces any listener set through the other.
   */
  @NonNull
  public final TextView payButton;

  /**
   * Text or listeners set on logisticsCopyView show on btnCreditPayOrder, because both fields
   * refer to one object.
   */
  @NonNull
  public final TextView logisticsCopyView;

  /**
   * orderEditLayout holds the ImageView ivAddress, so it offers ImageView methods, not those of a
   * layout class.
   */
  @NonNull
  public final ImageView orderEditLayout;

  /**
   * Every parameter is stored in the field that shares its name, and the argument list follows the
   * field order above. Two same-typed arguments swapped by a caller still compile, and each view
   * then sits under the other's field and any alias of it.
   */
  public OrderPaperCuttingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCreatePayOrder,
      @NonNull TextView tvCreatePayCost,
      @NonNull ConstraintLayout llAlipayPay,
      @NonNull ConstraintLayout clVipOpened,
      @NonNull ConstraintLayout clOpenVip,
      @NonNull ConstraintLayout clNormalPriceArea,
      @NonNull ConstraintLayout clWechatPayArea,
      @NonNull ConstraintLayout payBottomLayout,
      @NonNull ConstraintLayout llWechatPay,
      @NonNull Group vipGroup,
      @NonNull ImageView ivAlipayPayCheck,
      @NonNull ImageView ivStandardVipToggle,
      @NonNull ImageView ivAddress,
      @NonNull ImageView ivCuttingImage,
      @NonNull ImageView ivCroppedImage,
      @NonNull ImageView ivOrderArrow,
      @NonNull ImageView ivVipBadge,
      @NonNull ImageView ivWechatPayCheck,
      @NonNull ImageView ivPrintArrow,
      @NonNull RecyclerView rvVipPriceList,
      @NonNull TextView orderIdText,
      @NonNull TextView createTimeText,
      @NonNull TextView specNameText,
      @NonNull TextView expressNameText,
      @NonNull TextView pixelSizeText,
      @NonNull TextView mmSizeText,
      @NonNull TextView tvOriginalOrderPhotoPrice,
      @NonNull TextView addressText,
      @NonNull TextView createTimeLabel,
      @NonNull TextView logisticsTitleView,
      @NonNull TextView logisticsNumberText,
      @NonNull TextView alipayText,
      @NonNull TextView tvCopyOrderId,
      @NonNull TextView btnCreditPayOrder,
      @NonNull TextView tvOriginalPhotoPrice,
      @NonNull TextView tvOriginalPrintPrice,
      @NonNull TextView tvOriginalCopyPrice,
      @NonNull TextView tvOriginalExpressPrice,
      @NonNull TextView tvCreateTotalPrice,
      @NonNull TextView orderIdLabel,
      @NonNull TextView tvOriginalOrderExpressPrice,
      @NonNull TextView tvSingleCopyPrice,
      @NonNull TextView paidView,
      @NonNull TextView tvQueryOrderPayResult,
      @NonNull TextView mmSizeLabel,
      @NonNull TextView copiesLabel,
      @NonNull TextView pxSizeLabel,
      @NonNull TextView photoPriceLabel,
      @NonNull TextView unpaidTipView,
      @NonNull TextView tvSinglePrintPrice,
      @NonNull TextView countText,
      @NonNull TextView unpaidPriceView,
      @NonNull TextView orderInfoLabel,
      @NonNull TextView payWayLabel,
      @NonNull TextView extraCopyLabel,
      @NonNull TextView tvBasePriceTip,
      @NonNull TextView vipLabel,
      @NonNull TextView tvPhotoTotalPrice,
      @NonNull TextView tvImmediateCreditSavePrice,
      @NonNull TextView unpaidExtraView,
      @NonNull TextView printPriceLabel,
      @NonNull TextView expressPriceLabel,
      @NonNull TextView wechatText,
      @NonNull View llAdditionalCopyPrice,
      @NonNull View unpaidActionView) {
    this.rootView = rootView;
    this.btnCreatePayOrder = btnCreatePayOrder;
    this.tvCreatePayCost = tvCreatePayCost;
    this.llAlipayPay = llAlipayPay;
    this.clVipOpened = clVipOpened;
    this.clOpenVip = clOpenVip;
    this.clNormalPriceArea = clNormalPriceArea;
    this.clWechatPayArea = clWechatPayArea;
    this.payBottomLayout = payBottomLayout;
    this.llWechatPay = llWechatPay;
    this.vipGroup = vipGroup;
    this.ivAlipayPayCheck = ivAlipayPayCheck;
    this.ivStandardVipToggle = ivStandardVipToggle;
    this.ivAddress = ivAddress;
    this.ivCuttingImage = ivCuttingImage;
    this.ivCroppedImage = ivCroppedImage;
    this.ivOrderArrow = ivOrderArrow;
    this.ivVipBadge = ivVipBadge;
    this.ivWechatPayCheck = ivWechatPayCheck;
    this.ivPrintArrow = ivPrintArrow;
    this.rvVipPriceList = rvVipPriceList;
    this.orderIdText = orderIdText;
    this.createTimeText = createTimeText;
    this.specNameText = specNameText;
    this.expressNameText = expressNameText;
    this.pixelSizeText = pixelSizeText;
    this.mmSizeText = mmSizeText;
    this.tvOriginalOrderPhotoPrice = tvOriginalOrderPhotoPrice;
    this.addressText = addressText;
    this.createTimeLabel = createTimeLabel;
    this.logisticsTitleView = logisticsTitleView;
    this.logisticsNumberText = logisticsNumberText;
    this.alipayText = alipayText;
    this.tvCopyOrderId = tvCopyOrderId;
    this.btnCreditPayOrder = btnCreditPayOrder;
    this.tvOriginalPhotoPrice = tvOriginalPhotoPrice;
    this.tvOriginalPrintPrice = tvOriginalPrintPrice;
    this.tvOriginalCopyPrice = tvOriginalCopyPrice;
    this.tvOriginalExpressPrice = tvOriginalExpressPrice;
    this.tvCreateTotalPrice = tvCreateTotalPrice;
    this.orderIdLabel = orderIdLabel;
    this.tvOriginalOrderExpressPrice = tvOriginalOrderExpressPrice;
    this.tvSingleCopyPrice = tvSingleCopyPrice;
    this.paidView = paidView;
    this.tvQueryOrderPayResult = tvQueryOrderPayResult;
    this.mmSizeLabel = mmSizeLabel;
    this.copiesLabel = copiesLabel;
    this.pxSizeLabel = pxSizeLabel;
    this.photoPriceLabel = photoPriceLabel;
    this.unpaidTipView = unpaidTipView;
    this.tvSinglePrintPrice = tvSinglePrintPrice;
    this.countText = countText;
    this.unpaidPriceView = unpaidPriceView;
    this.orderInfoLabel = orderInfoLabel;
    this.payWayLabel = payWayLabel;
    this.extraCopyLabel = extraCopyLabel;
    this.tvBasePriceTip = tvBasePriceTip;
    this.vipLabel = vipLabel;
    this.tvPhotoTotalPrice = tvPhotoTotalPrice;
    this.tvImmediateCreditSavePrice = tvImmediateCreditSavePrice;
    this.unpaidExtraView = unpaidExtraView;
    this.printPriceLabel = printPriceLabel;
    this.expressPriceLabel = expressPriceLabel;
    this.wechatText = wechatText;
    this.llAdditionalCopyPrice = llAdditionalCopyPrice;
    this.unpaidActionView = unpaidActionView;
    // The four alias fields are set last, from parameters already stored above. Each alias is a
    // second reference to the same object as its original field, never a copy.
    this.priceText = tvPhotoTotalPrice;
    this.payButton = tvCreatePayCost;
    this.logisticsCopyView = btnCreditPayOrder;
    this.orderEditLayout = ivAddress;
  }

  /**
   * Returns the constructor's first argument. The declared return type is View, as the ViewBinding
   * interface declares it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
