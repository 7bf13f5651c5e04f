/*
 * Keeps the banner's indicator dots in step with scrolling on the spec details screen. Each scroll
 * callback restyles the previously selected dot and the dot at the current position, then records
 * that position in the activity.
 */
package app.ui.listener;

import app.databinding.SpecDetailsBinding;

import com.youth.banner.listener.OnPageChangeListener;
import com.dralafen.hmidphoto.mvvm.view.activity.SpecDetailsActivity;

public class BannerPageListener implements OnPageChangeListener {
    public final SpecDetailsActivity activity;

    public BannerPageListener(SpecDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        String str = SpecDetailsActivity.TAG;
        // 取消上一个指示点的选中状态，再选中当前页的指示点
        ((SpecDetailsBinding) activity.binding).indicatorLayout.getChildAt(activity.currentIndex).findViewById(2131231764).setBackgroundResource(2131165337);
        ((SpecDetailsBinding) activity.binding).indicatorLayout.getChildAt(position).findViewById(2131231764).setBackgroundResource(2131165338);
        // Saving the index here lets the next callback find the dot it must unselect; the two
        // other callbacks do nothing.
        activity.currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int i) {

    }
}
