/*
 * Fades in the store page's title bar as the content scrolls. The scroll offset, converted to dp
 * and capped at 255, scales the alpha of a single color resource.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.StorePageBinding;

import com.dralafen.hmidphoto.mvvm.view.activity.OpenVipActivity;

/**
 * 滚动监听
 */
public final class OpenVipScrollListener implements View.OnScrollChangeListener {
    public final OpenVipActivity activity;

    public OpenVipScrollListener(OpenVipActivity openVipActivity){
        super();
        this.activity = openVipActivity;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 滚动距离换算为 dp
        int scrollDp = (int) (scrollY / activity.context.getResources().getDisplayMetrics().density + 0.5F);
        // Above 255 dp the color is applied unchanged. For example, at density 2 a scrollY of 102
        // gives 51 dp, so the factor is 0.2 and an opaque color gets alpha 51.
        if (scrollDp > 255) {
            ((StorePageBinding) activity.binding).titleLayout.setBackgroundColor(activity.getResources().getColor(2131034450));
        } else {
            ViewGroup titleLayout = ((StorePageBinding) activity.binding).titleLayout;
            int color = activity.getResources().getColor(2131034450);
            float alpha = scrollDp / 255F;
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            titleLayout.setBackgroundColor(Color.argb((int) (Color.alpha(color) * alpha), red, green, blue));
        }
    }
}
