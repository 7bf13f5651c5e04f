/*
 * Sizes the photo preview on the export screen to the photo's aspect ratio and then shows it. The
 * available box is the content layout's height minus 80 dp by a fixed 295 dp width. The photo is
 * fitted inside that box, and the result is written into the photo layout's params before the
 * preview is made visible.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;

import com.dralafen.hmidphoto.mvvm.view.activity.ExportActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;
import app.databinding.OrderDetailBinding;

public final class ExportLayoutRunnable implements Runnable {
    public final ExportActivity activity;

    public ExportLayoutRunnable(ExportActivity exportActivity) {
        this.activity = exportActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ExportActivity activity = this.activity;
        // This reads a measured height, so it must run after the content layout has been laid out;
        // before layout, getHeight returns 0.
        int height = ((OrderDetailBinding) activity.binding).layoutContent.getHeight()
                - AutoSizeUtils.dp2px(activity.context, 80.0F);
        int width = AutoSizeUtils.dp2px(activity.context, 295.0F);
        double photoHeight = activity.pxHeight;
        double photoWidth = activity.pxWidth;
        // 按照片比例适配可用区域
        int scaledWidth = (int) (height / photoHeight * photoWidth);
        // Continuing the example, 974 exceeds 885, so height becomes 885 / 358 * 441 = 1090 and
        // width stays 885. Otherwise, the full height is kept and width shrinks to scaledWidth.
        if (scaledWidth > width) {
            height = (int) (width / photoWidth * photoHeight);
        } else {
            width = scaledWidth;
        }
        ViewGroup.LayoutParams layoutParams = ((OrderDetailBinding) activity.binding).layoutPhoto.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        ((OrderDetailBinding) activity.binding).layoutPhoto.setLayoutParams(layoutParams);
        ((OrderDetailBinding) activity.binding).layoutPreview.setVisibility(View.VISIBLE);
    }
}
