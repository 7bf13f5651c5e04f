/*
 * Builds the home screen's category tabs from an observed list of SpecCategoryResponse. For each
 * category it serialises that category's spec list to JSON and hands it to a new SpecListFragment
 * under the key "specsStr", then wires the fragment's viewPager and tabLayout to those pages. A
 * null or empty list changes nothing.
 */
package app.home.callbacks;

import app.databinding.HomeFragmentBinding;

import android.os.Bundle;

import com.google.gson.Gson;
import com.dralafen.hmidphoto.mvvm.model.SpecCategoryResponse;

import java.util.List;

import androidx.lifecycle.Observer;

/**
 * 首页类目列表
 */
public final class SpecCategoryObserver implements Observer<List<SpecCategoryResponse>> {

    public final HomeFragment fragment;

    public SpecCategoryObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<SpecCategoryResponse> categories) {
        if (categories != null && categories.size() > 0) {
            // New tab fragments are appended to fragment.fragments, which is not cleared here.
            fragment.categories = categories;

            for (SpecCategoryResponse category : categories) {
                Gson gson = new Gson();
                String specsStr = gson.toJson(category.getList());

                SpecListFragment tabFragment = new SpecListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("specsStr", specsStr);
                tabFragment.setArguments(bundle);
                fragment.fragments.add(tabFragment);
            }
            ((HomeFragmentBinding) fragment.binding).viewPager.setOffscreenPageLimit(fragment.fragments.size());

            ((HomeFragmentBinding) fragment.binding).viewPager.addOnPageChangeListener(new CategoryPageChangeListener(fragment));
            ((HomeFragmentBinding) fragment.binding).viewPager.setAdapter(new CategoryPagerAdapter(fragment, fragment.getChildFragmentManager()));
            ((HomeFragmentBinding) fragment.binding).tabLayout.setViewPager(((HomeFragmentBinding) fragment.binding).viewPager);
        }
    }
}
