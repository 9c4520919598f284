// Stand-in for the UBT tracking SDK's device-info reader (com.ctrip.ubt.mobile.metric, not served).
// It answers from the device's own display metrics.
package com.ctrip.ubt.mobile.metric;

import android.content.Context;
import android.util.DisplayMetrics;

public class SystemInfoMetric {

    /** The display metrics of the context's resources (size in pixels, density). */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
