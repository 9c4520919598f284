/*
 * Writes behaviour-tracking records as debug log lines and keeps some shared state for them: the
 * current page id, a page-view counter and an environment map. Every log method funnels into
 * record. logPageView also tracks the previous page and announces the change to
 * UBTBusinessManager's listeners, and wrapErrorUserInfo merges the environment into error reports.
 */
package ctrip.foundation.util;

import com.ctrip.ubt.mobile.UBTBusinessManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's entry to behaviour tracking (UBT). The UBT agent can't be had here, so each record is
 * written to the log under the tag "UBT"; page views are also handed to the page-view listeners.
 */
public class UBTLogUtil {

    private static final String TAG = "UBT";
    private static final AtomicInteger pageviewIdentify = new AtomicInteger();
    private static final Map<String, Object> environment = new ConcurrentHashMap<>();
    private static volatile String currentPageId = "";

    private static void record(String type, String key, Object value, Map<String, ?> data) {
        // A line reads type, then key, then value and data when present, e.g. "metric load 120
        // {page=home}".
        LogUtil.d(TAG, type + " " + key + (value == null ? "" : " " + value) + (data == null ? "" : " " + data));
    }

    public static void logDevTrace(String key, Map<String, ?> data) {
        record("devTrace", key, null, data);
    }

    public static void logPrivateDevTrace(String key, Map<String, ?> data) {
        record("privateDevTrace", key, null, data);
    }

    public static void logTrace(String key, Map<String, ?> data) {
        record("trace", key, null, data);
    }

    public static void logTraceWithOption(String key, Map<String, ?> data, Map<String, String> option) {
        record("trace", key, option, data);
    }

    public static void logAction(String key, Map<String, ?> data) {
        record("action", key, null, data);
    }

    public static void logMetric(String key, Number value, Map<String, ?> data) {
        record("metric", key, value, data);
    }

    public static void logCustomError(String category, String message, String errorCode, String stack, Map<String, ?> data) {
        // Null parts appear as the text "null" in the joined message.
        record("error", category, errorCode + " " + message + "\n" + stack, data);
    }

    /**
     * Records the page view and tells the page-view listeners of the new page, with the page it
     * came from under "__ubt_pre_pageID".
     */
    public static void logPageView(String pageId, Map<String, ?> data) {
        record("pageView", pageId, null, data);
        Map<String, String> extraKeyData = new HashMap<>();
        // Both keys are read before currentPageId is updated, so listeners get the page being
        // left, not the new one.
        extraKeyData.put("__ubt_pre_pageID", currentPageId);
        extraKeyData.put("__ubt_pageview_from", currentPageId);
        // A null page id is stored as "", so the next view reports an empty previous page, while
        // the listeners still receive the null itself.
        currentPageId = pageId == null ? "" : pageId;
        UBTBusinessManager.getInstance().notifyPageViewChange(pageId, extraKeyData);
    }

    public static int createPageviewIdentify() {
        // The first call returns 1, and the atomic counter keeps ids distinct across threads.
        return pageviewIdentify.incrementAndGet();
    }

    public static void setEnvironmentWithParams(Map<String, ?> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // ConcurrentHashMap rejects null keys and values, so such entries are skipped; a
            // repeated key overwrites the earlier value.
            if (entry.getKey() != null && entry.getValue() != null) {
                environment.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public static Map<String, String> getCustomerAggregateMap(String[] keys, String[] values) {
        Map<String, String> map = new HashMap<>();
        if (keys == null || values == null) {
            return map;
        }
        // Pairs stop at the shorter array, so three keys and two values give two entries.
        for (int i = 0; i < keys.length && i < values.length; i++) {
            map.put(keys[i], values[i]);
        }
        return map;
    }

    /**
     * The user and error-count fields an error report carries.
     */
    public static Map<String, Object> wrapErrorUserInfo(String productName, int errorCount) {
        Map<String, Object> map = new HashMap<>();
        map.put("productName", productName);
        map.put("errorCount", errorCount);
        // Added last, so an environment entry named productName or errorCount replaces the
        // argument.
        map.putAll(environment);
        return map;
    }
}
