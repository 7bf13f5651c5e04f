/*
 * Gives the file-size payment page typed references to its widgets. inflate builds
 * activity_pay_ele_size with no parent, finds and casts each child by id, and passes the children
 * to the constructor in declaration order. The constructor only stores them, and getRoot hands
 * back the LinearLayout root, which the caller attaches.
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
 * 修改文件大小支付页（PayEleSizeActivity，布局 activity_pay_ele_size）的视图绑定。
 */
public final class PayEleSizeBinding implements ViewBinding {
  /**
   * Root LinearLayout; this is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * 压缩后的图片
   */
  @NonNull
  public final ImageView ivPhoto;

  /**
   * TextView with id tv_pixel_size; its text is set by page code, not here.
   */
  @NonNull
  public final TextView tvPixelSize;

  /**
   * TextView with id tv_file_size.
   */
  @NonNull
  public final TextView tvFileSize;

  /**
   * 仅保存电子照（原价）
   */
  @NonNull
  public final LinearLayout tvVipPriceOri;

  /**
   * 原价的选中标记
   */
  @NonNull
  public final ImageView ivVipPriceOriSelect;

  /**
   * Price text with id tv_ori_price. tvVipPriceOri above is a LinearLayout despite its tv prefix
   * and has no setText, so this is the view that holds the text.
   */
  @NonNull
  public final TextView tvOriPrice;

  /**
   * 开通会员可省金额
   */
  @NonNull
  public final TextView tvPriceNotice;

  /**
   * 会员套餐列表
   */
  @NonNull
  public final RecyclerView rvVipPrice;

  /**
   * 开通会员入口（图片）
   */
  @NonNull
  public final ImageView ivGuideClose;

  /**
   * 开通会员文字入口
   */
  @NonNull
  public final TextView tvOpenVip2;

  /**
   * 支付方式：微信
   */
  @NonNull
  public final LinearLayout llSelectTypeWx;

  /**
   * Found by id iv_select_wx. This class makes no link to llSelectTypeWx, so any selected state is
   * shown by page code.
   */
  @NonNull
  public final ImageView ivSelectWx;

  /**
   * 支付方式：支付宝
   */
  @NonNull
  public final LinearLayout llSelectTypeAlipay;

  /**
   * Found by id iv_select_alipay; like ivSelectWx, it is stored with no state.
   */
  @NonNull
  public final ImageView ivSelectAlipay;

  /**
   * 实付金额
   */
  @NonNull
  public final TextView tvPayPrice;

  /**
   * 底部支付按钮
   */
  @NonNull
  public final TextView tvBuyMember;

  /**
   * Assigns arguments to fields as given, unchecked. Parameters of the same type can be swapped
   * without a compile error, which binds the wrong widget, so the order must match inflate.
   */
  public PayEleSizeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhoto,
      @NonNull TextView tvPixelSize,
      @NonNull TextView tvFileSize,
      @NonNull LinearLayout tvVipPriceOri,
      @NonNull ImageView ivVipPriceOriSelect,
      @NonNull TextView tvOriPrice,
      @NonNull TextView tvPriceNotice,
      @NonNull RecyclerView rvVipPrice,
      @NonNull ImageView ivGuideClose,
      @NonNull TextView tvOpenVip2,
      @NonNull LinearLayout llSelectTypeWx,
      @NonNull ImageView ivSelectWx,
      @NonNull LinearLayout llSelectTypeAlipay,
      @NonNull ImageView ivSelectAlipay,
      @NonNull TextView tvPayPrice,
      @NonNull TextView tvBuyMember) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvPixelSize = tvPixelSize;
    this.tvFileSize = tvFileSize;
    this.tvVipPriceOri = tvVipPriceOri;
    this.ivVipPriceOriSelect = ivVipPriceOriSelect;
    this.tvOriPrice = tvOriPrice;
    this.tvPriceNotice = tvPriceNotice;
    this.rvVipPrice = rvVipPrice;
    this.ivGuideClose = ivGuideClose;
    this.tvOpenVip2 = tvOpenVip2;
    this.llSelectTypeWx = llSelectTypeWx;
    this.ivSelectWx = ivSelectWx;
    this.llSelectTypeAlipay = llSelectTypeAlipay;
    this.ivSelectAlipay = ivSelectAlipay;
    this.tvPayPrice = tvPayPrice;
    this.tvBuyMember = tvBuyMember;
  }

  /**
   * Returns rootView typed as View, as ViewBinding requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PayEleSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the tree comes back detached, and its root's layout_
    // attributes wait for a container.
    View view = inflater.inflate(R.layout.activity_pay_ele_size, null, false);
    // A cast that disagrees with the XML widget type throws a ClassCastException here; a missing
    // id gives null, which is stored without a check.
    return new PayEleSizeBinding((LinearLayout) view,
        (ImageView) view.findViewById(R.id.iv_photo),
        (TextView) view.findViewById(R.id.tv_pixel_size),
        (TextView) view.findViewById(R.id.tv_file_size),
        (LinearLayout) view.findViewById(R.id.tv_vip_price_ori),
        (ImageView) view.findViewById(R.id.iv_vip_price_ori_select),
        (TextView) view.findViewById(R.id.tv_ori_price),
        (TextView) view.findViewById(R.id.tv_price_notice),
        (RecyclerView) view.findViewById(R.id.rv_vip_price),
        (ImageView) view.findViewById(R.id.iv_guide_close),
        (TextView) view.findViewById(R.id.tv_open_vip2),
        (LinearLayout) view.findViewById(R.id.ll_select_type_wx),
        (ImageView) view.findViewById(R.id.iv_select_wx),
        (LinearLayout) view.findViewById(R.id.ll_select_type_alipay),
        (ImageView) view.findViewById(R.id.iv_select_alipay),
        (TextView) view.findViewById(R.id.tv_pay_price),
        (TextView) view.findViewById(R.id.tv_buy_member));
  }
}
