/*
 * Gives the spec details screen typed access to its views by keeping the constructor arguments it
 * needs in final fields. The constructor is the only setup step: nothing here inflates or looks up
 * views, so the caller must pass each widget in the declared order. getRoot returns the top
 * LinearLayout for the activity to display.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.youth.banner.Banner;

/**
 * Binding for the spec details screen (SpecDetailsActivity): banner and its dot indicator, the spec
 * values (file size, px and mm size, dpi, file type, description, print sizes), the tutorial link
 * and the album and camera buttons. banner and bannerPager are the same Banner.
 */
public final class SpecDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bannerPager;

  @NonNull
  public final ConstraintLayout tutorialLayout;

  /**
   * Starts empty of meaning on its own; the screen fills it with dot views to match the banner's
   * pages.
   */
  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TextView albumButton;

  @NonNull
  public final TextView cameraButton;

  @NonNull
  public final TextView dpiText;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final TextView fileTypeText;

  @NonNull
  public final TextView mmSizeText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView printContainer;

  @NonNull
  public final TextView printLabel;

  @NonNull
  public final TextView pxSizeText;

  /**
   * Several arguments share the TextView type, so passing them in the wrong order compiles and
   * binds text to the wrong widget without any error.
   */
  public SpecDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner,
      @NonNull ConstraintLayout tutorialLayout,
      @NonNull ImageView tutorialIcon,
      @NonNull LinearLayout indicatorLayout,
      @NonNull ImageView specIcon,
      @NonNull TextView albumButton,
      @NonNull TextView albumTip,
      @NonNull TextView cameraButton,
      @NonNull TextView dpiText,
      @NonNull TextView dpiLabel,
      @NonNull TextView fileSizeText,
      @NonNull TextView fileSizeLabel,
      @NonNull TextView fileTypeText,
      @NonNull TextView fileTypeLabel,
      @NonNull TextView mmSizeText,
      @NonNull TextView mmSizeLabel,
      @NonNull TextView otherText,
      @NonNull TextView otherLabel,
      @NonNull TextView printContainer,
      @NonNull TextView printLabel,
      @NonNull TextView pxSizeText,
      @NonNull TextView pxSizeLabel,
      @NonNull TextView tutorialText,
      @NonNull TextView titleText,
      @NonNull View firstLine,
      @NonNull View secondLine) {
    this.rootView = rootView;
    this.banner = banner;
    // Taken from the banner parameter rather than a separate argument, so the two fields can never
    // point at different widgets.
    this.bannerPager = banner;
    this.tutorialLayout = tutorialLayout;
    this.indicatorLayout = indicatorLayout;
    this.albumButton = albumButton;
    this.cameraButton = cameraButton;
    this.dpiText = dpiText;
    this.fileSizeText = fileSizeText;
    this.fileTypeText = fileTypeText;
    this.mmSizeText = mmSizeText;
    this.otherText = otherText;
    this.printContainer = printContainer;
    this.printLabel = printLabel;
    this.pxSizeText = pxSizeText;
  }

  /**
   * Returns LinearLayout rather than View, so callers get layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
