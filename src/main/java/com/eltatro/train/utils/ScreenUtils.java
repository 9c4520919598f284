/*
 * Forwards each screen call unchanged to the base library's ScreenUtils, so the older screens keep
 * their own import. No result is altered here and no state is held.
 */
package com.eltatro.train.utils;

import android.app.Activity;
import android.content.Context;

/**
 * The older screens' name for the screen helpers of com.eltatro.base.util.util.ScreenUtils.
 */
public class ScreenUtils {
    /**
     * The private constructor keeps the class from being created; it offers only static calls.
     */
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return com.eltatro.base.util.util.ScreenUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return com.eltatro.base.util.util.ScreenUtils.getScreenHeight(context);
    }

    public static int getStatusHeight(Context context) {
        return com.eltatro.base.util.util.ScreenUtils.getStatusHeight(context);
    }

    public static int getActionBarHeight(Context context) {
        return com.eltatro.base.util.util.ScreenUtils.getActionBarHeight(context);
    }

    /**
     * brightness is passed straight through; the value the base helper expects is decided there.
     */
    public static void openBrightnessMax(Activity activity, int brightness) {
        com.eltatro.base.util.util.ScreenUtils.openBrightnessMax(activity, brightness);
    }

    public static void closeLockScreen(Activity activity) {
        com.eltatro.base.util.util.ScreenUtils.closeLockScreen(activity);
    }
}
