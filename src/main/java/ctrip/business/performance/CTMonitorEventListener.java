package ctrip.business.performance;

import java.util.Map;

/**
 * Told of each monitor event (such as a reported block) with its data.
 */
public interface CTMonitorEventListener {
    void onEvent(String event, Map<String, Object> data);
}
