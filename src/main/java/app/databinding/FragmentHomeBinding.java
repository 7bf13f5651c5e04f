/*
 * Gives typed access to a title, a divider and four entry rows. Each row is a ConstraintLayout
 * holding an ImageView icon, a TextView title and a TextView tip. The constructor stores each
 * passed view in the field of the same name, with no aliases, and getRoot returns the outer
 * LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the tools tab (HomeFragment2, layout fragment_tools): a title and four entry rows,
 * each with an icon, a title and a tip.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each row container is a separate view from its icon, title and tip, so a click listener set on
   * a container and one set on a child are distinct listeners.
   */
  @NonNull
  public final ConstraintLayout customSizeLayout;

  @NonNull
  public final ConstraintLayout photoCuttingLayout;

  @NonNull
  public final ConstraintLayout modifyBgLayout;

  @NonNull
  public final ConstraintLayout modifySizeLayout;

  @NonNull
  public final ImageView customSizeIcon;

  @NonNull
  public final ImageView photoCuttingIcon;

  @NonNull
  public final ImageView modifyBgIcon;

  @NonNull
  public final ImageView modifySizeIcon;

  /**
   * Typed only as View, since a divider needs no widget methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView customSizeTitle;

  @NonNull
  public final TextView photoCuttingTitle;

  @NonNull
  public final TextView modifyBgTitle;

  @NonNull
  public final TextView modifySizeTitle;

  @NonNull
  public final TextView customSizeTip;

  @NonNull
  public final TextView photoCuttingTip;

  @NonNull
  public final TextView modifyBgTip;

  @NonNull
  public final TextView modifySizeTip;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in type groups: layouts, icons, the divider, titles, then tips. The parameter
   * order, not the field order, decides which view a caller must pass in each position.
   */
  public FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout customSizeLayout,
      @NonNull ConstraintLayout photoCuttingLayout,
      @NonNull ConstraintLayout modifyBgLayout,
      @NonNull ConstraintLayout modifySizeLayout,
      @NonNull ImageView customSizeIcon,
      @NonNull ImageView photoCuttingIcon,
      @NonNull ImageView modifyBgIcon,
      @NonNull ImageView modifySizeIcon,
      @NonNull View divider,
      @NonNull TextView customSizeTitle,
      @NonNull TextView photoCuttingTitle,
      @NonNull TextView modifyBgTitle,
      @NonNull TextView modifySizeTitle,
      @NonNull TextView customSizeTip,
      @NonNull TextView photoCuttingTip,
      @NonNull TextView modifyBgTip,
      @NonNull TextView modifySizeTip,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.customSizeLayout = customSizeLayout;
    this.photoCuttingLayout = photoCuttingLayout;
    this.modifyBgLayout = modifyBgLayout;
    this.modifySizeLayout = modifySizeLayout;
    this.customSizeIcon = customSizeIcon;
    this.photoCuttingIcon = photoCuttingIcon;
    this.modifyBgIcon = modifyBgIcon;
    this.modifySizeIcon = modifySizeIcon;
    this.divider = divider;
    this.customSizeTitle = customSizeTitle;
    this.photoCuttingTitle = photoCuttingTitle;
    this.modifyBgTitle = modifyBgTitle;
    this.modifySizeTitle = modifySizeTitle;
    this.customSizeTip = customSizeTip;
    this.photoCuttingTip = photoCuttingTip;
    this.modifyBgTip = modifyBgTip;
    this.modifySizeTip = modifySizeTip;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout given to the constructor, as ViewBinding requires.
    return rootView;
  }
}
