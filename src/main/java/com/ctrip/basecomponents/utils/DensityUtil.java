package com.ctrip.basecomponents.utils;

import android.content.res.Resources;

/**
 * dp to pixel conversion and the status bar height, by the display the app runs on.
 */
public class DensityUtil {

    /**
     * Rounded to the nearest pixel, e.g. 15 dp on a 3x display gives 45.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    /**
     * The system's status_bar_height dimension; 0 where the system names none.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
