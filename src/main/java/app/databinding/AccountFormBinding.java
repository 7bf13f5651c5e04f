/*
 * Keeps typed references to the views of an account form, set once by the constructor, and getRoot
 * hands back the outer LinearLayout. Nothing is looked up or checked here. Each argument is stored
 * as given, so the caller's argument order decides which view ends up in which field.
 */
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

  /**
   * The first input (max_value_edit): the upper file-size limit.
   */
  @NonNull
  public final EditText maxInput;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView secondText;

  /**
   * logoutText is accepted but not stored. The first EditText is kept as maxInput and the second
   * as nameInput.
   */
  public AccountFormBinding(@NonNull LinearLayout rootView, @NonNull EditText firstInput,
      @NonNull EditText nameInput, @NonNull ImageView avatarImage, @NonNull TextView phoneText,
      @NonNull LinearLayout bottomLayout, @NonNull TextView firstText,
      @NonNull TextView logoutText, @NonNull TextView secondText) {
    // maxInput and nameInput are both EditTexts, so passing the two inputs the other way round
    // still compiles and silently swaps the size limit with the name.
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.maxInput = firstInput;
    this.avatarImage = avatarImage;
    this.phoneText = phoneText;
    this.bottomLayout = bottomLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the rootView argument unchanged, the top view that the ViewBinding contract expects
    // callers to attach.
    return rootView;
  }
}
