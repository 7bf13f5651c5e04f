/*
 * Stores a newly posted banner list on the HomeFragment, shows it in the banner view with a
 * scale-in page transition, then starts the banner.
 */
package app.home.callbacks;

import app.databinding.HomeFragmentBinding;

import com.youth.banner.transformer.ScaleInTransformer;

import java.util.List;

import app.ui.adapter.BannerImageAdapter;
import androidx.lifecycle.Observer;

/**
 * 首页Banner
 */
public final class BannerObserver implements Observer<List> {

    public final HomeFragment fragment;

    public BannerObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List bannerList) {
        fragment.banners = bannerList;

        // A fresh adapter is created on each update and replaces the one stored on the fragment.
        fragment.presenterHolder = new BannerImageAdapter(bannerList);
        ((HomeFragmentBinding) fragment.binding).banner.setAdapter(fragment.presenterHolder).addPageTransformer(new ScaleInTransformer()).start();
    }
}
