/*
 * Converts dip to pixels through the system display metrics in toPx, except getDipDimenById, which
 * uses the given context's metrics; the integer results round to the nearest pixel by adding 0.5
 * before the cast truncates.
 */
package com.eltatro.base.util.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * Dip to pixel conversions on the system display, and text widths.
 */
public class AppViewUtil {

    private static float toPx(float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
    }

    public static int dp2px(int dp) {
        // E.g. at density 2.625, 3 dp is 7.875, plus 0.5 is 8.375, cast to 8.
        return (int) (toPx(dp) + 0.5f);
    }

    public static float dp2pxFloat(int dp) {
        return toPx(dp);
    }

    public static int dipToPx(float dip) {
        return (int) (toPx(dip) + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }

    public static float dpToPxFloat(int dp) {
        return toPx(dp);
    }

    /** The given dip value in pixels on the context's display. */
    public static float getDipDimenById(Context context, int dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public static float getTxtWidth(String text, Paint paint) {
        // Null text measures 0 instead of reaching the paint.
        return text == null ? 0 : paint.measureText(text);
    }
}
