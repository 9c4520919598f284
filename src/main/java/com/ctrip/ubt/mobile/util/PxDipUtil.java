package com.ctrip.ubt.mobile.util;

import android.content.Context;

public class PxDipUtil {
    /** dp to whole pixels, rounded, at the context's display density. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
