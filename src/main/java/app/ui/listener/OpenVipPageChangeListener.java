/*
 * Keeps the banner's shortcut buttons and captions in step with scrolling. The button at the last
 * recorded page gets the normal background and the button at the new position gets the current
 * one. The two texts show that banner entry's name and description, and currentPage becomes the
 * position.
 */
package app.ui.listener;

import com.dralafen.hmidphoto.R;

import com.youth.banner.listener.OnPageChangeListener;
import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;

public class OpenVipPageChangeListener implements OnPageChangeListener {
    public final OpenVipActivity activity;

    public OpenVipPageChangeListener(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // shortcutLayout needs a child at both indexes, because getChildAt returns null for a
        // missing one and findViewById would then fail.
        int prevIndex = activity.currentPage;
        activity.binding.shortcutLayout.getChildAt(prevIndex).findViewById(R.id.shortcut_btn)
                .setBackgroundResource(R.drawable.shortcut_btn_normal);

        activity.binding.shortcutLayout.getChildAt(position).findViewById(R.id.shortcut_btn)
                .setBackgroundResource(R.drawable.shortcut_btn_current);

        activity.binding.firstText.setText(activity.bannerList.get(position).getBannerName());
        activity.binding.secondText.setText(activity.bannerList.get(position).getBannerDesc());

        activity.currentPage = position;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
