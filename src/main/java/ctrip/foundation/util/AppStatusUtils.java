package ctrip.foundation.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's running status kept for crash reports: when it went to background, its status marks
 * and the ANR and block events seen.
 */
public class AppStatusUtils {

    private static final int MAX_EVENTS = 20;
    private static volatile long enterBackgroundTimeNew = -1L;
    private static final List<String> statusMarks = new ArrayList<>();
    private static final List<Map<String, String>> anrEvents = new ArrayList<>();
    private static final List<Map<String, String>> blockEvents = new ArrayList<>();

    /**
     * -1 while in the foreground, else when the app went to background.
     */
    public static void setEnterBackgroundTimeNew(long time) {
        enterBackgroundTimeNew = time;
    }

    public static long getEnterBackgroundTimeNew() {
        return enterBackgroundTimeNew;
    }

    public static synchronized void markStatus(String status) {
        statusMarks.add(status);
        if (statusMarks.size() > MAX_EVENTS) statusMarks.remove(0);
    }

    public static synchronized void addAnrEvent(Map<String, String> extInfo) {
        anrEvents.add(extInfo == null ? new HashMap<String, String>() : new HashMap<>(extInfo));
        if (anrEvents.size() > MAX_EVENTS) anrEvents.remove(0);
    }

    public static synchronized void addBlockEvent(Map<String, String> extInfo) {
        blockEvents.add(extInfo == null ? new HashMap<String, String>() : new HashMap<>(extInfo));
        if (blockEvents.size() > MAX_EVENTS) blockEvents.remove(0);
    }
}
