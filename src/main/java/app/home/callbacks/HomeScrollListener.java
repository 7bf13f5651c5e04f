/*
 * Fades in the home screen's top bar as the content scrolls, by turning the vertical offset in dp
 * into the alpha of the red bar color.
 */
package app.home.callbacks;

import app.databinding.HomeFragmentBinding;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dralafen.hmidphoto.R;

/**
 * 背景逐渐显示
 */
public final class HomeScrollListener implements View.OnScrollChangeListener {

    public final HomeFragment fragment;

    public HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Converts scroll pixels to dp, rounded to the nearest: 300px at density 2.0 gives 150.
        int scrollDp = (int) (scrollY / fragment.context.getResources().getDisplayMetrics().density + 0.5f);

        // Past 255dp the bar is fully opaque red.
        if (scrollDp > 255) {
            ((HomeFragmentBinding) fragment.binding).layoutTop.setBackgroundColor(fragment.getResources().getColor(R.color.red));
        } else {
            ViewGroup topBar = ((HomeFragmentBinding) fragment.binding).layoutTop;
            int color = fragment.getResources().getColor(R.color.red);
            // The factor runs from 0 at the top to 1 at 255dp. For example, 51dp gives 0.2, so a
            // fully opaque red (alpha 255) is drawn at alpha 51.
            float alphaFactor = scrollDp / 255f;
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            // Only the alpha is scaled; the red, green and blue channels keep the color's own
            // values.
            topBar.setBackgroundColor(Color.argb((int) (Color.alpha(color) * alphaFactor), red, green, blue));
        }
    }
}
