package com.eltatro.train.utils;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours of wallet passes, which write them as "rgb(r, g, b)" (each 0-255); "#rrggbb" and the
 * other forms of Color.parseColor are read too.
 */
public class ColorUtils {

    private static final Pattern RGB = Pattern.compile("rgba?\\(\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*(?:,\\s*[\\d.]+\\s*)?\\)");

    /**
     * The colour as an int; black when the text is empty or can't be read.
     */
    public static int parseRGBStrToColorInt(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) {
            return Color.BLACK;
        }
        String text = colorStr.trim();
        Matcher m = RGB.matcher(text);
        if (m.matches()) {
            return Color.rgb(clamp(m.group(1)), clamp(m.group(2)), clamp(m.group(3)));
        }
        try {
            return Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    private static int clamp(String value) {
        return Math.min(255, Integer.parseInt(value));
    }
}
