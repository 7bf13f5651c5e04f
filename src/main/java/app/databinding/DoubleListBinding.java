/*
 * Holds the views of a screen with two lists, a top RecyclerView and a side RecyclerView, along
 * with the layouts topLayout, sideLayout and bottomLayout. getRoot returns the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DoubleListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout sideLayout;

  @NonNull
  public final RecyclerView sideList;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RecyclerView topList;

  /**
   * topBar and titleText are accepted but not kept. topLayout and bottomLayout share a type, so
   * exchanging them in a call compiles and swaps the two fields.
   */
  public DoubleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView topBar,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout bottomLayout,
      @NonNull RecyclerView topList, @NonNull LinearLayout sideLayout,
      @NonNull RecyclerView sideList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.topList = topList;
    this.sideLayout = sideLayout;
    this.sideList = sideList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
