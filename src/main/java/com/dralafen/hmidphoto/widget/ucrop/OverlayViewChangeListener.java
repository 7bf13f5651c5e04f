/*
 * Passes each crop rectangle the overlay reports to the image view held by the given MyUCropView,
 * the reverse direction of CropBoundsChangeListener.
 */
package com.dralafen.hmidphoto.widget.ucrop;

import android.graphics.RectF;

/**
 * 遮罩层的裁剪框变化时，把新裁剪框交给图片控件。
 */
public final class OverlayViewChangeListener implements com.yalantis.ucrop.callback.OverlayViewChangeListener {
    public final MyUCropView cropView;

    public OverlayViewChangeListener(MyUCropView cropView) {
        this.cropView = cropView;
    }

    @Override
    public void onCropRectUpdated(RectF cropRect) {
        cropView.mCropImageView.setCropRect(cropRect);
    }
}
