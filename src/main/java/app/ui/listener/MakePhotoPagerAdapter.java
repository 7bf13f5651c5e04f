/*
 * Feeds the pager from the activity's fragments and tabTitles lists, reading them on every call so
 * the pages match whatever those lists hold at that moment.
 */
package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dralafen.hmidphoto.mvvm.view.activity.MakePhotoNewActivity;

import java.util.List;

import app.base.BaseFragment;

public class MakePhotoPagerAdapter extends FragmentPagerAdapter {
    public final MakePhotoNewActivity activity;

    public MakePhotoPagerAdapter(MakePhotoNewActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        List<BaseFragment> list = activity.fragments;
        // A null fragment list counts as zero pages instead of throwing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles needs an entry at every fragment index, or this lookup throws.
        return activity.tabTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }
}
