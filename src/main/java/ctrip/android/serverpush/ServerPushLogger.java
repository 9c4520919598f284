package ctrip.android.serverpush;

import java.util.Map;

/**
 * Where the push client writes its logs, set by the host through
 * PushServerClient.setServerPushLogger: plain log lines, traces, monitor and metric values.
 */
public interface ServerPushLogger {
    void logCat(String tag, String log);

    void logTrace(String name, Map<String, String> data);

    void logMonitor(String name, Double value, Map<String, String> tags);

    void logMetric(String name, Double value, Map<String, String> tags);
}
