/*
 * Binds a product cell: an image, a name, a price area and a stock text under a LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShopItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * All five arguments are kept, with the price layout passed before the stock text. nameText and
   * stockText share a type, so swapping them would still compile.
   */
  public ShopItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView nameText, @NonNull LinearLayout priceLayout,
      @NonNull TextView stockText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.priceLayout = priceLayout;
    this.stockText = stockText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
