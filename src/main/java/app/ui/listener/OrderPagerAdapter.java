/*
 * Feeds the order screen's pager with the fragments and titles held on OrderActivity, so changing
 * those lists changes the pages shown.
 */
package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dralafen.hmidphoto.mvvm.view.activity.OrderActivity;

public class OrderPagerAdapter extends FragmentPagerAdapter {
    public final OrderActivity activity;

    public OrderPagerAdapter(OrderActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    // Number of pages
    @Override
    public int getCount() {
        // A null fragment list gives zero pages, which also stops getItem and getPageTitle from
        // being called.
        return this.activity.fragments == null ? 0 : this.activity.fragments.size();
    }

    // Title of the page at the given position
    @Override
    public CharSequence getPageTitle(int position) {
        // titles is indexed by the same position, so it needs at least as many entries as
        // fragments.
        return this.activity.titles.get(position);
    }

    // Fragment shown at the given position
    @Override
    public Fragment getItem(int position) {
        return this.activity.fragments.get(position);
    }
}
