package ctrip.business;

import java.util.HashMap;
import java.util.Map;

import ctrip.foundation.util.UBTLogUtil;

/**
 * How long the user stays on each page: each page change reports the time spent on the page left.
 */
public class CTUsageStatistics {
    private static final CTUsageStatistics INSTANCE = new CTUsageStatistics();
    private String currentPageId;
    private long pageStartTime;

    public static CTUsageStatistics getInstance() {
        return INSTANCE;
    }

    public synchronized void pageChangeTrigger(String pageId, Map<String, String> extraKeyData) {
        long now = System.currentTimeMillis();
        if (currentPageId != null && pageStartTime > 0) {
            Map<String, Object> tags = new HashMap<>();
            tags.put("pageId", currentPageId);
            tags.put("nextPageId", pageId == null ? "" : pageId);
            UBTLogUtil.logMetric("o_page_usage_time", (now - pageStartTime) / 1000f, tags);
        }
        currentPageId = pageId;
        pageStartTime = now;
    }
}
