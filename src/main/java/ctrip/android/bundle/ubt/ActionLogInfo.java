package ctrip.android.bundle.ubt;

import java.util.Map;

import ctrip.foundation.util.UBTLogUtil;

/**
 * Logs of the bundle and hot fix framework, sent through the app's UBT.
 */
public class ActionLogInfo {
    private static final ActionLogInfo instance = new ActionLogInfo();

    public static ActionLogInfo instance() {
        return instance;
    }

    public void logTrace(String name, Map<String, ?> data, Map<String, String> option) {
        if (option == null) {
            UBTLogUtil.logTrace(name, data);
        } else {
            UBTLogUtil.logTraceWithOption(name, data, option);
        }
    }

    public void logMetrics(String name, Number value, Map<String, ?> data) {
        UBTLogUtil.logMetric(name, value, data);
    }
}
