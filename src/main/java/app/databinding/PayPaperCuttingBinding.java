/*
 * Holds typed references to the views of the crop-and-print payment page, so screen code reaches
 * each widget through a final field instead of looking it up. Whoever creates it passes every view
 * to the single constructor. The constructor stores each one, then copies five of them into second
 * fields, so listeners written against those other names act on the same widget objects. getRoot
 * returns the top LinearLayout that the page shows. No lookup or type check happens here, so the
 * caller alone decides which view lands in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 裁剪冲印支付页（PayPaperCuttingActivity，布局 0x7f0b003a）的视图绑定。
 */
public final class PayPaperCuttingBinding implements ViewBinding {
  /**
   * Top of the view tree and the only value getRoot hands out.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView saveText;

  /**
   * 提交订单 / 开通会员并支付
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView printTitle;

  /**
   * 收货地址
   */
  @NonNull
  public final ConstraintLayout addressRow;

  /**
   * 支付宝（payType "1"）
   */
  @NonNull
  public final ConstraintLayout payOption1Row;

  /**
   * This view is separate from openVipRow below, and the two names differ only in word order, so
   * check which one a change should touch.
   */
  @NonNull
  public final ConstraintLayout vipOpenedRow;

  @NonNull
  public final ConstraintLayout openVipRow;

  /**
   * 原价支付
   */
  @NonNull
  public final TextView directPayOption;

  /**
   * 开通会员入口
   */
  @NonNull
  public final ConstraintLayout vipCard;

  /**
   * 微信（payType "2"）
   */
  @NonNull
  public final ConstraintLayout payOption2Row;

  /**
   * A ConstraintLayout Group: setting its visibility shows or hides every view it references at
   * once, so those views always switch together.
   */
  @NonNull
  public final Group vipPriceGroup;

  @NonNull
  public final ImageView payOption1Check;

  @NonNull
  public final ImageView directPayCheck;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final ImageView copyMinusButton;

  @NonNull
  public final ImageView resImage;

  @NonNull
  public final ImageView copyPlusButton;

  @NonNull
  public final ImageView typeSetImage;

  @NonNull
  public final ImageView addressArrow;

  @NonNull
  public final ImageView vipBadge;

  @NonNull
  public final ImageView payOption2Check;

  @NonNull
  public final ImageView wechatIcon;

  /**
   * Shows no rows until the screen sets an adapter and a layout manager on it.
   */
  @NonNull
  public final RecyclerView vipRecycler;

  /**
   * Like vipRecycler, it needs its own adapter and layout manager before anything appears.
   */
  @NonNull
  public final RecyclerView expressRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView pxSizeText;

  @NonNull
  public final TextView mmSizeText;

  @NonNull
  public final TextView copyLabel;

  /**
   * 添加收货地址
   */
  @NonNull
  public final TextView addressHint;

  @NonNull
  public final TextView contactNameText;

  @NonNull
  public final TextView contactPhoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView alipayText;

  @NonNull
  public final TextView payWayLabel;

  @NonNull
  public final TextView alipayLabel;

  @NonNull
  public final TextView wechatLabel;

  @NonNull
  public final TextView printPriceStrike;

  @NonNull
  public final TextView paperPriceStrike;

  @NonNull
  public final TextView zzjyPriceStrike;

  @NonNull
  public final TextView specNameText;

  @NonNull
  public final TextView pxLabel;

  @NonNull
  public final TextView totalPriceLabel;

  @NonNull
  public final TextView paperPriceValue;

  @NonNull
  public final TextView printPriceValue;

  @NonNull
  public final TextView openVipLink;

  @NonNull
  public final TextView mmLabel;

  @NonNull
  public final TextView paperPriceLabel;

  @NonNull
  public final TextView copyExtraText;

  @NonNull
  public final TextView copyCountInput;

  @NonNull
  public final TextView printPriceLabel;

  @NonNull
  public final TextView orderInfoLabel;

  @NonNull
  public final TextView payTypeLabel;

  @NonNull
  public final TextView copyPriceLabel;

  @NonNull
  public final TextView vipTipText;

  @NonNull
  public final TextView vipLabel;

  @NonNull
  public final TextView totalPriceValue;

  @NonNull
  public final TextView savingText;

  @NonNull
  public final TextView expressLabel;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView vipCenterLabel;

  @NonNull
  public final TextView wechatText;

  /**
   * Typed as plain View, so only View methods such as visibility or click listeners are available
   * on it without a cast.
   */
  @NonNull
  public final View copyRow;

  @NonNull
  public final View bottomLine;

  /**
   * Names used by the listeners for views above: addAddressView = addressHint, nameText = contactNameText, phoneText = contactPhoneText, priceText = totalPriceValue, payButton = submitButton.
   */
  @NonNull
  public final TextView addAddressView;

  /**
   * Same object as contactNameText, so text set through either field appears in the one widget.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Same object as contactPhoneText.
   */
  @NonNull
  public final TextView phoneText;

  /**
   * Same object as totalPriceValue, so a price written through either name is the one shown.
   */
  @NonNull
  public final TextView priceText;

  /**
   * Same object as submitButton; setting a click listener through either field replaces the
   * listener set through the other.
   */
  @NonNull
  public final TextView payButton;

  /**
   * The 64 parameters follow the class's field order, leaving out the five alias fields, which
   * take no parameter of their own. Swapping two arguments of the same type still compiles and
   * wires the wrong widget.
   */
  public PayPaperCuttingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView saveText,
      @NonNull TextView submitButton,
      @NonNull TextView printTitle,
      @NonNull ConstraintLayout addressRow,
      @NonNull ConstraintLayout payOption1Row,
      @NonNull ConstraintLayout vipOpenedRow,
      @NonNull ConstraintLayout openVipRow,
      @NonNull TextView directPayOption,
      @NonNull ConstraintLayout vipCard,
      @NonNull ConstraintLayout payOption2Row,
      @NonNull Group vipPriceGroup,
      @NonNull ImageView payOption1Check,
      @NonNull ImageView directPayCheck,
      @NonNull ImageView alipayIcon,
      @NonNull ImageView copyMinusButton,
      @NonNull ImageView resImage,
      @NonNull ImageView copyPlusButton,
      @NonNull ImageView typeSetImage,
      @NonNull ImageView addressArrow,
      @NonNull ImageView vipBadge,
      @NonNull ImageView payOption2Check,
      @NonNull ImageView wechatIcon,
      @NonNull RecyclerView vipRecycler,
      @NonNull RecyclerView expressRecycler,
      @NonNull NestedScrollView scrollView,
      @NonNull TextView pxSizeText,
      @NonNull TextView mmSizeText,
      @NonNull TextView copyLabel,
      @NonNull TextView addressHint,
      @NonNull TextView contactNameText,
      @NonNull TextView contactPhoneText,
      @NonNull TextView addressText,
      @NonNull TextView alipayText,
      @NonNull TextView payWayLabel,
      @NonNull TextView alipayLabel,
      @NonNull TextView wechatLabel,
      @NonNull TextView printPriceStrike,
      @NonNull TextView paperPriceStrike,
      @NonNull TextView zzjyPriceStrike,
      @NonNull TextView specNameText,
      @NonNull TextView pxLabel,
      @NonNull TextView totalPriceLabel,
      @NonNull TextView paperPriceValue,
      @NonNull TextView printPriceValue,
      @NonNull TextView openVipLink,
      @NonNull TextView mmLabel,
      @NonNull TextView paperPriceLabel,
      @NonNull TextView copyExtraText,
      @NonNull TextView copyCountInput,
      @NonNull TextView printPriceLabel,
      @NonNull TextView orderInfoLabel,
      @NonNull TextView payTypeLabel,
      @NonNull TextView copyPriceLabel,
      @NonNull TextView vipTipText,
      @NonNull TextView vipLabel,
      @NonNull TextView totalPriceValue,
      @NonNull TextView savingText,
      @NonNull TextView expressLabel,
      @NonNull TextView totalLabel,
      @NonNull TextView vipCenterLabel,
      @NonNull TextView wechatText,
      @NonNull View copyRow,
      @NonNull View bottomLine) {
    // Plain assignments with no null check: @NonNull only guides tools, so a null argument is
    // stored and fails later, when the field is first used.
    this.rootView = rootView;
    this.saveText = saveText;
    this.submitButton = submitButton;
    this.printTitle = printTitle;
    this.addressRow = addressRow;
    this.payOption1Row = payOption1Row;
    this.vipOpenedRow = vipOpenedRow;
    this.openVipRow = openVipRow;
    this.directPayOption = directPayOption;
    this.vipCard = vipCard;
    this.payOption2Row = payOption2Row;
    this.vipPriceGroup = vipPriceGroup;
    this.payOption1Check = payOption1Check;
    this.directPayCheck = directPayCheck;
    this.alipayIcon = alipayIcon;
    this.copyMinusButton = copyMinusButton;
    this.resImage = resImage;
    this.copyPlusButton = copyPlusButton;
    this.typeSetImage = typeSetImage;
    this.addressArrow = addressArrow;
    this.vipBadge = vipBadge;
    this.payOption2Check = payOption2Check;
    this.wechatIcon = wechatIcon;
    this.vipRecycler = vipRecycler;
    this.expressRecycler = expressRecycler;
    this.scrollView = scrollView;
    this.pxSizeText = pxSizeText;
    this.mmSizeText = mmSizeText;
    this.copyLabel = copyLabel;
    this.addressHint = addressHint;
    this.contactNameText = contactNameText;
    this.contactPhoneText = contactPhoneText;
    this.addressText = addressText;
    this.alipayText = alipayText;
    this.payWayLabel = payWayLabel;
    this.alipayLabel = alipayLabel;
    this.wechatLabel = wechatLabel;
    this.printPriceStrike = printPriceStrike;
    this.paperPriceStrike = paperPriceStrike;
    this.zzjyPriceStrike = zzjyPriceStrike;
    this.specNameText = specNameText;
    this.pxLabel = pxLabel;
    this.totalPriceLabel = totalPriceLabel;
    this.paperPriceValue = paperPriceValue;
    this.printPriceValue = printPriceValue;
    this.openVipLink = openVipLink;
    this.mmLabel = mmLabel;
    this.paperPriceLabel = paperPriceLabel;
    this.copyExtraText = copyExtraText;
    this.copyCountInput = copyCountInput;
    this.printPriceLabel = printPriceLabel;
    this.orderInfoLabel = orderInfoLabel;
    this.payTypeLabel = payTypeLabel;
    this.copyPriceLabel = copyPriceLabel;
    this.vipTipText = vipTipText;
    this.vipLabel = vipLabel;
    this.totalPriceValue = totalPriceValue;
    this.savingText = savingText;
    this.expressLabel = expressLabel;
    this.totalLabel = totalLabel;
    this.vipCenterLabel = vipCenterLabel;
    this.wechatText = wechatText;
    this.copyRow = copyRow;
    this.bottomLine = bottomLine;
    // These five reuse parameters already stored above, so each alias and its source field always
    // hold the same view. Changing one of those parameters moves its alias along with it.
    this.addAddressView = addressHint;
    this.nameText = contactNameText;
    this.phoneText = contactPhoneText;
    this.priceText = totalPriceValue;
    this.payButton = submitButton;
  }

  /**
   * The declared return type is View, so a caller that needs LinearLayout methods must read
   * rootView instead.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
