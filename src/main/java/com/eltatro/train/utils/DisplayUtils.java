package com.eltatro.train.utils;

import android.content.Context;

/**
 * The older screens' name for the size helpers of com.eltatro.base.util.util.DisplayUtils, plus
 * dip2px, their other name for dp2px.
 */
public class DisplayUtils extends com.eltatro.base.util.util.DisplayUtils {

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }
}
