package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText detailInput;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText phoneInput;

  /**
   * The line view is accepted but not stored. The three EditText arguments share a type, so
   * swapping the name, phone or detail positions still compiles but binds the wrong field.
   */
  public EditFormBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput,
      @NonNull EditText phoneInput, @NonNull EditText detailInput, @NonNull View line,
      @NonNull TextView submitText, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.detailInput = detailInput;
    this.submitText = submitText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
