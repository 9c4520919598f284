package com.ctrip.basecomponents.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils;

/**
 * Puts the app's font on the text views of the media pages: secondary text in the regular face,
 * titles and prices in the medium face, and a single view in the face its style names.
 */
public class ViewHelper {

    /**
     * Sets the app font on one view. A null style keeps the view's own weight (bold stays bold);
     * "bold" and "medium" pick that face; any other style the regular one.
     */
    public static void applyTextStyle(TextView view, String style) {
        if (view == null) {
            return;
        }
        Typeface typeface;
        if ("bold".equals(style)) {
            typeface = IbuFontUtils.getBoldTypeface();
        } else if ("medium".equals(style)) {
            typeface = IbuFontUtils.getMediumTypeface();
        } else if (style == null && view.getTypeface() != null && view.getTypeface().isBold()) {
            typeface = IbuFontUtils.getBoldTypeface();
        } else {
            typeface = IbuFontUtils.getRegularTypeface();
        }
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    /** The regular face on each view, e.g. the subtitles, scores and labels of a feed card. */
    public static void applyTextStyles(TextView... views) {
        for (TextView view : views) {
            applyTextStyle(view, "regular");
        }
    }

    /** The medium face on each view, e.g. the title, city names and price of a feed card. */
    public static void applyFontStyles(TextView... views) {
        for (TextView view : views) {
            applyTextStyle(view, "medium");
        }
    }
}
