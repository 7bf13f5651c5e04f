/*
 * Holds the order page's views so code can reach them by field. There is no inflate method: the
 * caller looks every view up and passes it in this constructor's order. The constructor copies
 * selected arguments into final fields, often under a name that differs from its parameter.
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
 * 换背景订单详情页（OrderEleBgActivity，布局 activity_order_ele_bg）的视图绑定。
 * The constructor takes the views in the order OrderEleBgActivity.inflateBinding looks them up;
 * the labels, arrows and dividers are only checked for, not kept.
 */
public final class ActivityOrderEleBgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * 保存/下载按钮，R.id.btn_export
   */
  @NonNull
  public final TextView backButton;

  /**
   * 底部支付按钮，R.id.btn_pay
   */
  @NonNull
  public final TextView payButton;

  /**
   * 支付方式：支付宝（payType "1"），R.id.layout_alipay
   */
  @NonNull
  public final ConstraintLayout refreshButton;

  /**
   * 会员套餐与支付方式，已付费或会员时隐藏，R.id.cl_open_vip
   */
  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * 仅保存电子照（不开通会员），R.id.layout_single_buy
   */
  @NonNull
  public final ConstraintLayout noDiscountOption;

  /**
   * 开通会员入口，R.id.layout_vip
   */
  @NonNull
  public final ConstraintLayout openVipButton;

  /**
   * 支付方式：微信（payType "2"），R.id.layout_wechat
   */
  @NonNull
  public final ConstraintLayout option2Layout;

  /**
   * 全部底色加价说明，R.id.discount_group
   */
  @NonNull
  public final Group discountGroup;

  /**
   * 支付栏，已付费或会员时隐藏，R.id.vip_group
   */
  @NonNull
  public final Group vipGroup;

  /**
   * 支付宝的选中标记，R.id.iv_alipay
   */
  @NonNull
  public final ImageView option1Check;

  /**
   * “仅保存电子照”的选中标记，R.id.iv_cash_check
   */
  @NonNull
  public final ImageView checkIcon;

  /**
   * 订单图片，R.id.iv_photo
   */
  @NonNull
  public final ImageView previewImage;

  /**
   * 已付费/会员标记，R.id.vip_badge
   */
  @NonNull
  public final ImageView loginIcon;

  /**
   * 微信的选中标记，R.id.iv_wechat
   */
  @NonNull
  public final ImageView option2Check;

  /**
   * 会员套餐列表，R.id.recycler_view
   */
  @NonNull
  public final RecyclerView vipList;

  /**
   * R.id.tv_order_id
   */
  @NonNull
  public final TextView orderNoText;

  /**
   * R.id.tv_create_time
   */
  @NonNull
  public final TextView createTimeText;

  /**
   * R.id.tv_pixel_size
   */
  @NonNull
  public final TextView pxSizeText;

  /**
   * 背景颜色 / 文件大小，R.id.tv_mm_size
   */
  @NonNull
  public final TextView colorText;

  /**
   * 开通会员可省金额，R.id.tv_ppi
   */
  @NonNull
  public final TextView discountHint;

  /**
   * 全部底色加价，R.id.tv_clothes_price_label
   */
  @NonNull
  public final TextView originalPriceHint;

  /**
   * R.id.copyOrderButton
   */
  @NonNull
  public final TextView copyOrderButton;

  /**
   * 实付金额，R.id.total_price_text
   */
  @NonNull
  public final TextView totalHint;

  /**
   * 电子照价格，R.id.tv_head_rmb
   */
  @NonNull
  public final TextView priceText;

  /**
   * 开通会员文字入口，会员不可点，R.id.open_vip_text
   */
  @NonNull
  public final TextView bottomBar;

  /**
   * “支付方式”标题，R.id.tv_pay_way_label
   */
  @NonNull
  public final TextView payTypeText;

  public ActivityOrderEleBgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadButton,
      @NonNull TextView payButton,
      @NonNull ConstraintLayout layoutAlipay,
      @NonNull ConstraintLayout clVipOpened,
      @NonNull ConstraintLayout clOpenVip,
      @NonNull ConstraintLayout layoutSingleBuy,
      @NonNull ConstraintLayout layoutVip,
      @NonNull ConstraintLayout payTypeLayout,
      @NonNull ConstraintLayout layoutWechat,
      @NonNull Group discountGroup,
      @NonNull Group vipGroup,
      @NonNull ImageView ivAlipay,
      @NonNull ImageView ivCashCheck,
      @NonNull ImageView ivPhoto,
      @NonNull ImageView ivOrderArrow,
      @NonNull ImageView vipBadge,
      @NonNull ImageView ivWechat,
      @NonNull ImageView ivPrintArrow,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvOrderId,
      @NonNull TextView tvCreateTime,
      @NonNull TextView tvPixelSize,
      @NonNull TextView tvMmSize,
      @NonNull TextView tvPpi,
      @NonNull TextView tvAlipay,
      @NonNull TextView tvClothesPriceLabel,
      @NonNull TextView copyOrderButton,
      @NonNull TextView totalPriceText,
      @NonNull TextView tvHeadRmb,
      @NonNull TextView openVipText,
      @NonNull TextView tvMmSizeLabel,
      @NonNull TextView tvPpiLabel,
      @NonNull TextView orderLabelPx,
      @NonNull TextView orderLabelInfo,
      @NonNull TextView tvPayWayLabel,
      @NonNull TextView orderLabelExtra,
      @NonNull TextView tvRefundTip,
      @NonNull TextView tvPaidTip,
      @NonNull TextView orderLabelVip,
      @NonNull TextView orderLabelTotal,
      @NonNull TextView tvGoPrintLabel,
      @NonNull TextView tvSaveLabel,
      @NonNull TextView tvVipCenterLabel,
      @NonNull TextView tvWechat,
      @NonNull View line26,
      @NonNull View line27) {
    this.rootView = rootView;
    // The field name differs from the parameter; backButton holds the second argument,
    // downloadButton.
    this.backButton = downloadButton;
    this.payButton = payButton;
    // refreshButton holds layoutAlipay, the fourth argument.
    this.refreshButton = layoutAlipay;
    // vipLayout takes the sixth argument, clOpenVip; the fifth, clVipOpened, goes to no field.
    this.vipLayout = clOpenVip;
    this.noDiscountOption = layoutSingleBuy;
    this.openVipButton = layoutVip;
    this.option2Layout = layoutWechat;
    this.discountGroup = discountGroup;
    this.vipGroup = vipGroup;
    // option1Check, loginIcon and option2Check hold ivAlipay, vipBadge and ivWechat; the two arrow
    // images between them are skipped.
    this.option1Check = ivAlipay;
    this.checkIcon = ivCashCheck;
    this.previewImage = ivPhoto;
    this.loginIcon = vipBadge;
    this.option2Check = ivWechat;
    this.vipList = recyclerView;
    this.orderNoText = tvOrderId;
    this.createTimeText = tvCreateTime;
    this.pxSizeText = tvPixelSize;
    // colorText and discountHint hold tvMmSize and tvPpi, whatever those views show.
    this.colorText = tvMmSize;
    this.discountHint = tvPpi;
    this.originalPriceHint = tvClothesPriceLabel;
    this.copyOrderButton = copyOrderButton;
    this.totalHint = totalPriceText;
    this.priceText = tvHeadRmb;
    // bottomBar holds openVipText, a TextView, not a bar layout.
    this.bottomBar = openVipText;
    this.payTypeText = tvPayWayLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Declared to return View, so a caller needing the LinearLayout must cast or use rootView.
    return rootView;
  }
}
