/*
 * Binds a stat card with an icon, a value and a label under a LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StatCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * firstLabel and secondLabel are dropped, and the value comes fifth and the label sixth. All
   * four texts share a type, so a shifted call compiles with the wrong text in each field.
   */
  public StatCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView valueText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
