/*
 * Forwards each crop aspect-ratio change from the image view to the overlay view held by the given
 * MyUCropView, keeping the two in step.
 */
package com.dralafen.hmidphoto.widget.ucrop;

/**
 * 图片裁剪比例变化时，把新比例交给遮罩层，使裁剪框跟着变化。
 */
public final class CropBoundsChangeListener implements com.yalantis.ucrop.callback.CropBoundsChangeListener {
    public final MyUCropView cropView;

    public CropBoundsChangeListener(MyUCropView cropView) {
        this.cropView = cropView;
    }

    @Override
    public void onCropAspectRatioChanged(float cropRatio) {
        cropView.mOverlayView.setTargetAspectRatio(cropRatio);
    }
}
