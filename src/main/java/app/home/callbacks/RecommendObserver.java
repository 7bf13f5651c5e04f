/*
 * Fills the home screen's recommended and hot sections from each observed HomeResponse. Up to
 * three recommended specs go into the fragment's firstSpec, middleSpec and bottomSpec fields and
 * into three slots, and slots without a spec are hidden. The hot list, cut to at most six items,
 * is stored on the fragment and given to hotAdapter.
 */
package app.home.callbacks;

import app.databinding.HomeFragmentBinding;

import android.view.View;

import com.dralafen.hmidphoto.mvvm.model.HomeResponse;
import com.dralafen.hmidphoto.mvvm.model.SpecResponse;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

/**
 * 首页推荐和热门
 */
public final class RecommendObserver implements Observer<HomeResponse> {

    public final HomeFragment fragment;

    public RecommendObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(HomeResponse homeResponse) {
        // A null response skips both sections, so every field, slot and the hot adapter keep what
        // they showed before.
        if (homeResponse != null) {
            // 推荐的证件照
            fragment.recommendSpecs = homeResponse.getProplist();
            // All three slots are made visible first and the branches below hide the ones without
            // a spec, so a shorter list after a longer one still hides the extra slots.
            if (fragment.recommendSpecs != null && fragment.recommendSpecs.size() > 0) {
                ((HomeFragmentBinding) fragment.binding).layoutCore1.setVisibility(View.VISIBLE);
                ((HomeFragmentBinding) fragment.binding).layoutCore2.setVisibility(View.VISIBLE);
                ((HomeFragmentBinding) fragment.binding).layoutCore3.setVisibility(View.VISIBLE);
                // Only the first three items are used; a list of five fills the three slots and
                // ignores the fourth and fifth.
                if (fragment.recommendSpecs.size() >= 3) {
                    fragment.firstSpec = fragment.recommendSpecs.get(0);
                    fragment.middleSpec = fragment.recommendSpecs.get(1);
                    fragment.bottomSpec = fragment.recommendSpecs.get(2);

                    fragment.bindFirstSpec();
                    fragment.bindSecondSpec();
                    ((HomeFragmentBinding) fragment.binding).tvCore3Name.setText(fragment.bottomSpec.getSpecname());
                    ((HomeFragmentBinding) fragment.binding).tvCore3Size.setText(fragment.bottomSpec.getSize());
                } else if (fragment.recommendSpecs.size() == 2) {
                    // With two specs bottomSpec is not reassigned and keeps any earlier value
                    // while its slot is hidden.
                    fragment.firstSpec = fragment.recommendSpecs.get(0);
                    fragment.middleSpec = fragment.recommendSpecs.get(1);
                    ((HomeFragmentBinding) fragment.binding).layoutCore3.setVisibility(View.GONE);

                    fragment.bindFirstSpec();
                    fragment.bindSecondSpec();
                } else if (fragment.recommendSpecs.size() == 1) {
                    // With one spec only firstSpec is set; middleSpec and bottomSpec keep earlier
                    // values.
                    fragment.firstSpec = fragment.recommendSpecs.get(0);
                    ((HomeFragmentBinding) fragment.binding).layoutCore2.setVisibility(View.GONE);
                    ((HomeFragmentBinding) fragment.binding).layoutCore3.setVisibility(View.GONE);

                    fragment.bindFirstSpec();
                }
            } else {
                ((HomeFragmentBinding) fragment.binding).layoutCore1.setVisibility(View.GONE);
                ((HomeFragmentBinding) fragment.binding).layoutCore2.setVisibility(View.GONE);
                ((HomeFragmentBinding) fragment.binding).layoutCore3.setVisibility(View.GONE);
            }

            // 热门的证件照
            List<SpecResponse> hotSpecs = homeResponse.getHotlist();
            if (hotSpecs != null && hotSpecs.size() > 0) {
                // At most six hot specs are shown. Up to six, the list is used as it is. Otherwise
                // the first six are added to a new fragment.hotSpecs list.
                if (hotSpecs.size() <= 6) {
                    // This stores the response's own list object, not a copy.
                    fragment.hotSpecs = hotSpecs;
                } else {
                    // For nine hot specs the loop copies indices 0 to 5 into a new list and leaves
                    // the response list unchanged.
                    fragment.hotSpecs = new ArrayList<>();
                    for (int i = 0; i < 6; i++) {
                        SpecResponse hotSpec = hotSpecs.get(i);
                        fragment.hotSpecs.add(hotSpec);
                    }
                }

                fragment.hotAdapter.setNewData(fragment.hotSpecs);
            } else {
                // A null or empty hot list passes null to the adapter in place of a list.
                fragment.hotAdapter.setNewData(null);
            }
        }
    }
}
