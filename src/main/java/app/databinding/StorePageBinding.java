package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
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
   * layoutContact, postage_lock, refund_lock, priceText, sizeText and line are accepted but not
   * stored. topLayout comes before bottomLayout in the arguments, and both are ConstraintLayouts,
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
