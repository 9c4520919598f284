package ctrip.business.comm;

import android.util.Log;

import java.util.Map;

import ctrip.foundation.util.UBTLogUtil;

/**
 * Log lines and metrics of the SOTP connection layer.
 */
public class CommLogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * A connection metric, e.g. o_connection_success with the seconds it took.
     */
    public static void logMonitor(String key, Number value, Map<String, ?> data) {
        UBTLogUtil.logMetric(key, value, data);
    }
}
