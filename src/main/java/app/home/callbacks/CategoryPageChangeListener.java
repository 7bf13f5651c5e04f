package app.home.callbacks;

import androidx.viewpager.widget.ViewPager;

import app.databinding.HomeFragmentBinding;

/**
 * 首页分类标签页切换
 * <p>
 * The category pager is an AutoHeightViewPager, which takes the height of the page it shows, so a
 * newly selected page has the pager measured again.
 */
public final class CategoryPageChangeListener implements ViewPager.OnPageChangeListener {

    public final HomeFragment fragment;

    public CategoryPageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ((HomeFragmentBinding) fragment.binding).viewPager.requestLayout();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
