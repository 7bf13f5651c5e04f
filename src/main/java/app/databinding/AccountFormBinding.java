package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AccountFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView secondText;

  /**
   * firstInput and logoutText are accepted but not stored. Only the second EditText, nameInput, is
   * kept, so the first input cannot be read through this binding.
   */
  public AccountFormBinding(@NonNull LinearLayout rootView, @NonNull EditText firstInput,
      @NonNull EditText nameInput, @NonNull ImageView avatarImage, @NonNull TextView phoneText,
      @NonNull LinearLayout bottomLayout, @NonNull TextView firstText,
      @NonNull TextView logoutText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.avatarImage = avatarImage;
    this.phoneText = phoneText;
    this.bottomLayout = bottomLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
