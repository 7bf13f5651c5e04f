package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  public ItemPriceBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull LinearLayout cardLayout,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    // The footerLayout field receives the argument named cardLayout. Code reading footerLayout
    // gets whatever view is passed in the fourth position.
    this.footerLayout = cardLayout;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
