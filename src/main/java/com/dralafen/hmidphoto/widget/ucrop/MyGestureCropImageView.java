/*
 * Keeps copies of values uCrop's image view uses for cropping so callers can read them: each
 * overridden setter stores the value here and then hands it to the parent unchanged, so the copy
 * and uCrop's own state are set by the same call.
 */
package com.dralafen.hmidphoto.widget.ucrop;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.yalantis.ucrop.view.GestureCropImageView;

/**
 * uCrop 的手势裁剪图片控件。裁剪页在截图时要读取裁剪框、图片四角和最大输出尺寸，
 * 这些在 uCrop 里是私有或受保护的，这里以公开字段给出。
 */
public class MyGestureCropImageView extends GestureCropImageView {
    /**
     * 当前裁剪框（已减去内边距），与 uCrop 内部的裁剪框一致。
     */
    public final RectF cropRect = new RectF();
    /**
     * 图片当前四个角的坐标，与父类是同一个数组，随图片变换更新。
     */
    public final float[] mCurrentImageCorners = super.mCurrentImageCorners;
    /**
     * 输出图片的最大宽高，0 表示不限制。
     */
    public int maxResultImageSizeX;
    public int maxResultImageSizeY;

    public MyGestureCropImageView(Context context) {
        super(context);
    }

    public MyGestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGestureCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setCropRect(RectF rect) {
        // Each side loses the padding on that side: a rect of (10, 10, 310, 410) with 10 padding
        // all round is stored as (0, 0, 300, 400).
        cropRect.set(rect.left - getPaddingLeft(), rect.top - getPaddingTop(),
                rect.right - getPaddingRight(), rect.bottom - getPaddingBottom());
        super.setCropRect(rect);
    }

    @Override
    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        this.maxResultImageSizeX = maxResultImageSizeX;
        super.setMaxResultImageSizeX(maxResultImageSizeX);
    }

    @Override
    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        this.maxResultImageSizeY = maxResultImageSizeY;
        super.setMaxResultImageSizeY(maxResultImageSizeY);
    }
}
