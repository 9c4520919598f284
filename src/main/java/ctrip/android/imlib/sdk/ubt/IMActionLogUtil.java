/*
 * Thin pass-throughs to UBTLogUtil: each method forwards its code and data unchanged to one UBT
 * call, either action, trace, dev trace, metric or page view.
 */
package ctrip.android.imlib.sdk.ubt;

import java.util.Map;

import ctrip.foundation.util.UBTLogUtil;

/**
 * The chat kit's user-behaviour log, written through the app's UBT log.
 */
public class IMActionLogUtil {
    public static void logCode(String code, Map<String, ?> data) {
        UBTLogUtil.logAction(code, data);
    }

    /**
     * Logs the action with null data.
     */
    public static void logCode(String code) {
        UBTLogUtil.logAction(code, null);
    }

    public static void logTrace(String code) {
        UBTLogUtil.logTrace(code, null);
    }

    public static void logTrace(String code, Map<String, ?> data) {
        UBTLogUtil.logTrace(code, data);
    }

    /** Traces of the trip-chat screens (chat list, group settings, sharing). */
    public static void logTripTrace(String code, Map<String, ?> data) {
        // Does exactly what logTrace does; only the name marks the trip-chat screens.
        UBTLogUtil.logTrace(code, data);
    }

    public static void logDevTrace(String code, Map<String, ?> data) {
        UBTLogUtil.logDevTrace(code, data);
    }

    public static void logMetrics(String code, Number value, Map<String, ?> data) {
        UBTLogUtil.logMetric(code, value, data);
    }

    public static void logMonitor(String code, Number value, Map<String, ?> data) {
        // Identical to logMetrics: both go to UBTLogUtil.logMetric.
        UBTLogUtil.logMetric(code, value, data);
    }

    public static void logPage(String pageCode, Map<String, ?> data) {
        UBTLogUtil.logPageView(pageCode, data);
    }
}
