/*
 * Stand-in for WheelView (com.wx.wheelview.widget.WheelView), which no registry here serves.
 * Written for this project from the app's callers: a vertical picker drawn by itself. It shows
 * wheelSize rows with the chosen entry in the middle, scrolls and flings under the finger, snaps
 * to the nearest entry, and scrolls to an entry that is tapped. When it comes to rest on another
 * entry, or after its data or selection is set, it tells its OnWheelItemSelectedListener
 * (posted, so a listener set right after resetDataFromTop hears about the new first entry).
 * Skin.None draws no background; the two lines around the middle row use the style's
 * holoBorderColor.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub draws its rows itself on a plain View, while the library's WheelView is a ListView
 * whose rows come from its adapter's views.
 */
public class WheelView<T> extends View {

    /** Look of the wheel's background. */
    public enum Skin {
        /**
         * Only None is defined in this stub; the library's Skin also has Common and Holo.
         */
        None
    }

    /** Colours (ARGB) and text sizes (sp) of the wheel. */
    public static class WheelViewStyle {
        public int holoBorderColor = Color.parseColor("#dcdcdc");
        public int textColor = Color.parseColor("#999999");
        public int selectedTextColor = Color.parseColor("#333333");
        public int textSize = 16;
        public int selectedTextSize = 16;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private static final int DEFAULT_TEXT_SIZE_SP = 16;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private List<T> data = new ArrayList<>();
    private ArrayWheelAdapter<T> adapter;
    private Skin skin = Skin.None;
    private WheelViewStyle style = new WheelViewStyle();
    private int wheelSize = 5;
    private boolean loop;
    private OnWheelItemSelectedListener<T> listener;

    private float itemHeight;
    /** Scroll distance in pixels; entry i is centred when offset == i * itemHeight. */
    private float offset;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean dragging;
    private boolean flinging;

    private int reportedPosition = -1;
    private boolean forceReport;
    private final Runnable reportSelection = new Runnable() {
        @Override
        public void run() {
            dispatchSelection();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setStrokeWidth(Math.max(1f, dp(1)));
        updateItemHeight();
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    /** How many rows are visible; an even number is made odd so one row sits in the middle. */
    public void setWheelSize(int wheelSize) {
        if (wheelSize < 1) {
            wheelSize = 1;
        }
        this.wheelSize = wheelSize % 2 == 0 ? wheelSize + 1 : wheelSize;
        requestLayout();
        invalidate();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        offset = itemHeight * getCurrentPosition();
        invalidate();
    }

    /** Replaces the entries, keeping the selected position where it still exists. */
    public void setWheelData(List<T> list) {
        data = list == null ? new ArrayList<T>() : list;
        int position = Math.min(getCurrentPosition(), Math.max(0, data.size() - 1));
        stopScrolling();
        offset = position * itemHeight;
        forceReport = true;
        postSelection();
        invalidate();
    }

    /** Replaces the entries and selects the first one. */
    public void resetDataFromTop(List<T> list) {
        data = list == null ? new ArrayList<T>() : list;
        stopScrolling();
        offset = 0;
        forceReport = true;
        postSelection();
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style == null ? new WheelViewStyle() : style;
        float position = itemHeight > 0 ? offset / itemHeight : 0;
        updateItemHeight();
        offset = position * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        if (data.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(position, data.size() - 1));
        stopScrolling();
        offset = position * itemHeight;
        postSelection();
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    // ---- drawing ----

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private int textSizeSp() {
        return style.textSize > 0 ? style.textSize : DEFAULT_TEXT_SIZE_SP;
    }

    private int selectedTextSizeSp() {
        return style.selectedTextSize > 0 ? style.selectedTextSize : textSizeSp();
    }

    private void updateItemHeight() {
        itemHeight = Math.max(sp(Math.max(textSizeSp(), selectedTextSizeSp())) * 2.4f, dp(32));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(itemHeight * wheelSize) + getPaddingTop() + getPaddingBottom();
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    private int count() {
        return data.size();
    }

    private int positionOf(int index) {
        int n = count();
        if (n == 0) {
            return -1;
        }
        if (loop) {
            return ((index % n) + n) % n;
        }
        return index >= 0 && index < n ? index : -1;
    }

    private String textAt(int position) {
        T item = data.get(position);
        if (adapter != null) {
            return adapter.getText(item);
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();
        int contentHeight = getHeight() - top - getPaddingBottom();
        float centerY = top + contentHeight / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        borderPaint.setColor(style.holoBorderColor);
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(),
                centerY - itemHeight / 2f, borderPaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(),
                centerY + itemHeight / 2f, borderPaint);

        if (count() == 0 || itemHeight <= 0) {
            return;
        }
        int centerIndex = Math.round(offset / itemHeight);
        int half = wheelSize / 2 + 1;
        int textColor = style.textColor;
        int selectedColor = style.selectedTextColor;
        for (int index = centerIndex - half; index <= centerIndex + half; index++) {
            int position = positionOf(index);
            if (position < 0) {
                continue;
            }
            float rowCenter = centerY + index * itemHeight - offset;
            boolean selected = index == centerIndex;
            textPaint.setColor(selected ? selectedColor : textColor);
            textPaint.setTextSize(sp(selected ? selectedTextSizeSp() : textSizeSp()));
            // rows fade towards the edges
            float distance = Math.abs(rowCenter - centerY) / (contentHeight / 2f + itemHeight);
            textPaint.setAlpha((int) (255 * Math.max(0.25f, 1f - distance * 0.7f)));
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baseline = rowCenter - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(textAt(position), centerX, baseline, textPaint);
        }
    }

    // ---- scrolling ----

    private float minOffset() {
        return 0;
    }

    private float maxOffset() {
        return Math.max(0, count() - 1) * itemHeight;
    }

    private float clampOffset(float value) {
        if (loop) {
            return value;
        }
        return Math.max(minOffset(), Math.min(maxOffset(), value));
    }

    private int getCurrentPosition() {
        if (count() == 0 || itemHeight <= 0) {
            return 0;
        }
        int position = positionOf(Math.round(offset / itemHeight));
        return Math.max(position, 0);
    }

    private void stopScrolling() {
        removeCallbacks(animationStep);
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        flinging = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                lastY = downY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offset = clampOffset(offset - (y - lastY));
                    invalidate();
                }
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        fling(-velocity);
                    } else {
                        snap();
                    }
                } else {
                    // a tap: bring the tapped row to the middle
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    scrollTo(clampOffset(Math.round(offset / itemHeight + rows) * itemHeight));
                    performClick();
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                snap();
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        dragging = false;
    }

    private void fling(float velocity) {
        flinging = true;
        int min = loop ? Integer.MIN_VALUE / 2 : (int) minOffset();
        int max = loop ? Integer.MAX_VALUE / 2 : (int) maxOffset();
        scroller.fling(0, (int) offset, 0, (int) velocity, 0, 0, min, max);
        startAnimation();
    }

    private void snap() {
        flinging = false;
        float target = clampOffset(Math.round(offset / itemHeight) * itemHeight);
        scrollTo(target);
    }

    private void scrollTo(float target) {
        int dy = Math.round(target - offset);
        if (dy == 0) {
            offset = target;
            invalidate();
            postSelection();
            return;
        }
        scroller.startScroll(0, (int) offset, 0, dy, 250);
        startAnimation();
    }

    /** One animation frame of a fling or snap; runs again until the scroller is done. */
    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                offset = clampOffset(scroller.getCurrY());
                invalidate();
                if (!scroller.isFinished()) {
                    postOnAnimation(this);
                    return;
                }
            }
            onScrollFinished();
        }
    };

    private void startAnimation() {
        removeCallbacks(animationStep);
        postOnAnimation(animationStep);
    }

    private void onScrollFinished() {
        if (flinging) {
            snap();
            return;
        }
        offset = clampOffset(Math.round(offset / itemHeight) * itemHeight);
        invalidate();
        postSelection();
    }

    private void postSelection() {
        removeCallbacks(reportSelection);
        post(reportSelection);
    }

    private void dispatchSelection() {
        if (count() == 0) {
            return;
        }
        int position = getCurrentPosition();
        if (position == reportedPosition && !forceReport) {
            return;
        }
        reportedPosition = position;
        forceReport = false;
        if (listener != null) {
            listener.onItemSelected(position, data.get(position));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(reportSelection);
        stopScrolling();
        super.onDetachedFromWindow();
    }
}
