/*
 * Binds a menu of four LinearLayout cells and a title text under a LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MenuGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstCell;

  @NonNull
  public final LinearLayout fourthCell;

  @NonNull
  public final LinearLayout secondCell;

  @NonNull
  public final LinearLayout thirdCell;

  @NonNull
  public final TextView titleText;

  /**
   * Of the five TextViews, only the sixth argument, titleText, is kept; labelText before it and
   * the three texts after it are dropped. All five are TextViews, so a call shifted by one still
   * compiles and stores a label as the title. The four cells share a type too, so their order
   * matters the same way.
   */
  public MenuGridBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstCell,
      @NonNull LinearLayout secondCell, @NonNull LinearLayout thirdCell,
      @NonNull LinearLayout fourthCell, @NonNull TextView labelText,
      @NonNull TextView titleText, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstCell = firstCell;
    this.secondCell = secondCell;
    this.thirdCell = thirdCell;
    this.fourthCell = fourthCell;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
