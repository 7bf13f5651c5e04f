/*
 * Binds a profile page: avatar, info, order and wallet ConstraintLayouts plus one divider, under a
 * LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout walletLayout;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * The four icons and all nine texts, nicknameText among them, are accepted but dropped, so no
   * text on this page is reachable through this binding. The four layouts share a type, so their
   * order in a call decides which section each field names.
   */
  public ProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout avatarLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull ConstraintLayout orderLayout, @NonNull ConstraintLayout walletLayout,
      @NonNull ImageView vipIcon, @NonNull ImageView secondIcon, @NonNull ImageView requirementImage,
      @NonNull ImageView lookIcon, @NonNull View line, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView requirementText,
      @NonNull TextView thirdLabel, @NonNull TextView nicknameText, @NonNull TextView fourthLabel,
      @NonNull TextView fifthLabel, @NonNull TextView sixthLabel, @NonNull TextView seventhLabel) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.infoLayout = infoLayout;
    this.orderLayout = orderLayout;
    this.walletLayout = walletLayout;
    // The single View argument, named line, is kept as dividerView.
    this.dividerView = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
