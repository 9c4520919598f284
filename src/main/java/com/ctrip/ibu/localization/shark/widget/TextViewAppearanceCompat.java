package com.ctrip.ibu.localization.shark.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Applies the line spacing that a text appearance style declares, which TextView itself leaves
 * out when it applies an appearance.
 */
public class TextViewAppearanceCompat {
    private static final int[] LINE_SPACE_ATTRS = {
            android.R.attr.lineSpacingExtra,
            android.R.attr.lineSpacingMultiplier
    };

    /** The line spacing of the text appearance style resId, if it sets any. */
    public static void resolveLineSpace(TextView view, int resId) {
        if (view == null || resId == 0) {
            return;
        }
        TypedArray a = view.getContext().obtainStyledAttributes(resId, LINE_SPACE_ATTRS);
        try {
            if (a.hasValue(0) || a.hasValue(1)) {
                float extra = a.getDimension(0, view.getLineSpacingExtra());
                float multiplier = a.getFloat(1, view.getLineSpacingMultiplier());
                view.setLineSpacing(extra, multiplier);
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * The line spacing of the text appearance named in the view's attributes or default style,
     * unless the view sets its own.
     */
    public static void resolveLineSpace(TextView view, AttributeSet attrs, int defStyle) {
        if (view == null) {
            return;
        }
        TypedArray own = view.getContext().obtainStyledAttributes(attrs, LINE_SPACE_ATTRS, defStyle, 0);
        try {
            // spacing set on the view itself wins over its appearance
            if (own.hasValue(0) || own.hasValue(1)) {
                return;
            }
        } finally {
            own.recycle();
        }
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.textAppearance}, defStyle, 0);
        int appearance;
        try {
            appearance = a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
        resolveLineSpace(view, appearance);
    }
}
