/*
 * Binds a photo editing screen: a search input, two icons and three texts under a ConstraintLayout
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PhotoEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView thirdText;

  /**
   * bottomLayout, sizeLayout, colorLayout and bottomBg are accepted but not kept, so no field
   * reaches the size or colour areas.
   */
  public PhotoEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchInput,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout sizeLayout,
      @NonNull LinearLayout colorLayout, @NonNull View bottomBg,
      @NonNull TextView clothesBtn, @NonNull TextView sizeText,
      @NonNull TextView bottomCropBtn) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    // The texts are stored by position, not by name: clothesBtn becomes firstText, sizeText
    // becomes secondText and bottomCropBtn becomes thirdText.
    this.firstText = clothesBtn;
    this.secondText = sizeText;
    this.thirdText = bottomCropBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
