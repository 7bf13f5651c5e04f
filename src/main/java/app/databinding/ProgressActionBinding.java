/*
 * Binds an action row: a button, a progress bar, an icon and a status text, under a LinearLayout
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView statusText;

  /**
   * Of the two ImageViews, only the second, iconImage, is kept; firstImage and titleText are
   * dropped. Passing the images the other way round would bind the wrong icon without any error.
   */
  public ProgressActionBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView firstImage, @NonNull ImageView iconImage,
      @NonNull ProgressBar progressBar, @NonNull TextView statusText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
