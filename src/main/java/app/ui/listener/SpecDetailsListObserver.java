/*
 * Turns an emitted banner list into the spec details banner. It stores the list and a new adapter
 * on the activity, rebuilds one indicator dot per banner, marks the first dot selected, and starts
 * the pager.
 */
package app.ui.listener;

import android.view.LayoutInflater;

import androidx.lifecycle.Observer;

import com.youth.banner.transformer.ScaleInTransformer;
import com.dralafen.hmidphoto.R;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

import java.util.List;

import app.databinding.SpecDetailsBinding;
import app.ui.adapter.HomeBannerAdapter;

public final class SpecDetailsListObserver implements Observer {
    public final SpecDetailsActivity activity;

    public SpecDetailsListObserver(SpecDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        SpecDetailsActivity activity = this.activity;
        List temp = (List) o;
        activity.banners = temp;
        activity.dataHolder = new HomeBannerAdapter(temp);
        ((SpecDetailsBinding) activity.binding).indicatorLayout.removeAllViews();
        for (int i = 0, len = activity.banners.size(); i < len; i++) {
            ((SpecDetailsBinding) activity.binding).indicatorLayout.addView(
                    LayoutInflater.from(activity.context)
                            .inflate(R.layout.dot_banner, null));
        }
        ((SpecDetailsBinding) activity.binding).indicatorLayout.getChildAt(0)
                .findViewById(R.id.dot_view).setBackgroundResource(R.drawable.dot_selected_banner);
        ((SpecDetailsBinding) activity.binding).bannerPager.addOnPageChangeListener(
                new BannerPageListener(activity));
        ((SpecDetailsBinding) activity.binding).bannerPager
                .setAdapter(activity.dataHolder)
                .addPageTransformer(new ScaleInTransformer())
                .start();
    }
}
