// Stand-in for React Native (react-android, not served by any registry):  the registry of custom fonts.
package com.facebook.react.views.text;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ReactFontManager {
    private static ReactFontManager sInstance;
    private final Map<String, Integer> mCustomFonts = new HashMap<>();

    public static ReactFontManager getInstance() {
        if (sInstance == null) sInstance = new ReactFontManager();
        return sInstance;
    }

    public void addCustomFont(Context context, String fontFamily, int fontId) {
        mCustomFonts.put(fontFamily, fontId);
    }
}
