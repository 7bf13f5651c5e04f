/*
 * Binds a tabbed page: a SlidingTabLayout, a ViewPager, two titles, two icons and a divider, under
 * a LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * tabHost is accepted but not stored; every other argument is kept under its own name.
   */
  public TabPagerBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout tabHost,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull View dividerView, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView firstTitle, @NonNull TextView secondTitle,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.dividerView = dividerView;
    this.tabLayout = tabLayout;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    // The binding stores tabLayout and pager but does not link them, so the code that uses the
    // binding has to connect the tabs to the pages.
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
