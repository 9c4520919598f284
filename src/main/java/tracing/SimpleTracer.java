/*
 * Logs the wall-clock time between start and stop for a named section at debug level, only while
 * DataReportInner reports tracing as enabled.
 */
package tracing;

import androidx.collection.ArrayMap;

import java.util.Map;

import analytics.tracking.DataReportInner;

import logging.Logger;

public class SimpleTracer {
    private static final Map<String, Long> startTimes = new ArrayMap<>();

    public static void start(String name) {
        if (!DataReportInner.getInstance().isTracing()) {
            return;
        }
        startTimes.put(name, System.currentTimeMillis());
    }

    public static void stop(String name) {
        if (!DataReportInner.getInstance().isTracing()) {
            return;
        }
        // remove makes each start log at most once; a start at 1000 ms and a stop at 1250 ms log
        // 250 ms.
        Long l = startTimes.remove(name);
        if (l == null) {
            return;
        }
        Logger.debug("SimpleTracer", name + " cost " + (System.currentTimeMillis() - l) + " " + "ms.");
    }
}
