package com.ctrip.ibu.flight.tools.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Device measures that the flight pages lay themselves out by.
 */
public class FlightDeviceParamsUtil {

    /**
     * Height of the system status bar in pixels, read from the platform's status_bar_height
     * dimension; 0 where the platform has none.
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}
