/*
 * Feeds HomeFragment's fragment list to a ViewPager. It reads both the pages and the tab titles
 * live from that fragment's lists and keeps no copy of its own.
 */
package app.home.callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CategoryPagerAdapter extends FragmentPagerAdapter {

    public final HomeFragment fragment;

    public CategoryPagerAdapter(HomeFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so a pager attached before the list exists shows no
        // pages.
        return fragment.fragments == null ? 0 : fragment.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // categories and fragments must line up index for index, as SpecCategoryObserver builds
        // them.
        return fragment.categories.get(position).getTagname();
    }
}
