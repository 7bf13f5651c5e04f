/*
 * Holds direct references to the widgets of the background-change payment layout, so page code can
 * read and update them without repeated id lookups. The static inflate builds the tree from
 * activity_pay_ele_bg, finds each child by id, casts it, and passes all of them to the constructor
 * in one fixed order. The constructor only stores them. getRoot then returns the LinearLayout
 * root, which comes back detached and must be attached by the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dralafen.hmidphoto.R;

/**
 * 换背景支付页（PayEleBgActivity，布局 activity_pay_ele_bg）的视图绑定。
 */
public final class PayEleBgBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the inflated layout; getRoot returns this same object, typed as
   * View.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * 换背景后的预览
   */
  @NonNull
  public final ImageView ivBackground;

  /**
   * 像素尺寸
   */
  @NonNull
  public final TextView tvPix;

  /**
   * 仅保存电子照（不开通会员）
   */
  @NonNull
  public final ConstraintLayout constraintVipLay;

  /**
   * “仅保存电子照”的选中标记
   */
  @NonNull
  public final ImageView ivSelect;

  /**
   * 电子照价格
   */
  @NonNull
  public final TextView tvPrice;

  /**
   * 全部底色一起保存（加价，可切换）
   */
  @NonNull
  public final LinearLayout layFeather;

  /**
   * TextView found by id tv_feather_price; only the reference is kept here, so its text is set by
   * page code.
   */
  @NonNull
  public final TextView tvFeatherPrice;

  /**
   * 全部底色加价
   */
  @NonNull
  public final TextView tvNewPrice;

  /**
   * 开通会员可省金额
   */
  @NonNull
  public final TextView tvVipDesc;

  /**
   * 会员套餐列表
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * 开通会员入口
   */
  @NonNull
  public final LinearLayout vipLay;

  /**
   * 开通会员文字入口
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * 支付方式：支付宝
   */
  @NonNull
  public final ConstraintLayout constraintZfb;

  /**
   * ImageView found by id iv_zfb; the binding gives it no selected state, so any change to it is
   * made by page code.
   */
  @NonNull
  public final ImageView ivZfb;

  /**
   * 支付方式：微信
   */
  @NonNull
  public final ConstraintLayout constraintWx;

  /**
   * ImageView found by id iv_wx; like ivZfb, it is stored without any initial state.
   */
  @NonNull
  public final ImageView ivWx;

  /**
   * 实付金额
   */
  @NonNull
  public final TextView tvSavePrice;

  /**
   * 底部支付按钮
   */
  @NonNull
  public final TextView btnComment;

  /**
   * Assigns each argument to the field of the same name, with no null or type checks. Several
   * parameters share a type, so swapping two TextViews still compiles but binds the wrong widget;
   * keep this order in step with inflate.
   */
  public PayEleBgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackground,
      @NonNull TextView tvPix,
      @NonNull ConstraintLayout constraintVipLay,
      @NonNull ImageView ivSelect,
      @NonNull TextView tvPrice,
      @NonNull LinearLayout layFeather,
      @NonNull TextView tvFeatherPrice,
      @NonNull TextView tvNewPrice,
      @NonNull TextView tvVipDesc,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout vipLay,
      @NonNull TextView tvCancel,
      @NonNull ConstraintLayout constraintZfb,
      @NonNull ImageView ivZfb,
      @NonNull ConstraintLayout constraintWx,
      @NonNull ImageView ivWx,
      @NonNull TextView tvSavePrice,
      @NonNull TextView btnComment) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvPix = tvPix;
    this.constraintVipLay = constraintVipLay;
    this.ivSelect = ivSelect;
    this.tvPrice = tvPrice;
    this.layFeather = layFeather;
    this.tvFeatherPrice = tvFeatherPrice;
    this.tvNewPrice = tvNewPrice;
    this.tvVipDesc = tvVipDesc;
    this.recyclerView = recyclerView;
    this.vipLay = vipLay;
    this.tvCancel = tvCancel;
    this.constraintZfb = constraintZfb;
    this.ivZfb = ivZfb;
    this.constraintWx = constraintWx;
    this.ivWx = ivWx;
    this.tvSavePrice = tvSavePrice;
    this.btnComment = btnComment;
  }

  /**
   * Satisfies ViewBinding by returning rootView widened to View; code that needs LinearLayout
   * methods can read rootView directly.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayEleBgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the tree detached, so the root's layout_
    // attributes are not applied until it is added to a container.
    View view = inflater.inflate(R.layout.activity_pay_ele_bg, null, false);
    // Every cast must match the widget type in the XML, or a ClassCastException is thrown here. An
    // id missing from the layout makes findViewById return null, which the constructor stores
    // unchecked.
    return new PayEleBgBinding((LinearLayout) view,
        (ImageView) view.findViewById(R.id.iv_background),
        (TextView) view.findViewById(R.id.tv_pix),
        (ConstraintLayout) view.findViewById(R.id.constraint_vip_lay),
        (ImageView) view.findViewById(R.id.iv_select),
        (TextView) view.findViewById(R.id.tv_price),
        (LinearLayout) view.findViewById(R.id.lay_feather),
        (TextView) view.findViewById(R.id.tv_feather_price),
        (TextView) view.findViewById(R.id.tv_new_price),
        (TextView) view.findViewById(R.id.tv_vip_desc),
        (RecyclerView) view.findViewById(R.id.recycler_view),
        (LinearLayout) view.findViewById(R.id.vip_lay),
        (TextView) view.findViewById(R.id.tv_cancel),
        (ConstraintLayout) view.findViewById(R.id.constraint_zfb),
        (ImageView) view.findViewById(R.id.iv_zfb),
        (ConstraintLayout) view.findViewById(R.id.constraint_wx),
        (ImageView) view.findViewById(R.id.iv_wx),
        (TextView) view.findViewById(R.id.tv_save_price),
        (TextView) view.findViewById(R.id.btn_comment));
  }
}
