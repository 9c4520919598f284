package ctrip.foundation.util;

import com.ctrip.ubt.mobile.UBTBusinessManager;
import com.ctrip.ubt.mobile.UBTMobileAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The framework's own UBT calls: monitors, exposures, JS logs and the current page's info.
 */
public class UBTLogPrivateUtil {

    public interface ICtripPageMetaInfoHandler {
        Map<String, String> getCurrentPageMetaInfo();
    }

    private static final int PAGE_HISTORY_SIZE = 20;
    private static ICtripPageMetaInfoHandler pageMetaInfoHandler;
    private static volatile int ubtDataCorrelation;
    /** Page views seen, oldest first: {time, pageId}. */
    private static final List<Object[]> pageHistory = new ArrayList<>();

    static {
        UBTBusinessManager.getInstance().addPageViewChangeListener(new UBTBusinessManager.IUBTExtraKeyDataListener() {
            @Override
            public void onResult(String pageId, Map<String, String> extraKeyData) {
                synchronized (pageHistory) {
                    pageHistory.add(new Object[]{System.currentTimeMillis(), pageId == null ? "" : pageId});
                    if (pageHistory.size() > PAGE_HISTORY_SIZE) {
                        pageHistory.remove(0);
                    }
                }
            }
        });
    }

    public static void setICtripPageMetaInfoHandler(ICtripPageMetaInfoHandler handler) {
        pageMetaInfoHandler = handler;
    }

    public static Map<String, String> getPageMetaInfo() {
        Map<String, String> info = null;
        if (pageMetaInfoHandler != null) {
            try {
                info = pageMetaInfoHandler.getCurrentPageMetaInfo();
            } catch (Exception e) {
                LogUtil.e("UBTLogPrivateUtil", "getPageMetaInfo", e);
            }
        }
        return info == null ? new HashMap<String, String>() : info;
    }

    public static Map<String, String> getCurrentPageInfo() {
        return getCurrentPageInfo(false);
    }

    /**
     * The UBT agent's current page (page, pvid, sid, vid); with withMeta the page meta info too.
     */
    public static Map<String, String> getCurrentPageInfo(boolean withMeta) {
        Map<String, String> info = new HashMap<>(UBTMobileAgent.getInstance().getCurrentPage());
        if (withMeta) {
            info.putAll(getPageMetaInfo());
        }
        return info;
    }

    public static String getUBTVid() {
        return UBTMobileAgent.getInstance().getVid();
    }

    /**
     * The page id the user is really on: the meta info's page id, else the agent's.
     */
    public static String getFactPageId() {
        String pageId = getPageMetaInfo().get("pageId");
        if (StringUtil.emptyOrNull(pageId)) {
            pageId = UBTMobileAgent.getInstance().getPageID();
        }
        return pageId == null ? "" : pageId;
    }

    /**
     * The page id that a page reference (such as a hybrid page's target ref) stands for; the
     * current page's id when it names the current page, else "".
     */
    public static String getMappedPageID(String pageRef) {
        if (StringUtil.emptyOrNull(pageRef)) {
            return "";
        }
        Map<String, String> meta = getPageMetaInfo();
        if (pageRef.equals(meta.get("pageRef")) || pageRef.equals(meta.get("url"))) {
            return getFactPageId();
        }
        return "";
    }

    /**
     * The page that was shown at time (the last page view before it).
     */
    public static String getRelativePageIdByTime(long time) {
        synchronized (pageHistory) {
            for (int i = pageHistory.size() - 1; i >= 0; i--) {
                Object[] entry = pageHistory.get(i);
                if ((Long) entry[0] <= time) {
                    return (String) entry[1];
                }
            }
        }
        return getFactPageId();
    }

    public static void setUBTDataCorrelation(int correlation) {
        ubtDataCorrelation = correlation;
    }

    public static void logMonitor(String name, Number value, Map<String, ?> tags) {
        UBTMobileAgent.getInstance().trackMonitor(name, value, tags);
        UBTLogUtil.logMetric(name, value, tags);
    }

    public static void logExposure(String key, Number value, String data, Map<String, ?> context) {
        Map<String, Object> tags = new HashMap<>();
        if (context != null) {
            tags.putAll(context);
        }
        tags.put("data", data);
        tags.put("correlation", ubtDataCorrelation);
        UBTMobileAgent.getInstance().trace(key, tags);
        UBTLogUtil.logMetric(key, value, tags);
    }

    public static Map<String, String> trackJSLog(String key, Map<String, ?> data) {
        UBTMobileAgent.getInstance().trace(key, data);
        Map<String, String> result = new HashMap<>();
        result.put("pageId", getFactPageId());
        return result;
    }

    public static Map<String, String> trackJSLogV2(String key, Map<String, ?> data, String options) {
        Map<String, String> result = UBTMobileAgent.getInstance().trackJSLogV2(key, data, options);
        return result == null ? new HashMap<String, String>() : result;
    }

    /**
     * Adds the current page's ids that remarketing traces carry; returns the map to send.
     */
    public static Map<String, Object> appendRemarketingParams(Map<String, Object> tags) {
        Map<String, Object> result = tags == null ? new HashMap<String, Object>() : tags;
        Map<String, String> page = getCurrentPageInfo();
        result.put("vid", page.get("vid"));
        result.put("sid", page.get("sid"));
        result.put("pvid", page.get("pvid"));
        return result;
    }
}
