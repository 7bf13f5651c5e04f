/*
 * Gives the electronic-photo payment page typed references to its widgets. inflate builds
 * activity_pay_ele with no parent, looks up each child by id, and hands the children to the
 * constructor in a fixed order. The constructor only stores them, and getRoot returns the
 * LinearLayout root for the caller to attach. Several field names differ from their ids, so to
 * find a widget in the XML, use the id passed at its slot in inflate, not the field name.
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
 * 电子照支付页（PayEleActivity）
 */
public final class PayEleBinding implements ViewBinding {
  /**
   * Root LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The photo preview; previewImage is the same view.
   */
  @NonNull
  public final ImageView previewImage;
  /**
   * Filled from id photo_view. The constructor takes no separate argument for previewImage, so
   * both names come from this one slot.
   */
  @NonNull
  public final ImageView photoView;
  @NonNull
  public final TextView imageTypeView;
  @NonNull
  public final TextView clothesLabel;
  @NonNull
  public final TextView clothesView;
  @NonNull
  public final TextView tvSizePx;
  @NonNull
  public final TextView tvSizeMm;
  @NonNull
  public final TextView tvDpi;
  @NonNull
  public final TextView tvPicPrice;
  @NonNull
  public final TextView tvCloPrice;
  /**
   * Holds the LinearLayout with id layout_single_buy.
   */
  @NonNull
  public final LinearLayout backButton;
  /**
   * Found by id single_buy_check; the binding stores it without any checked state.
   */
  @NonNull
  public final ImageView singleBuyCheck;
  @NonNull
  public final TextView currencyView;
  @NonNull
  public final LinearLayout vipLayout;
  @NonNull
  public final RecyclerView vipRecycler;
  @NonNull
  public final LinearLayout priceDetailView;
  /**
   * Holds the view with id wechat_container, while cutoutButton holds layout_wechat; these are two
   * distinct LinearLayouts.
   */
  @NonNull
  public final LinearLayout wechatLayout;
  @NonNull
  public final LinearLayout cutoutButton;
  @NonNull
  public final ImageView payType2Check;
  /**
   * Holds id alipay_container, while alipayButton holds layout_alipay.
   */
  @NonNull
  public final LinearLayout alipayLayout;
  @NonNull
  public final LinearLayout alipayButton;
  @NonNull
  public final ImageView payType1Check;
  @NonNull
  public final TextView refundLayout;
  /**
   * Holds the LinearLayout with id open_vip_text.
   */
  @NonNull
  public final LinearLayout vipTipView;
  /**
   * TextView with id tv_export.
   */
  @NonNull
  public final TextView editButton;
  @NonNull
  public final TextView priceView;
  @NonNull
  public final TextView priceTip;
  /**
   * TextView with id tv_pay.
   */
  @NonNull
  public final TextView payButton;
  /**
   * Stores every argument with no null or type checks. Many parameters share a type, so moving one
   * argument still compiles but binds a different widget; any reorder here must be mirrored in
   * inflate.
   */
  public PayEleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView photoView,
      @NonNull TextView imageTypeView,
      @NonNull TextView clothesLabel,
      @NonNull TextView clothesView,
      @NonNull TextView tvSizePx,
      @NonNull TextView tvSizeMm,
      @NonNull TextView tvDpi,
      @NonNull TextView tvPicPrice,
      @NonNull TextView tvCloPrice,
      @NonNull LinearLayout backButton,
      @NonNull ImageView singleBuyCheck,
      @NonNull TextView currencyView,
      @NonNull LinearLayout vipLayout,
      @NonNull RecyclerView vipRecycler,
      @NonNull LinearLayout priceDetailView,
      @NonNull LinearLayout wechatLayout,
      @NonNull LinearLayout cutoutButton,
      @NonNull ImageView payType2Check,
      @NonNull LinearLayout alipayLayout,
      @NonNull LinearLayout alipayButton,
      @NonNull ImageView payType1Check,
      @NonNull TextView refundLayout,
      @NonNull LinearLayout vipTipView,
      @NonNull TextView editButton,
      @NonNull TextView priceView,
      @NonNull TextView priceTip,
      @NonNull TextView payButton) {
    this.rootView = rootView;
    this.previewImage = photoView;
    this.photoView = photoView;
    this.imageTypeView = imageTypeView;
    this.clothesLabel = clothesLabel;
    this.clothesView = clothesView;
    this.tvSizePx = tvSizePx;
    this.tvSizeMm = tvSizeMm;
    this.tvDpi = tvDpi;
    this.tvPicPrice = tvPicPrice;
    this.tvCloPrice = tvCloPrice;
    this.backButton = backButton;
    this.singleBuyCheck = singleBuyCheck;
    this.currencyView = currencyView;
    this.vipLayout = vipLayout;
    this.vipRecycler = vipRecycler;
    this.priceDetailView = priceDetailView;
    this.wechatLayout = wechatLayout;
    this.cutoutButton = cutoutButton;
    this.payType2Check = payType2Check;
    this.alipayLayout = alipayLayout;
    this.alipayButton = alipayButton;
    this.payType1Check = payType1Check;
    this.refundLayout = refundLayout;
    this.vipTipView = vipTipView;
    this.editButton = editButton;
    this.priceView = priceView;
    this.priceTip = priceTip;
    this.payButton = payButton;
  }

  /**
   * Returns rootView declared as View, as ViewBinding requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No casts are written because findViewById is generic and infers each type from the constructor
   * parameter. A widget whose XML type differs still fails with a ClassCastException at this call.
   */
  @NonNull
  public static PayEleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent and attachToRoot false, the root's layout_ attributes
    // wait until the caller adds the tree somewhere.
    View root = inflater.inflate(R.layout.activity_pay_ele, null, false);
    // An id absent from activity_pay_ele yields null from findViewById, and that null reaches a
    // @NonNull field, since the annotation is not checked at run time.
    return new PayEleBinding((LinearLayout) root,
        root.findViewById(R.id.photo_view),
        root.findViewById(R.id.image_type_view),
        root.findViewById(R.id.clothes_label),
        root.findViewById(R.id.clothes_view),
        root.findViewById(R.id.tv_size_px),
        root.findViewById(R.id.tv_size_mm),
        root.findViewById(R.id.tv_dpi),
        root.findViewById(R.id.tv_pic_price),
        root.findViewById(R.id.tv_clo_price),
        root.findViewById(R.id.layout_single_buy),
        root.findViewById(R.id.single_buy_check),
        root.findViewById(R.id.currency_view),
        root.findViewById(R.id.layout_vip),
        root.findViewById(R.id.vip_recycler),
        root.findViewById(R.id.price_detail_view),
        root.findViewById(R.id.wechat_container),
        root.findViewById(R.id.layout_wechat),
        root.findViewById(R.id.pay_type2_check),
        root.findViewById(R.id.alipay_container),
        root.findViewById(R.id.layout_alipay),
        root.findViewById(R.id.pay_type1_check),
        root.findViewById(R.id.refund_layout),
        root.findViewById(R.id.open_vip_text),
        root.findViewById(R.id.tv_export),
        root.findViewById(R.id.price_view),
        root.findViewById(R.id.tv_price_tip),
        root.findViewById(R.id.tv_pay));
  }
}
