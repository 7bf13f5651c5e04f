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

import com.youth.banner.Banner;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.widget.ReboundScrollView;

public final class StorePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout shortcutLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ReboundScrollView scrollView;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The title bar that takes its colour while scrolling (the same view as topLayout).
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * The VIP expiry row, shown only for a VIP (the view passed as layoutContact).
   */
  @NonNull
  public final ConstraintLayout layoutVipTime;

  /**
   * The VIP expiry text (the view passed as sizeText).
   */
  @NonNull
  public final TextView tvVipTime;

  /**
   * The open/renew button (the same view as thirdText).
   */
  @NonNull
  public final TextView btnOpen;

  /**
   * postage_lock, refund_lock, priceText and line are accepted but not stored; layoutContact and
   * sizeText are kept as layoutVipTime and tvVipTime. topLayout comes before bottomLayout in the arguments, and both are ConstraintLayouts,
   * so swapping them still compiles.
   */
  public StorePageBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout layoutContact, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull LinearLayout tabLayout,
      @NonNull ImageView iconImage, @NonNull ImageView postage_lock,
      @NonNull ImageView refund_lock, @NonNull ReboundScrollView scrollView,
      @NonNull RecyclerView productList, @NonNull TextView titleText,
      @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView priceText, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull TextView sizeText, @NonNull View line) {
    this.rootView = rootView;
    this.banner = banner;
    // shortcutLayout holds the argument named tabLayout.
    this.shortcutLayout = tabLayout;
    this.bottomLayout = bottomLayout;
    this.iconImage = iconImage;
    // firstText takes the argument named titleText; the other numbered texts keep their argument
    // names.
    this.firstText = titleText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.scrollView = scrollView;
    this.productList = productList;
    this.fifthText = fifthText;
    this.topLayout = topLayout;
    this.titleLayout = topLayout;
    this.layoutVipTime = layoutContact;
    this.tvVipTime = sizeText;
    this.btnOpen = thirdText;
  }

  @NonNull
  public static StorePageBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_open_vip, null, false);
    return new StorePageBinding((ConstraintLayout) root, root.findViewById(R.id.banner),
        root.findViewById(R.id.layout_vip_time), root.findViewById(R.id.top_layout),
        root.findViewById(R.id.bottom_layout), root.findViewById(R.id.shortcut_layout),
        root.findViewById(R.id.icon_image), root.findViewById(R.id.postage_lock),
        root.findViewById(R.id.refund_lock), root.findViewById(R.id.scroll_view),
        root.findViewById(R.id.product_list), root.findViewById(R.id.first_text),
        root.findViewById(R.id.second_text), root.findViewById(R.id.third_text),
        root.findViewById(R.id.price_text), root.findViewById(R.id.fourth_text),
        root.findViewById(R.id.fifth_text), root.findViewById(R.id.tv_vip_time),
        root.findViewById(R.id.line));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
