/*
 * Sizes the first preview icon on SelectColorActivity to fit the space left in the header, keeping
 * the pxWidth to pxHeight aspect ratio, then makes the second and third icons visible.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;

import com.dralafen.hmidphoto.mvvm.view.activity.SelectColorActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class PreviewSizeAdjuster implements Runnable {
    public final SelectColorActivity activity;

    @Override
    public final void run() {
        SelectColorActivity act = this.activity;
                // headerLayout must already be laid out; before layout, getHeight returns 0 and
                // the available height goes negative.
                int headerHeight = act.binding.headerLayout.getHeight();
                int padding = AutoSizeUtils.dp2px(act.context, 40f);
                int availableHeight = headerHeight - padding;

                int maxHeight = availableHeight;
                int maxWidth = AutoSizeUtils.dp2px(act.context, 325f);
                int adjustedHeight;
                int adjustedWidth;
                
                double heightRatio = (double) maxHeight / act.pxHeight;
                double phoneWidth = act.pxWidth * heightRatio;
                int calculatedHeight = maxHeight;
                int calculatedWidth = (int) phoneWidth;
                
                // Fit the preview into the available height, capped at the maximum width
                if (calculatedWidth > maxWidth) {
                    adjustedWidth = maxWidth;
                    adjustedHeight = (int) ((double) maxWidth / act.pxWidth * act.pxHeight);
                } else {
                    adjustedWidth = calculatedWidth;
                    adjustedHeight = calculatedHeight;
                }

                ViewGroup.LayoutParams params = act.binding.firstIcon.getLayoutParams();
                params.width = adjustedWidth;
                params.height = adjustedHeight;
                act.binding.firstIcon.setLayoutParams(params);
        act.binding.thirdIcon.setVisibility(View.VISIBLE);
        act.binding.secondIcon.setVisibility(View.VISIBLE);
    }

    public PreviewSizeAdjuster(SelectColorActivity activity) {
        this.activity = activity;
    }
}
