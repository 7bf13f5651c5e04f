/*
 * Sizes the photo frame of the cutting submit screen from the root layout's height and the photo's
 * pixel ratio, then makes the hint text and submit area visible (0 is View.VISIBLE). The root
 * height is read when this runs, so it is only meaningful once the root has been laid out.
 */
package app.ui.listener;

import android.view.ViewGroup;

import com.dralafen.hmidphoto.mvvm.view.activity.CuttingSubmitActivity;

import app.databinding.CuttingSubmitBinding;
import me.jessyan.autosize.utils.AutoSizeUtils;

public final class CuttingSubmitLayoutRunnable implements Runnable {
    public final CuttingSubmitActivity activity;

    public CuttingSubmitLayoutRunnable(CuttingSubmitActivity cuttingSubmitActivity) {
        this.activity = cuttingSubmitActivity;
    }

    @Override
    public final void run() {
        CuttingSubmitActivity cuttingSubmitActivity = this.activity;
        int height = ((CuttingSubmitBinding) cuttingSubmitActivity.binding).rootLayout.getHeight();
        int dp2px = AutoSizeUtils.dp2px(cuttingSubmitActivity.context, 140.0f);
        int dp2px2 = AutoSizeUtils.dp2px(cuttingSubmitActivity.context, 275.0f);
        // Example at a density where 140dp is 420px and 275dp is 825px: a 1000px root leaves
        // 580px. A photo 295 wide and 413 high gets width 580/413*295 = 414, under the cap. A
        // photo 600 wide and 300 high would get 1160, so the width clamps to 825 and the height
        // becomes 825/600*300 = 412.
        height -= dp2px;
        // Fit the photo into the available height, capped at 275dp wide, keeping its aspect ratio
        int i = (int) (((double) height) / cuttingSubmitActivity.pxHeight * cuttingSubmitActivity.pxWidth);
        if (i > dp2px2) {
            height = (int) (((double) dp2px2) / cuttingSubmitActivity.pxWidth * cuttingSubmitActivity.pxHeight);
            i = dp2px2;
        }
        ViewGroup.LayoutParams layoutParams = ((CuttingSubmitBinding) cuttingSubmitActivity.binding).photoLayout.getLayoutParams();
        layoutParams.width = i;
        layoutParams.height = height;
        ((CuttingSubmitBinding) cuttingSubmitActivity.binding).photoLayout.setLayoutParams(layoutParams);
        ((CuttingSubmitBinding) cuttingSubmitActivity.binding).hintText.setVisibility(0);
        ((CuttingSubmitBinding) cuttingSubmitActivity.binding).submitLayout.setVisibility(0);
    }
}
