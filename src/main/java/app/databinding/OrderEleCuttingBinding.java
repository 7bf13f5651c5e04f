/*
 * Gives typed access to an order detail screen: two payment rows with check images, VIP price
 * areas with a RecyclerView of plans, order and photo size texts, and action texts. The
 * constructor takes most image and text views as numbered parameters (imageView1 to imageView6,
 * textView1 to textView24) and maps each to a named field. It then fills three further fields from
 * values already set, so each of those names one view twice. getRoot returns the LinearLayout root
 * as a View.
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
 * 裁剪电子照订单详情页（OrderEleCuttingActivity，布局 0x7f0b0030）的视图绑定。
 */
public final class OrderEleCuttingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * 保存到相册
   */
  @NonNull
  public final TextView tvDownload;

  /**
   * 立即支付 / 开通会员并支付
   */
  @NonNull
  public final TextView tvConfirm;

  /**
   * 去冲印
   */
  @NonNull
  public final TextView tvPaperCutting;

  /**
   * 支付方式一（支付宝，payType "1"）
   */
  @NonNull
  public final ConstraintLayout clPayTypeOne;

  /**
   * 已开通会员
   */
  @NonNull
  public final ConstraintLayout clVipOpened;

  /**
   * 开通会员提示
   */
  @NonNull
  public final ConstraintLayout clOpenVip;

  /**
   * 只保存电子照（原价）
   */
  @NonNull
  public final ConstraintLayout clElectronicCopy;

  /**
   * 开通会员入口
   */
  @NonNull
  public final ConstraintLayout clOpenVipEntry;

  /**
   * 会员价格区域
   */
  @NonNull
  public final ConstraintLayout clVipPrices;

  /**
   * 支付方式二（微信，payType "2"）
   */
  @NonNull
  public final ConstraintLayout clPayTypeTwo;

  /**
   * A Group changes the visibility of every view it references at once.
   */
  @NonNull
  public final Group group;

  /**
   * Nothing in the binding ties this check image to ivPayTypeTwoCheck, so marking one payment
   * option and clearing the other is left to the caller.
   */
  @NonNull
  public final ImageView ivPayTypeOneCheck;

  @NonNull
  public final ImageView ivElectronicCopyCheck;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivOrderArrow;

  @NonNull
  public final ImageView ivPayTypeTwoCheck;

  @NonNull
  public final ImageView ivPrintArrow;

  /**
   * 会员套餐列表
   */
  @NonNull
  public final RecyclerView rvVipPrices;

  /**
   * Order and photo detail values; the binding writes none of them, so they show the layout's text
   * until the caller fills them.
   */
  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView pxSizeText;

  @NonNull
  public final TextView mmSizeText;

  @NonNull
  public final TextView ppiText;

  @NonNull
  public final TextView payTypeOneText;

  /**
   * 复制订单号
   */
  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView specNameText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView mmSizeLabel;

  @NonNull
  public final TextView ppiLabel;

  @NonNull
  public final TextView pxSizeLabel;

  @NonNull
  public final TextView orderInfoLabel;

  @NonNull
  public final TextView payWayLabel;

  /**
   * Filled from textView16; its name gives no hint of its text, so check the layout before reusing
   * it.
   */
  @NonNull
  public final TextView extraLabel;

  /**
   * 开通会员可省的金额
   */
  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView vipLabel;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView orderIdLabel;

  @NonNull
  public final TextView goPrintLabel;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final TextView vipCenterLabel;

  @NonNull
  public final TextView payTypeTwoText;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View lineBottom;

  /**
   * Names used by OrderEleCuttingVipClick: tvCustom = ivElectronicCopyCheck, layoutPrice = tvPriceTip, btnPay = tvConfirm.
   */
  @NonNull
  public final ImageView tvCustom;

  @NonNull
  public final TextView layoutPrice;

  @NonNull
  public final TextView btnPay;

  /**
   * Arguments bind by position. After the root, three action texts, seven option layouts and the
   * group come six ImageViews, the plan list, twenty-four TextViews and two plain Views. The
   * numbered names give no hint of where each lands, so the assignments below are the only map.
   */
  public OrderEleCuttingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDownload,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvPaperCutting,
      @NonNull ConstraintLayout clPayTypeOne,
      @NonNull ConstraintLayout clVipOpened,
      @NonNull ConstraintLayout clOpenVip,
      @NonNull ConstraintLayout clElectronicCopy,
      @NonNull ConstraintLayout clOpenVipEntry,
      @NonNull ConstraintLayout clVipPrices,
      @NonNull ConstraintLayout clPayTypeTwo,
      @NonNull Group group,
      @NonNull ImageView imageView1,
      @NonNull ImageView imageView2,
      @NonNull ImageView imageView3,
      @NonNull ImageView imageView4,
      @NonNull ImageView imageView5,
      @NonNull ImageView imageView6,
      @NonNull RecyclerView rvVipPrices,
      @NonNull TextView textView1,
      @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView textView4,
      @NonNull TextView textView5,
      @NonNull TextView textView6,
      @NonNull TextView textView7,
      @NonNull TextView textView8,
      @NonNull TextView textView9,
      @NonNull TextView textView10,
      @NonNull TextView textView11,
      @NonNull TextView textView12,
      @NonNull TextView textView13,
      @NonNull TextView textView14,
      @NonNull TextView textView15,
      @NonNull TextView textView16,
      @NonNull TextView textView17,
      @NonNull TextView textView18,
      @NonNull TextView textView19,
      @NonNull TextView textView20,
      @NonNull TextView textView21,
      @NonNull TextView textView22,
      @NonNull TextView textView23,
      @NonNull TextView textView24,
      @NonNull View plainView1,
      @NonNull View plainView2) {
    this.rootView = rootView;
    this.tvDownload = tvDownload;
    this.tvConfirm = tvConfirm;
    this.tvPaperCutting = tvPaperCutting;
    this.clPayTypeOne = clPayTypeOne;
    this.clVipOpened = clVipOpened;
    this.clOpenVip = clOpenVip;
    this.clElectronicCopy = clElectronicCopy;
    this.clOpenVipEntry = clOpenVipEntry;
    this.clVipPrices = clVipPrices;
    this.clPayTypeTwo = clPayTypeTwo;
    this.group = group;
    // imageView1 to imageView6 map in order to the six ImageView fields as declared, so imageView2
    // becomes ivElectronicCopyCheck and imageView3 becomes ivPhoto.
    this.ivPayTypeOneCheck = imageView1;
    this.ivElectronicCopyCheck = imageView2;
    this.ivPhoto = imageView3;
    this.ivOrderArrow = imageView4;
    this.ivPayTypeTwoCheck = imageView5;
    this.ivPrintArrow = imageView6;
    this.rvVipPrices = rvVipPrices;
    // textView1 to textView24 follow the TextView field declaration order starting at orderIdText;
    // for example textView7 becomes tvCancelOrder and textView17 becomes tvPriceTip.
    this.orderIdText = textView1;
    this.createTimeText = textView2;
    this.pxSizeText = textView3;
    this.mmSizeText = textView4;
    this.ppiText = textView5;
    this.payTypeOneText = textView6;
    this.tvCancelOrder = textView7;
    this.specNameText = textView8;
    this.tvPrice = textView9;
    this.tvOpenVip = textView10;
    this.mmSizeLabel = textView11;
    this.ppiLabel = textView12;
    this.pxSizeLabel = textView13;
    this.orderInfoLabel = textView14;
    this.payWayLabel = textView15;
    this.extraLabel = textView16;
    this.tvPriceTip = textView17;
    this.vipLabel = textView18;
    this.tvPayPrice = textView19;
    this.orderIdLabel = textView20;
    this.goPrintLabel = textView21;
    this.saveLabel = textView22;
    this.vipCenterLabel = textView23;
    this.payTypeTwoText = textView24;
    // The two plain Views become lineTop and lineBottom, in that order.
    this.lineTop = plainView1;
    this.lineBottom = plainView2;
    // ivElectronicCopyCheck and tvPriceTip here are the fields, not parameters, so these lines
    // must stay after the lines that assign them; Java rejects reading a blank final field before
    // it is definitely assigned.
    this.tvCustom = ivElectronicCopyCheck;
    this.layoutPrice = tvPriceTip;
    // tvConfirm here is the constructor parameter, which shadows the field, but it is the same
    // object, so btnPay and tvConfirm name one TextView.
    this.btnPay = tvConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout root widened to View.
    return rootView;
  }
}
