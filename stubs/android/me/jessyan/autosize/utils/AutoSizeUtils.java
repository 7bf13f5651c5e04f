/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize.utils.AutoSizeUtils), which no registry here
 * serves. Only the one member the app calls: dp2px, a plain conversion with the display density.
 */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public final class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    /** dp to pixels with the context's display metrics, rounded to the nearest pixel. */
    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
