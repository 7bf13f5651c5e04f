/*
 * Binds a detail screen that also serves as a photo preview: status and id texts, several
 * ConstraintLayout sections with their icons, a price Group and a total. The constructor takes
 * forty-three views but keeps few of them. It stores several under names that differ from their
 * argument names, and gives one layout and one icon two or three field names each. Changing a view
 * through one field therefore changes it for every field that shares it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class OrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final ConstraintLayout payLayout;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final ConstraintLayout logisticsLayout;

  @NonNull
  public final ImageView logisticsIcon;

  @NonNull
  public final Group priceGroup;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView totalText;

  /**
   * The preview area (the same view as productLayout); ExportLayoutRunnable sizes the photo from
   * its height.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * The single-photo preview (the same view as addressIcon), sized to the photo's aspect ratio.
   */
  @NonNull
  public final View layoutPhoto;

  /**
   * Shown once the preview has been sized (the same view as addressIcon).
   */
  @NonNull
  public final View layoutPreview;

  /**
   * None of the sixteen trailing View arguments is kept, and neither are orderStatusText,
   * moneyText, stateText or the eight label texts. statusText, not orderStatusText, is the status
   * text stored.
   */
  public OrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView orderIdText,
      @NonNull TextView statusText, @NonNull ConstraintLayout productLayout,
      @NonNull ConstraintLayout orderLayout, @NonNull ConstraintLayout profileLayout,
      @NonNull ConstraintLayout imageItemLayout, @NonNull Group group,
      @NonNull ImageView productImage, @NonNull ImageView flowIcon, @NonNull ImageView logisticsIcon,
      @NonNull ImageView payIcon, @NonNull ImageView closeIcon, @NonNull TextView addressText,
      @NonNull TextView orderStatusText, @NonNull TextView firstLabel, @NonNull TextView productText,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
      @NonNull TextView moneyText, @NonNull TextView fifthLabel, @NonNull TextView stateText,
      @NonNull TextView sixthLabel, @NonNull TextView seventhLabel, @NonNull TextView eighthLabel,
      @NonNull TextView totalText, @NonNull View line3, @NonNull View line2,
      @NonNull View line1, @NonNull View line10, @NonNull View line11,
      @NonNull View line8, @NonNull View line9, @NonNull View line6,
      @NonNull View line7, @NonNull View line4, @NonNull View line5, @NonNull View line,
      @NonNull View line12, @NonNull View line13, @NonNull View divider,
      @NonNull View line14) {
    this.rootView = rootView;
    this.orderIdText = orderIdText;
    this.statusText = statusText;
    // Argument names shift by one section here: productLayout goes to addressLayout, orderLayout
    // to productLayout, profileLayout to payLayout and imageItemLayout to logisticsLayout. All
    // four are ConstraintLayouts, so a call in another order still compiles.
    this.addressLayout = productLayout;
    this.productLayout = orderLayout;
    this.payLayout = profileLayout;
    this.logisticsLayout = imageItemLayout;
    this.priceGroup = group;
    this.productImage = productImage;
    // flowIcon becomes addressIcon here and also layoutPhoto and layoutPreview further down, so
    // hiding or resizing any of the three affects all of them.
    this.addressIcon = flowIcon;
    this.logisticsIcon = logisticsIcon;
    this.payIcon = payIcon;
    this.closeIcon = closeIcon;
    this.addressText = addressText;
    this.productText = productText;
    this.totalText = totalText;
    // layoutContent and productLayout both hold the orderLayout argument, so a height read from
    // layoutContent is the height of the product section.
    this.layoutContent = orderLayout;
    this.layoutPhoto = flowIcon;
    this.layoutPreview = flowIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
