/*
 * Keeps the most recent network requests and responses reported to the console in one shared
 * queue, and only while the console is enabled.
 */
package flipper;

import java.util.ArrayDeque;
import java.util.Deque;

import ctrip.flipper.format.CTNetworkReporter;

/** The in-app console's network log: requests and answers reported while the console is on. */
public class FlipperConsole {
    public static final int QUEUE_CAPACITY = 200;
    private static final FlipperConsole instance = new FlipperConsole();

    private boolean enabled;
    private final Deque<Object> records = new ArrayDeque<>();

    public static FlipperConsole getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void onRequest(CTNetworkReporter.RequestInfo requestInfo) {
        record(requestInfo);
    }

    public void onResponse(CTNetworkReporter.ResponseInfo responseInfo) {
        record(responseInfo);
    }

    private synchronized void record(Object item) {
        if (!enabled || item == null) {
            return;
        }
        // Bounded at QUEUE_CAPACITY: when 200 records are already held, the oldest is dropped
        // before the new one is added, so the size never exceeds 200.
        if (records.size() >= QUEUE_CAPACITY) {
            records.pollFirst();
        }
        records.addLast(item);
    }
}
