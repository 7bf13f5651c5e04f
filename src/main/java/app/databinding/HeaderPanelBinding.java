/*
 * Binds a panel on a FrameLayout root with header and body ConstraintLayouts and title and
 * subtitle texts.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Of the twelve arguments, five are kept. Both images, the two labels and the three line views
   * are dropped. headerLayout and bodyLayout share a type, so passing them swapped still compiles.
   */
  public HeaderPanelBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull ImageView iconImage, @NonNull ImageView secondImage, @NonNull TextView titleText,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView subtitleText,
      @NonNull View firstLine, @NonNull View secondLine, @NonNull View thirdLine) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
