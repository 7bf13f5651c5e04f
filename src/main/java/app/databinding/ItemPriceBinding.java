/*
 * Binds an image, a title, a footer layout and a price text under a LinearLayout root. The views
 * come either from the caller or from inflate, which builds them from the activity_photo_cutting
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dralafen.hmidphoto.R;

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
    // The cardLayout argument becomes footerLayout, which inflate fills from the view with id
    // footerLayout.
    this.footerLayout = cardLayout;
    this.priceText = priceText;
  }

  /**
   * Binds the photo-cutting screen (layout activity_photo_cutting): the preview image, its title,
   * the picker area and the next button.
   */
  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its XML layout parameters wait until the caller
    // attaches it. The cast throws if the layout's top view is not a LinearLayout.
    View root = inflater.inflate(R.layout.activity_photo_cutting, null, false);
    // Arguments follow the constructor order exactly. An id absent from this layout gives null
    // from findViewById and so a null field, not an error.
    return new ItemPriceBinding((LinearLayout) root, (ImageView) root.findViewById(R.id.icon_image),
        (TextView) root.findViewById(R.id.title_text), (LinearLayout) root.findViewById(R.id.footerLayout),
        (TextView) root.findViewById(R.id.priceText));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
