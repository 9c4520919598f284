package ctrip.business.performance;

import java.util.HashMap;
import java.util.Map;

import ctrip.foundation.util.UBTLogPrivateUtil;

public class PerformanceLogger {

    /**
     * Records a duration (ms) of the named kind, e.g. "PageLoad", as the monitor o_performance_{name}.
     */
    public static void logPerformance(String name, double value, Map<String, String> info) {
        Map<String, Object> tags = new HashMap<>();
        if (info != null) {
            tags.putAll(info);
        }
        tags.put("type", name);
        UBTLogPrivateUtil.logMonitor("o_performance_" + name, value, tags);
    }
}
