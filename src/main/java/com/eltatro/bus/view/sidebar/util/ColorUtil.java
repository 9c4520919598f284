package com.eltatro.bus.view.sidebar.util;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Colors for the letter index: each tag takes a color from a fixed palette by its position in the
 * index string, so one letter always gets the same color.
 */
public class ColorUtil {

    private static final int[] COLORS = {
            Color.parseColor("#3D7EFF"),
            Color.parseColor("#FF7D13"),
            Color.parseColor("#00B87A"),
            Color.parseColor("#F5594A"),
            Color.parseColor("#8A63D2"),
            Color.parseColor("#00A3C4")
    };

    /**
     * Sets paint's color for the tag at index; an index below 0 (a tag not in the index string)
     * gives gray.
     */
    public static void setPaintColor(Paint paint, int index) {
        if (index < 0) {
            paint.setColor(Color.GRAY);
            return;
        }
        paint.setColor(COLORS[index % COLORS.length]);
    }
}
