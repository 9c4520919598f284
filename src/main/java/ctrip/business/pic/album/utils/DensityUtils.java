/*
 * Converts between dp and pixels by the display density, rounding to the nearest integer by adding
 * 0.5 before truncating; for example, 10 dp at density 2.75 gives 28 px.
 */
package ctrip.business.pic.album.utils;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
