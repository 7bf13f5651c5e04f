/*
 * Gives typed access to a home screen built from platform views and library widgets: a Banner, a
 * SmartRefreshLayout, a SlidingTabLayout and an AutoHeightViewPager, alongside a NestedScrollView
 * and a RecyclerView. The constructor stores each passed view in the field of the same name, with
 * no aliases. getRoot returns the root ConstraintLayout. Three numbered entries each have a
 * container, an image, a name text and a size text, tied together only by the digit in their field
 * names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dralafen.hmidphoto.widget.AutoHeightViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binding for the home tab (HomeFragment, layout fragment_home): banner, three recommended
 * specs, the tool entries, the hot list, the category tabs and the top bar that fades in on
 * scroll.
 */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The banner is only a reference; it gets no images, adapter or loop settings here, so it shows
   * nothing until the caller configures it.
   */
  @NonNull
  public final Banner banner;

  /**
   * layoutCoreN, ivCoreN, tvCoreNName and tvCoreNSize form entry N for N from 1 to 3. Code that
   * fills one entry must use the same digit across all four fields, or it writes into another
   * entry's views.
   */
  @NonNull
  public final ConstraintLayout layoutCore1;

  @NonNull
  public final ConstraintLayout layoutCore2;

  @NonNull
  public final ConstraintLayout layoutCore3;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ImageView ivCore1;

  @NonNull
  public final ImageView ivCore2;

  @NonNull
  public final ImageView ivCore3;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutModifyBg;

  @NonNull
  public final LinearLayout layoutCustomSize;

  @NonNull
  public final LinearLayout layoutPhotoCutting;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Shows nothing until the caller sets an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Nothing in this binding links tabLayout to viewPager or gives either one content, so both stay
   * empty until the caller sets them up.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvCore1Size;

  @NonNull
  public final TextView tvCore2Size;

  @NonNull
  public final TextView tvCore3Size;

  @NonNull
  public final TextView tvCore1Name;

  @NonNull
  public final TextView tvCore2Name;

  @NonNull
  public final TextView tvCore3Name;

  /**
   * Typed only as View, so it offers no widget methods beyond size, background and visibility.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final AutoHeightViewPager viewPager;

  /**
   * Arguments bind by position; the six ImageViews and the seven TextViews each come in a row, so
   * a swap within a run still compiles.
   */
  public HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner,
      @NonNull ConstraintLayout layoutCore1,
      @NonNull ConstraintLayout layoutCore2,
      @NonNull ConstraintLayout layoutCore3,
      @NonNull ConstraintLayout layoutTop,
      @NonNull ImageView ivCore1,
      @NonNull ImageView ivCore2,
      @NonNull ImageView ivCore3,
      @NonNull ImageView ivTitle,
      @NonNull ImageView ivLogo,
      @NonNull ImageView ivSearch,
      @NonNull LinearLayout layoutModifyBg,
      @NonNull LinearLayout layoutCustomSize,
      @NonNull LinearLayout layoutPhotoCutting,
      @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvMore,
      @NonNull TextView tvCore1Size,
      @NonNull TextView tvCore2Size,
      @NonNull TextView tvCore3Size,
      @NonNull TextView tvCore1Name,
      @NonNull TextView tvCore2Name,
      @NonNull TextView tvCore3Name,
      @NonNull View topView,
      @NonNull AutoHeightViewPager viewPager) {
    // Every assignment copies the parameter of the same name.
    this.rootView = rootView;
    this.banner = banner;
    this.layoutCore1 = layoutCore1;
    this.layoutCore2 = layoutCore2;
    this.layoutCore3 = layoutCore3;
    this.layoutTop = layoutTop;
    this.ivCore1 = ivCore1;
    this.ivCore2 = ivCore2;
    this.ivCore3 = ivCore3;
    this.ivTitle = ivTitle;
    this.ivLogo = ivLogo;
    this.ivSearch = ivSearch;
    this.layoutModifyBg = layoutModifyBg;
    this.layoutCustomSize = layoutCustomSize;
    this.layoutPhotoCutting = layoutPhotoCutting;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvMore = tvMore;
    this.tvCore1Size = tvCore1Size;
    this.tvCore2Size = tvCore2Size;
    this.tvCore3Size = tvCore3Size;
    this.tvCore1Name = tvCore1Name;
    this.tvCore2Name = tvCore2Name;
    this.tvCore3Name = tvCore3Name;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout, as ViewBinding requires.
    return rootView;
  }
}
