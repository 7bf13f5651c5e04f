/*
 * Binds the feedback form: title and content inputs, an image grid, and submit, contact, count and
 * hint texts. Several arguments are renamed or dropped on the way in, and one view is stored under
 * two fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dralafen.hmidphoto.widget.FeedbackGridView;

public final class FeedbackFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FeedbackGridView imageGrid;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final EditText titleInput;

  /**
   * 提交按钮：构造参数 hintText 所在位置的视图（与 hintText 是同一个视图）。
   */
  @NonNull
  public final TextView submitButton;

  /**
   * firstLabel, secondLabel and thirdLabel are accepted but not kept. submitText and submitButton
   * are separate views despite their similar names.
   */
  public FeedbackFormBinding(@NonNull LinearLayout rootView, @NonNull EditText titleInput,
      @NonNull EditText contentInput, @NonNull FeedbackGridView imageGrid,
      @NonNull TextView titleText, @NonNull TextView firstLabel,
      @NonNull TextView submitText, @NonNull TextView secondLabel, @NonNull TextView contactText,
      @NonNull TextView hintText, @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.titleInput = titleInput;
    this.contentInput = contentInput;
    this.imageGrid = imageGrid;
    // The argument named titleText ends up as countText; no field carries the name titleText.
    this.countText = titleText;
    this.submitText = submitText;
    this.contactText = contactText;
    this.hintText = hintText;
    this.submitButton = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
