/*
 * Binds the cutting-payment page. The static inflate method inflates the layout without a parent,
 * looks up sixteen child views by id and passes them to the constructor in a fixed order. The
 * constructor stores each one under its own name and also stores rlUseDefault a second time as
 * useDefaultLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dralafen.hmidphoto.R;

/**
 * 裁剪电子照支付页（PayEleCuttingActivity，布局 activity_pay_ele_cutting）的视图绑定。
 */
public final class ActivityPayEleCuttingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * 裁剪后的照片
   */
  @NonNull
  public final ImageView presentImgView;

  @NonNull
  public final TextView specName;

  @NonNull
  public final TextView pxSize;

  @NonNull
  public final TextView sizeTv;

  /**
   * 只保存电子照（原价）
   */
  @NonNull
  public final LinearLayout rlUseDefault;

  @NonNull
  public final TextView tvCurrentPrice;

  /**
   * 开通会员可省的金额
   */
  @NonNull
  public final TextView tvPay;

  /**
   * 会员套餐列表
   */
  @NonNull
  public final RecyclerView productList;

  /**
   * 开通会员入口
   */
  @NonNull
  public final LinearLayout wxSelectLayout;

  @NonNull
  public final TextView tvVipManager;

  /**
   * 支付宝（payType "2"）
   */
  @NonNull
  public final LinearLayout alipaySelectLayout;

  @NonNull
  public final ImageView vPayAlipay;

  /**
   * 微信（payType "1"）
   */
  @NonNull
  public final LinearLayout wxPaySelectLayout;

  @NonNull
  public final ImageView vPayWechat;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView btnMade;

  /**
   * The default-price row under the name initData uses; the same view as rlUseDefault.
   */
  @NonNull
  public final LinearLayout useDefaultLayout;

  /**
   * Argument order must match the call in inflate; same-typed neighbours, such as the many
   * TextViews, swap silently.
   */
  public ActivityPayEleCuttingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView presentImgView,
      @NonNull TextView specName,
      @NonNull TextView pxSize,
      @NonNull TextView sizeTv,
      @NonNull LinearLayout rlUseDefault,
      @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvPay,
      @NonNull RecyclerView productList,
      @NonNull LinearLayout wxSelectLayout,
      @NonNull TextView tvVipManager,
      @NonNull LinearLayout alipaySelectLayout,
      @NonNull ImageView vPayAlipay,
      @NonNull LinearLayout wxPaySelectLayout,
      @NonNull ImageView vPayWechat,
      @NonNull TextView tvPrice,
      @NonNull TextView btnMade) {
    this.rootView = rootView;
    this.presentImgView = presentImgView;
    this.specName = specName;
    this.pxSize = pxSize;
    this.sizeTv = sizeTv;
    this.rlUseDefault = rlUseDefault;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvPay = tvPay;
    this.productList = productList;
    this.wxSelectLayout = wxSelectLayout;
    this.tvVipManager = tvVipManager;
    this.alipaySelectLayout = alipaySelectLayout;
    this.vPayAlipay = vPayAlipay;
    this.wxPaySelectLayout = wxPaySelectLayout;
    this.vPayWechat = vPayWechat;
    this.tvPrice = tvPrice;
    this.btnMade = btnMade;
    // useDefaultLayout and rlUseDefault are one object, so a listener or visibility change set
    // through either applies to the same row.
    this.useDefaultLayout = rlUseDefault;
  }

  @NonNull
  public static ActivityPayEleCuttingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's XML layout_width and layout_height are
    // not applied until the view is added to a parent. The root must be a LinearLayout, or the
    // cast below throws ClassCastException.
    View view = inflater.inflate(R.layout.activity_pay_ele_cutting, null, false);
    // findViewById returns null for an id missing from the layout; the cast passes null through,
    // so the field holds null and fails only when used. A view of a different type throws
    // ClassCastException here instead.
    return new ActivityPayEleCuttingBinding((LinearLayout) view,
        (ImageView) view.findViewById(R.id.present_img_view),
        (TextView) view.findViewById(R.id.spec_name),
        (TextView) view.findViewById(R.id.px_size),
        (TextView) view.findViewById(R.id.size_tv),
        (LinearLayout) view.findViewById(R.id.rl_use_default),
        (TextView) view.findViewById(R.id.tv_current_price),
        (TextView) view.findViewById(R.id.tv_pay),
        (RecyclerView) view.findViewById(R.id.product_list),
        (LinearLayout) view.findViewById(R.id.wx_select_layout),
        (TextView) view.findViewById(R.id.tv_vip_manager),
        (LinearLayout) view.findViewById(R.id.alipay_select_layout),
        (ImageView) view.findViewById(R.id.v_pay_alipay),
        (LinearLayout) view.findViewById(R.id.wx_pay_select_layout),
        (ImageView) view.findViewById(R.id.v_pay_wechat),
        (TextView) view.findViewById(R.id.tv_price),
        (TextView) view.findViewById(R.id.btn_made));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Declared as View; cast or use rootView for the LinearLayout.
    return rootView;
  }
}
