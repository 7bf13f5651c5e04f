/*
 * Binds a LinearLayout root and one inner LinearLayout, which is exposed as contentLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoColumnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The argument named bottomLayout becomes contentLayout, and titleText is dropped.
   */
  public TwoColumnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = bottomLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
