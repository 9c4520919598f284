package com.eltatro.base.util;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class TypefaceUtil {
    /**
     * Loads a typeface from the app's assets and stores it in a static field of {@link Typeface}
     */
    public static void loadTypefaceFromAsset(Context context, String field, String path) {
        // The path is relative to the assets root.
        Typeface typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), path);
        setTypefaceField(field, typeface);
    }

    /**
     * Sets a static variable in {@link Typeface}
     */
    public static void setTypefaceField(String field, Typeface typeface) {
        try {
            Field staticField = Typeface.class.getDeclaredField(field);
            staticField.setAccessible(true);
            // A null target works only for a static field; a wrong name or a failed set is just
            // logged and changes nothing.
            staticField.set(null, typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
