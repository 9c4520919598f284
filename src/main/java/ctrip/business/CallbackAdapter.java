package ctrip.business;

import java.util.HashMap;
import java.util.Map;

import ctrip.foundation.util.UBTLogUtil;

/**
 * Where the app tells the business layer of page views and app sessions.
 */
public class CallbackAdapter {
    private static final CallbackAdapter INSTANCE = new CallbackAdapter();
    private volatile String currentPageName = "";

    public static CallbackAdapter getInstance() {
        return INSTANCE;
    }

    public String getCurrentPageName() {
        return currentPageName;
    }

    public void onPageView(String pageName, Map<String, String> params) {
        currentPageName = pageName == null ? "" : pageName;
    }

    /**
     * Records one session of the app in the foreground (start and end in ms).
     */
    public void recordAppSession(long startTime, long endTime, String from, boolean isBackground) {
        Map<String, Object> tags = new HashMap<>();
        tags.put("startTime", String.valueOf(startTime));
        tags.put("endTime", String.valueOf(endTime));
        tags.put("from", from == null ? "" : from);
        tags.put("isBackground", String.valueOf(isBackground));
        UBTLogUtil.logMetric("o_app_session", (endTime - startTime) / 1000f, tags);
    }
}
