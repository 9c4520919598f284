/*
 * Makes oval GradientDrawables filled with one colour, optionally with a stroke; each call builds
 * a new drawable.
 */
package ctrip.base.ui.mediatools.util;

import android.graphics.drawable.GradientDrawable;

/**
 * The round backgrounds of the selection marks.
 */
public class CTMediaToolsDrawableUtil {

    public static GradientDrawable createOvalDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable createOvalDrawableWithStroke(int color, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = createOvalDrawable(color);
        // setStroke takes the width first and the colour second, the opposite of this method's
        // parameters.
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
