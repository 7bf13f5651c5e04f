/*
 * Binds a summary card on a FrameLayout root: an icon and five texts kept out of eleven.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SummaryCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Captions alternate with the kept texts: after iconImage come two captions, then titleText, and
   * each later kept text follows one caption. All six captions are dropped. Every text shares one
   * type, so an off-by-one call compiles and puts a caption where a value belongs.
   */
  public SummaryCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView firstCaption, @NonNull TextView secondCaption, @NonNull TextView titleText,
      @NonNull TextView thirdCaption, @NonNull TextView labelText, @NonNull TextView fourthCaption,
      @NonNull TextView valueText, @NonNull TextView fifthCaption, @NonNull TextView actionText,
      @NonNull TextView sixthCaption, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.actionText = actionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
