// Stand-in for the UBT tracking SDK's agent (com.ctrip.ubt.mobile.UBTMobileAgent, not served).
// No analytics server is reachable here: events are not sent anywhere. The agent keeps the
// visitor id, the current and previous page view, and tells UBTBusinessManager of page views.
package com.ctrip.ubt.mobile;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class UBTMobileAgent {

    private static final UBTMobileAgent INSTANCE = new UBTMobileAgent();

    private final AtomicInteger pageviewIdentify = new AtomicInteger();
    private final Map<String, Object> globalVars = new HashMap<>();
    private final Map<String, Long> deltaMetrics = new HashMap<>();
    private String vid = UUID.randomUUID().toString();
    private final String sid = UUID.randomUUID().toString();
    private String clientCode;
    private String pageID = "";
    private long pageViewID;
    private long prevPageViewID;

    public static UBTMobileAgent getInstance() {
        return INSTANCE;
    }

    public void pre_init(Context context) {
    }

    public void init(Context context, String appId, String clientCode, boolean isProduct, Environment environment) {
        this.clientCode = clientCode;
    }

    /** As init above; the SDK would write its events on the given executor. */
    public void init(Context context, String appId, String clientCode, boolean isProduct, Environment environment,
                     java.util.concurrent.Executor executor) {
        init(context, appId, clientCode, isProduct, environment);
    }

    public void updateClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getVid() {
        return vid;
    }

    public String getPageID() {
        return pageID;
    }

    public long getPrevPageViewID() {
        return prevPageViewID;
    }

    public int createPageviewIdentify() {
        return pageviewIdentify.incrementAndGet();
    }

    public synchronized Map<String, String> getCurrentPage() {
        Map<String, String> page = new HashMap<>();
        page.put("page", pageID);
        page.put("pvid", String.valueOf(pageViewID));
        page.put("sid", sid);
        page.put("vid", vid);
        return page;
    }

    public synchronized void setGlobalVars(Map<String, ?> vars) {
        if (vars != null) {
            globalVars.putAll(vars);
        }
    }

    public void startPageView(String pageId) {
        startPageView(pageId, null, null);
    }

    public void startPageView(String pageId, Map<String, ?> data) {
        startPageView(pageId, data, null);
    }

    @SuppressWarnings("unchecked")
    public void startPageView(String pageId, Map<String, ?> data, Map<String, ?> options) {
        synchronized (this) {
            prevPageViewID = pageViewID;
            pageViewID++;
            pageID = pageId == null ? "" : pageId;
        }
        Map<String, String> extra = new HashMap<>();
        if (data != null) {
            for (Map.Entry<String, ?> e : data.entrySet()) {
                extra.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        UBTBusinessManager.getInstance().notifyPageViewChange(pageID, extra);
    }

    public void trace(String key, Object value) {
    }

    public void trace(String key, Map<String, ?> data) {
    }

    public void trace(String key, Map<String, ?> data, short priority) {
    }

    public void trace(String key, Map<String, ?> data, Map<String, ?> options) {
    }

    public void debugTrace(String key, Map<String, ?> data, Map<String, ?> options) {
    }

    public void privateTrace(String key, Map<String, ?> data, Map<String, ?> options) {
    }

    public void sendEvent(String type, String target, String category, Map<String, ?> data) {
    }

    public void sendMetric(String name, Number value, Map<String, ?> tags) {
    }

    public void trackMonitor(String name, Number value, Map<String, ?> tags) {
    }

    public synchronized void initDeltaMetric(String name, long value) {
        deltaMetrics.put(name, value);
    }

    public synchronized void sendDeltaMetric(String name, long value, Map<String, ?> tags) {
        deltaMetrics.put(name, value);
    }

    public Map<String, String> trackJSLogV2(String key, Map data, String options) {
        return Collections.emptyMap();
    }

    public void wrapReactJSException(Map<String, ?> data) {
    }

    public void processURL(String url) {
    }

    public void appTerminated() {
    }
}
