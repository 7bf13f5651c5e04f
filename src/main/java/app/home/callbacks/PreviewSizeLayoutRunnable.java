/*
 * Sizes the preview image to fit the container while keeping the photo's pxWidth to pxHeight
 * ratio, then shows the loading view. It reads the container's measured height, which is zero
 * until layout has happened.
 */
package app.home.callbacks;

import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentBeautyBinding;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class PreviewSizeLayoutRunnable implements Runnable {

    public final BeautyFragment viewModel;

    public PreviewSizeLayoutRunnable(BeautyFragment photoEditViewModel) {
        this.viewModel = photoEditViewModel;
    }

    @Override
    public final void run() {
        BeautyFragment photoEditViewModel = this.viewModel;
        // Available height is the container height less 80dp.
        int height = ((FragmentBeautyBinding) photoEditViewModel.binding).container.getHeight() - AutoSizeUtils.dp2px(photoEditViewModel.context, 80.0f);
        int dp2px = AutoSizeUtils.dp2px(photoEditViewModel.context, 295.0f);
        double d = photoEditViewModel.pxHeight;
        double d1 = photoEditViewModel.pxWidth;
        // This is the width that height needs at the photo's ratio; above the 295dp cap, width is
        // capped and height recomputed. At density 1, container 680 gives 600, a 300x400 photo
        // needs 450 > 295, so height becomes 393 and width 295.
        int i = (int) (height / d * d1);
        if (i > dp2px) {
            height = (int) (dp2px / d1 * d);
        } else {
            dp2px = i;
        }
        ViewGroup.LayoutParams layoutParams = ((FragmentBeautyBinding) photoEditViewModel.binding).imageView.getLayoutParams();
        layoutParams.width = dp2px;
        layoutParams.height = height;
        ((FragmentBeautyBinding) photoEditViewModel.binding).imageView.setLayoutParams(layoutParams);
        ((FragmentBeautyBinding) photoEditViewModel.binding).loadingView.setVisibility(View.VISIBLE);
    }
}
