/*
 * Keeps the views of one order page so that page code can reach its buttons, payment choices,
 * check marks, photo, plan list and order fields as fields. The constructor is the only place the
 * fields are set. It copies each kept view from a parameter named after the layout id, while the
 * field it lands in often carries a different name. getRoot returns the outer LinearLayout.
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
 * 修改文件大小订单详情页（OrderEleSizeActivity，布局 activity_order_ele_size）的视图绑定。
 * The constructor takes the views in the order OrderEleSizeActivity.inflateBinding looks them up;
 * the labels and layouts the page does not use are only checked for, not kept.
 */
public final class OrderEleSizeBinding implements ViewBinding {
  /**
   * Outer container; it is passed first to the constructor and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * 保存/下载按钮，R.id.btn_export
   */
  @NonNull
  public final TextView tvDownload;

  /**
   * 底部支付按钮，R.id.btn_pay
   */
  @NonNull
  public final TextView tvPay;

  /**
   * 支付方式：支付宝（payType "1"），R.id.layout_alipay
   */
  @NonNull
  public final ConstraintLayout llPaySourceAli;

  /**
   * 仅保存电子照（不开通会员），R.id.layout_single_buy
   */
  @NonNull
  public final ConstraintLayout toViewMore;

  /**
   * 开通会员入口，R.id.layout_vip
   */
  @NonNull
  public final ConstraintLayout tvPhotoInfo;

  /**
   * 支付方式：微信（payType "2"），R.id.layout_wechat
   */
  @NonNull
  public final ConstraintLayout llPaySourceWx;

  /**
   * 支付宝的选中标记，R.id.iv_alipay
   */
  @NonNull
  public final ImageView tvPaysourceAli;

  /**
   * “仅保存电子照”的选中标记，R.id.iv_cash_check
   */
  @NonNull
  public final ImageView ivDefaultSetting;

  /**
   * 订单图片，R.id.iv_photo
   */
  @NonNull
  public final ImageView ivPhoto;

  /**
   * R.id.iv_order_arrow
   */
  @NonNull
  public final ImageView ivJumpPh;

  /**
   * 微信的选中标记，R.id.iv_wechat
   */
  @NonNull
  public final ImageView tvPaysourceWx;

  /**
   * R.id.iv_print_arrow
   */
  @NonNull
  public final ImageView ivOpenVip;

  /**
   * 会员套餐列表，R.id.recycler_view
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * R.id.tv_order_id
   */
  @NonNull
  public final TextView tvOrderId;

  /**
   * R.id.tv_create_time
   */
  @NonNull
  public final TextView tvCreateTime;

  /**
   * R.id.tv_pixel_size
   */
  @NonNull
  public final TextView tvPixelSize;

  /**
   * 背景颜色 / 文件大小，R.id.tv_mm_size
   */
  @NonNull
  public final TextView tvFileSize;

  /**
   * 开通会员可省金额，R.id.tv_ppi
   */
  @NonNull
  public final TextView tvSave;

  /**
   * R.id.copyOrderButton
   */
  @NonNull
  public final TextView tvCopyNo;

  /**
   * 实付金额，R.id.total_price_text
   */
  @NonNull
  public final TextView tvPayPrice;

  /**
   * 电子照价格，R.id.tv_head_rmb
   */
  @NonNull
  public final TextView tvUploadSizePrice;

  /**
   * 开通会员文字入口，会员不可点，R.id.open_vip_text
   */
  @NonNull
  public final TextView tvUploadDpi;

  /**
   * 会员时显示的分隔，R.id.line_26
   */
  @NonNull
  public final View viewSpaceEle;

  /**
   * Arguments must come in exactly this order. clVipOpened and clOpenVip sit between layoutAlipay
   * and layoutSingleBuy, and payTypeLayout sits between layoutVip and layoutWechat. Dropping or
   * inserting one ConstraintLayout argument would shift the views held by toViewMore, tvPhotoInfo
   * and llPaySourceWx, and it would still compile.
   */
  public OrderEleSizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadButton,
      @NonNull TextView payButton,
      @NonNull ConstraintLayout layoutAlipay,
      @NonNull ConstraintLayout clVipOpened,
      @NonNull ConstraintLayout clOpenVip,
      @NonNull ConstraintLayout layoutSingleBuy,
      @NonNull ConstraintLayout layoutVip,
      @NonNull ConstraintLayout payTypeLayout,
      @NonNull ConstraintLayout layoutWechat,
      @NonNull Group vipGroup,
      @NonNull ImageView ivAlipay,
      @NonNull ImageView ivCashCheck,
      @NonNull ImageView ivPhoto,
      @NonNull ImageView ivOrderArrow,
      @NonNull ImageView ivWechat,
      @NonNull ImageView ivPrintArrow,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvOrderId,
      @NonNull TextView tvCreateTime,
      @NonNull TextView tvPixelSize,
      @NonNull TextView tvMmSize,
      @NonNull TextView tvPpi,
      @NonNull TextView tvAlipay,
      @NonNull TextView copyOrderButton,
      @NonNull TextView totalPriceText,
      @NonNull TextView tvHeadRmb,
      @NonNull TextView sizePriceLabel,
      @NonNull TextView fourthLabel,
      @NonNull TextView openVipText,
      @NonNull TextView tvMmSizeLabel,
      @NonNull TextView tvPpiLabel,
      @NonNull TextView orderLabelPx,
      @NonNull TextView orderLabelInfo,
      @NonNull TextView tvPayWayLabel,
      @NonNull TextView orderLabelExtra,
      @NonNull TextView tvRefundTip,
      @NonNull TextView orderLabelVip,
      @NonNull TextView orderLabelTotal,
      @NonNull TextView tvGoPrintLabel,
      @NonNull TextView tvSaveLabel,
      @NonNull TextView tvVipCenterLabel,
      @NonNull TextView tvWechat,
      @NonNull View line26,
      @NonNull View line27) {
    this.rootView = rootView;
    this.tvDownload = downloadButton;
    this.tvPay = payButton;
    this.llPaySourceAli = layoutAlipay;
    // toViewMore receives layoutSingleBuy and tvPhotoInfo receives layoutVip. When tracing which
    // view a field holds, follow the parameter name, not the field name.
    this.toViewMore = layoutSingleBuy;
    this.tvPhotoInfo = layoutVip;
    this.llPaySourceWx = layoutWechat;
    this.tvPaysourceAli = ivAlipay;
    this.ivDefaultSetting = ivCashCheck;
    this.ivPhoto = ivPhoto;
    this.ivJumpPh = ivOrderArrow;
    this.tvPaysourceWx = ivWechat;
    this.ivOpenVip = ivPrintArrow;
    this.recyclerView = recyclerView;
    this.tvOrderId = tvOrderId;
    this.tvCreateTime = tvCreateTime;
    this.tvPixelSize = tvPixelSize;
    // tvFileSize receives tvMmSize and tvSave receives tvPpi, so text written to either field
    // appears in the view named by the parameter.
    this.tvFileSize = tvMmSize;
    this.tvSave = tvPpi;
    // Of the text arguments after tvPpi, only copyOrderButton, totalPriceText, tvHeadRmb and
    // openVipText are stored. tvAlipay, tvWechat, the label arguments and line27 are not kept once
    // the constructor returns.
    this.tvCopyNo = copyOrderButton;
    this.tvPayPrice = totalPriceText;
    this.tvUploadSizePrice = tvHeadRmb;
    this.tvUploadDpi = openVipText;
    // viewSpaceEle is the only plain View kept, and it is taken from line26.
    this.viewSpaceEle = line26;
  }

  /**
   * Returns the constructor's first argument unchanged.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
