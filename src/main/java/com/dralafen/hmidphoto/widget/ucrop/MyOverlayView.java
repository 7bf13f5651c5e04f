/*
 * Draws the crop screen's overlay: the dimmed area outside the crop frame, the grid, frame and
 * corner marks, and dimension lines with size text beside the frame. Drawing uses only the public
 * paints and flags on this class and waits for mStyleInitialized. The crop rectangle comes from
 * the parent's getCropViewRect, read afresh in each draw step.
 */
package com.dralafen.hmidphoto.widget.ucrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;

import com.yalantis.ucrop.view.OverlayView;

/**
 * uCrop 的遮罩层，另外在裁剪框边上标出所选规格的像素和毫米尺寸。
 * 画笔和样式由 MyUCropView 直接赋值，绘制只用这里的字段；裁剪框的计算和拖动仍由 uCrop 完成。
 */
public class MyOverlayView extends OverlayView {
    public Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mDimmedStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mCropGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mCropFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint mCropFrameCornersPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean mCircleDimmedLayer;
    public int mDimmedColor;
    public boolean mShowCropFrame;
    public boolean mShowCropGrid;
    public int mCropGridRowCount;
    public int mCropGridColumnCount;
    /**
     * 样式全部赋值后才置为 true，之前不绘制。
     */
    public boolean mStyleInitialized;
    /**
     * 为 true 时在裁剪框边上标出规格尺寸。
     */
    public boolean allowCropRatio;
    /**
     * Sizes shown by drawSizeLabel; the label is skipped unless both pixel values are positive.
     */
    public int pxWidth;
    public int pxHeight;
    public int mmWidth;
    public int mmHeight;

    /**
     * Reused for the circular clip so each draw avoids allocating a new Path.
     */
    private final Path mCircularPath = new Path();

    public MyOverlayView(Context context) {
        super(context);
    }

    public MyOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only these three steps draw; their order puts the dim
        // layer beneath the grid and the label.
        if (!mStyleInitialized) {
            return;
        }
        drawDimmedLayer(canvas);
        drawCropGrid(canvas);
        drawSizeLabel(canvas);
    }

    /**
     * 裁剪框外的区域用遮罩色盖住。
     */
    @Override
    protected void drawDimmedLayer(Canvas canvas) {
        RectF rect = getCropViewRect();
        // The clip is saved and restored so the exclusion of the crop area applies only to the
        // drawColor below.
        canvas.save();
        if (mCircleDimmedLayer) {
            mCircularPath.reset();
            mCircularPath.addCircle(rect.centerX(), rect.centerY(),
                    Math.min(rect.width(), rect.height()) / 2.0F, Path.Direction.CW);
            // DIFFERENCE removes the circle (its diameter is the shorter side) or the rectangle
            // from the clip, so drawColor tints only what lies outside the crop area.
            canvas.clipPath(mCircularPath, Region.Op.DIFFERENCE);
        } else {
            canvas.clipRect(rect, Region.Op.DIFFERENCE);
        }
        canvas.drawColor(mDimmedColor);
        canvas.restore();
        // The outline is drawn after restore; inside the clip the inner half of its stroke would
        // be cut away.
        if (mCircleDimmedLayer) {
            canvas.drawCircle(rect.centerX(), rect.centerY(),
                    Math.min(rect.width(), rect.height()) / 2.0F, mDimmedStrokePaint);
        }
    }

    /**
     * 网格线、裁剪框和（自由裁剪时的）四角。
     */
    @Override
    protected void drawCropGrid(Canvas canvas) {
        RectF rect = getCropViewRect();
        if (rect.isEmpty()) {
            return;
        }
        if (mShowCropGrid) {
            for (int i = 1; i < mCropGridRowCount; i++) {
                float y = rect.top + rect.height() * i / mCropGridRowCount;
                canvas.drawLine(rect.left, y, rect.right, y, mCropGridPaint);
            }
            for (int i = 1; i < mCropGridColumnCount; i++) {
                float x = rect.left + rect.width() * i / mCropGridColumnCount;
                canvas.drawLine(x, rect.top, x, rect.bottom, mCropGridPaint);
            }
        }
        if (mShowCropFrame) {
            canvas.drawRect(rect, mCropFramePaint);
        }
        if (isFreestyleCropEnabled()) {
            // Each corner arm is five stroke widths long, for example 15 pixels for a 3-pixel
            // stroke.
            float corner = mCropFrameCornersPaint.getStrokeWidth() * 5;
            canvas.drawLine(rect.left, rect.top, rect.left + corner, rect.top, mCropFrameCornersPaint);
            canvas.drawLine(rect.left, rect.top, rect.left, rect.top + corner, mCropFrameCornersPaint);
            canvas.drawLine(rect.right, rect.top, rect.right - corner, rect.top, mCropFrameCornersPaint);
            canvas.drawLine(rect.right, rect.top, rect.right, rect.top + corner, mCropFrameCornersPaint);
            canvas.drawLine(rect.left, rect.bottom, rect.left + corner, rect.bottom, mCropFrameCornersPaint);
            canvas.drawLine(rect.left, rect.bottom, rect.left, rect.bottom - corner, mCropFrameCornersPaint);
            canvas.drawLine(rect.right, rect.bottom, rect.right - corner, rect.bottom, mCropFrameCornersPaint);
            canvas.drawLine(rect.right, rect.bottom, rect.right, rect.bottom - corner, mCropFrameCornersPaint);
        }
    }

    /**
     * 宽度标在裁剪框上方，高度沿裁剪框右侧竖排，例如 "295px / 25mm"。
     */
    private void drawSizeLabel(Canvas canvas) {
        RectF rect = getCropViewRect();
        if (!allowCropRatio || rect.isEmpty() || pxWidth <= 0 || pxHeight <= 0) {
            return;
        }
        // Spacing is half the text size: with 28-pixel text the gap is 14, the width line sits 7
        // pixels above the frame and the text baseline 7 pixels above that line.
        float gap = mTextPaint.getTextSize() / 2;
        // 宽度：裁剪框上方的尺寸线和文字
        float lineY = rect.top - gap / 2;
        canvas.drawLine(rect.left, lineY, rect.right, lineY, mFillPaint);
        canvas.drawText(pxWidth + "px / " + mmWidth + "mm", rect.centerX(), lineY - gap / 2, mTextPaint);
        // 高度：裁剪框右侧的尺寸线和竖排文字
        float lineX = rect.right + gap / 2;
        canvas.drawLine(lineX, rect.top, lineX, rect.bottom, mFillPaint);
        canvas.save();
        // Rotating 90 degrees about the text origin turns the height label to run down along the
        // right-side line.
        canvas.rotate(90, lineX + gap / 2, rect.centerY());
        canvas.drawText(pxHeight + "px / " + mmHeight + "mm", lineX + gap / 2, rect.centerY(), mTextPaint);
        canvas.restore();
    }
}
