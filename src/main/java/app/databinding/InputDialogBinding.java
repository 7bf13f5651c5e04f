/*
 * Gives typed access to a dialog's inputs: seven EditTexts, a submit TextView and eight labels
 * named by ordinal, inside a FrameLayout that getRoot returns. The constructor stores each view in
 * a final field. Two parameters, firstExtraEdit and secondExtraEdit, are stored under other field
 * names; every other parameter keeps its name.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the custom size dialog (SizeConverterDialog, layout dialog_custom_size): the mm,
 * px, file size and dpi inputs, their labels and the confirm button. The two file size inputs
 * are read as maxValueEdit and minValueEdit.
 */
public final class InputDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText dpiEdit;

  @NonNull
  public final EditText heightPxEdit;

  @NonNull
  public final EditText widthPxEdit;

  /**
   * Holds the view passed as firstExtraEdit; the next field holds secondExtraEdit, so swapping
   * those two arguments swaps which field reads which box.
   */
  @NonNull
  public final EditText maxValueEdit;

  @NonNull
  public final EditText minValueEdit;

  @NonNull
  public final EditText heightMmEdit;

  @NonNull
  public final EditText widthMmEdit;

  /**
   * A TextView, not a Button; View.setOnClickListener also makes it clickable, so the caller only
   * needs to set a listener.
   */
  @NonNull
  public final TextView submitButton;

  /**
   * The eight labels carry only an ordinal in their names, so the name says nothing about which
   * input a label sits beside.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView eighthLabel;

  /**
   * Seven EditTexts come in a row by position, so passing them in another order still compiles but
   * binds the wrong input to each field.
   */
  public InputDialogBinding(@NonNull FrameLayout rootView,
      @NonNull EditText dpiEdit,
      @NonNull EditText heightPxEdit,
      @NonNull EditText widthPxEdit,
      @NonNull EditText firstExtraEdit,
      @NonNull EditText secondExtraEdit,
      @NonNull EditText heightMmEdit,
      @NonNull EditText widthMmEdit,
      @NonNull TextView submitButton,
      @NonNull TextView firstLabel,
      @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel,
      @NonNull TextView fourthLabel,
      @NonNull TextView fifthLabel,
      @NonNull TextView sixthLabel,
      @NonNull TextView seventhLabel,
      @NonNull TextView eighthLabel) {
    this.rootView = rootView;
    this.dpiEdit = dpiEdit;
    this.heightPxEdit = heightPxEdit;
    this.widthPxEdit = widthPxEdit;
    this.maxValueEdit = firstExtraEdit;
    this.minValueEdit = secondExtraEdit;
    this.heightMmEdit = heightMmEdit;
    this.widthMmEdit = widthMmEdit;
    this.submitButton = submitButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, as ViewBinding requires.
    return rootView;
  }
}
