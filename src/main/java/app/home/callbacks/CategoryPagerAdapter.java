package app.home.callbacks;

import androidx.fragment.app.Fragment;

public class CategoryPagerAdapter extends b.l.a.u {

    public final HomeFragment fragment;

    public CategoryPagerAdapter(HomeFragment fragment, b.l.a.o fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int c() {
        // A null fragment list counts as zero pages.
        return fragment.fragments == null ? 0 : fragment.fragments.size();
    }

    @Override
    public Fragment l(int position) {
        return fragment.fragments.get(position);
    }

    @Override
    public CharSequence d(int position) {
        // categories and fragments must line up index for index, as CategoryListObserver builds
        // them.
        return fragment.categories.get(position).getTagname();
    }
}
