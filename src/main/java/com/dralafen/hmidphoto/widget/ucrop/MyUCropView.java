/*
 * Builds a crop screen from a layout holding a MyGestureCropImageView and a MyOverlayView. The
 * constructor inflates the layout into this FrameLayout and finds both children. It styles the
 * overlay by writing straight into its public paint and flag fields. It sets the image view's
 * target aspect ratio, then registers listener objects on each child that hold a reference to this
 * container, which links the two children.
 */
package com.dralafen.hmidphoto.widget.ucrop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.yalantis.ucrop.view.CropImageView;

import com.dralafen.hmidphoto.R;

/**
 * This is a container Layout of {@link MyGestureCropImageView} and {@link MyOverlayView}.
 */
public class MyUCropView extends FrameLayout {
    /**
     * Assigned once in the constructor from the inflated layout. It is not final, so other code
     * may replace it after construction.
     */
    public MyGestureCropImageView mCropImageView;
    public final MyOverlayView mOverlayView;

    public MyUCropView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // attachToRoot is true, so the inflated children become children of this view. The
        // findViewById calls below depend on this step coming first.
        LayoutInflater.from(context).inflate(2131427501, this, true);
        // These casts throw ClassCastException if the layout ids hold other view types.
        mCropImageView = (MyGestureCropImageView) findViewById(R.id.image_view_crop);
        mOverlayView = (MyOverlayView) findViewById(R.id.view_overlay);

        // All attribute reads must happen before the recycle call at the end of the constructor.
        // Any read after recycling is invalid.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ucrop_UCropView);
        // Overlay paints, crop frame and grid style from the ucrop_UCropView attributes
        mOverlayView.mFillPaint.setColor(-1);
        // The fill and text paints use fixed values that do not depend on any attribute.
        mOverlayView.mFillPaint.setStyle(Paint.Style.FILL);
        mOverlayView.mFillPaint.setStrokeWidth(2.0F);
        mOverlayView.mTextPaint.setColor(-1);
        mOverlayView.mTextPaint.setStyle(Paint.Style.FILL);
        mOverlayView.mTextPaint.setStrokeWidth(2.0F);
        mOverlayView.mTextPaint.setTextSize(40.0F);
        mOverlayView.mTextPaint.setTextAlign(Paint.Align.CENTER);
        mOverlayView.mCircleDimmedLayer = ta.getBoolean(2, false);
        // When the attribute is absent, the colour comes from a resource. The same value goes into
        // both the dimmed-colour field and the dimmed stroke paint.
        int dimmedColor = ta.getColor(3, mOverlayView.getResources().getColor(2131034163));
        mOverlayView.mDimmedColor = dimmedColor;
        mOverlayView.mDimmedStrokePaint.setColor(dimmedColor);
        mOverlayView.mDimmedStrokePaint.setStyle(Paint.Style.STROKE);
        mOverlayView.mDimmedStrokePaint.setStrokeWidth(1.0F);
        int frameStrokeSize = ta.getDimensionPixelSize(5, mOverlayView.getResources().getDimensionPixelSize(2131100005));
        int frameColor = ta.getColor(4, mOverlayView.getResources().getColor(2131034430));
        mOverlayView.mCropFramePaint.setStrokeWidth(frameStrokeSize);
        mOverlayView.mCropFramePaint.setColor(frameColor);
        mOverlayView.mCropFramePaint.setStyle(Paint.Style.STROKE);
        // Corners are drawn three times thicker than the frame. For example, a 2 px frame gives 6
        // px corners. Both paints share the frame colour.
        mOverlayView.mCropFrameCornersPaint.setStrokeWidth(frameStrokeSize * 3);
        mOverlayView.mCropFrameCornersPaint.setColor(frameColor);
        mOverlayView.mCropFrameCornersPaint.setStyle(Paint.Style.STROKE);
        mOverlayView.mShowCropFrame = ta.getBoolean(10, false);
        int gridStrokeSize = ta.getDimensionPixelSize(9, mOverlayView.getResources().getDimensionPixelSize(2131100006));
        int gridColor = ta.getColor(6, mOverlayView.getResources().getColor(2131034431));
        mOverlayView.mCropGridPaint.setStrokeWidth(gridStrokeSize);
        mOverlayView.mCropGridPaint.setColor(gridColor);
        // When the attributes are absent, the grid defaults to 2 rows and 2 columns.
        mOverlayView.mCropGridRowCount = ta.getInt(8, 2);
        mOverlayView.mCropGridColumnCount = ta.getInt(7, 2);
        mOverlayView.mShowCropGrid = ta.getBoolean(11, false);
        // Set only after every paint and flag above has been assigned.
        mOverlayView.mStyleInitialized = true;

        // Target aspect ratio from the attributes; 0 when either side is missing
        CropImageView cropImageView = mCropImageView;
        // abs lets negative attribute values count as positive. For example, X = -4 and Y = 3 give
        // a ratio of 4 / 3, about 1.333.
        float aspectRatioX = Math.abs(ta.getFloat(0, 0.0F));
        float aspectRatioY = Math.abs(ta.getFloat(1, 0.0F));
        if (aspectRatioX != 0.0F && aspectRatioY != 0.0F) {
            // The check above guarantees aspectRatioY is non-zero, so this division cannot divide
            // by zero.
            cropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
        } else {
            cropImageView.setTargetAspectRatio(0.0F);
        }
        ta.recycle();

        // Each listener receives this container, so events from one child can reach the other
        // through it.
        mCropImageView.setCropBoundsChangeListener(new CropBoundsChangeListener(this));

        mOverlayView.setOverlayViewChangeListener(new OverlayViewChangeListener(this));
    }

    public MyGestureCropImageView getCropImageView() {
        return mCropImageView;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Returning false means children show their pressed state at once, without a tap delay.
        return false;
    }

    public MyOverlayView getOverlayView() {
        return mOverlayView;
    }

}
