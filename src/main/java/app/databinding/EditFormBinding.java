/*
 * Binds a form of name, phone and detail inputs with submit and cancel texts. A second constructor
 * adds a region text. The longer constructor reaches the same fields by delegating to the shorter
 * one before it sets regionText.
 */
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
   * 所在地区（省市区）文字，点击弹出地址选择框；只由带 regionText 的构造方法赋值。
   */
  public TextView regionText;

  /**
   * The line view is accepted but not stored, and regionText stays null after this constructor, so
   * code that may receive such a binding must check it before use.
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

  /**
   * 收货地址表单（AddAddressActivity）：在上面的视图之外还有所在地区一栏。
   */
  public EditFormBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput,
      @NonNull EditText phoneInput, @NonNull TextView regionText, @NonNull EditText detailInput,
      @NonNull View line, @NonNull TextView submitText, @NonNull TextView cancelText) {
    // Java requires this(...) as the first statement, so every shared field is filled before
    // regionText. Here regionText sits between phoneInput and detailInput, unlike in the shorter
    // parameter list.
    this(rootView, nameInput, phoneInput, detailInput, line, submitText, cancelText);
    this.regionText = regionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
