package com.ctrip.ibu.framework.baseview.widget.imagepicker.util;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable helpers of the image picker.
 */
public class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * A copy of drawable tinted with color; the original (and other users of its state) keep
     * their colour. Null stays null.
     */
    @Nullable
    public static Drawable tintDrawable(@Nullable Drawable drawable, @ColorInt int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
