/*
 * Watches page navigation for two problems: an open that fails, and the same URL opened again and
 * again in quick succession. onOpenUrlEvent hands each open to the monitor handler, and
 * recordOpenUrl then runs there to keep a run of successful opens. A run grows while each open
 * repeats the previous URL inside the configured interval; once it reaches the configured count,
 * or it ends, reportData may log it through logData. logData raises a flag, and getPageSummaryData
 * reads that flag and clears it, so the page summary marks any error once.
 */
package ctrip.business.performance;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.business.performance.config.CTMonitorOpenUrlConfig;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:
 * 监测连续跳转
 */
public class CTMonitorOpenUrlModule implements CTMonitorModule, CTMonitorPageSummary {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The previous successful open, which the next one is compared with; null means the next open
     * starts a fresh run.
     */
    private volatile OpenUrlEvent mLastEvent = null;
    private final CTMonitorOpenUrlConfig mConfig;
    /**
     * The current run: same-URL opens, each within the interval of the one before. Its size is
     * compared with the count threshold.
     */
    private final List<OpenUrlEvent> mEvents = new ArrayList<>();
    /**
     * Set by start and stop; it is checked only when an event arrives, so work already posted to
     * the handler still runs.
     */
    private boolean enable = false;
    /**
     * Set whenever logData sends a report, and cleared when getPageSummaryData reads it.
     */
    private boolean hasOpenUrlError = false;

    public CTMonitorOpenUrlModule(CTMonitorOpenUrlConfig config) {
        // The numbered i/o calls mark method entry and exit for tracing, and every return path
        // keeps them paired.
        AppMethodBeat.i(101290);
        mConfig = config;
        AppMethodBeat.o(101290);
    }

    @Override
    public String getPageSummaryData() {
        AppMethodBeat.i(101292);
        // When an installed patch handles this method, its result is returned and the body is
        // skipped; every method here opens with the same guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35607, new Class[0], String.class);
        if (result.isSupported) {
            AppMethodBeat.o(101292);
            return (String) result.result;
        }
        // Null tells the summary collector that nothing was reported since the last read.
        if (!hasOpenUrlError) {
            AppMethodBeat.o(101292);
            return null;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("hasError", hasOpenUrlError ? "1" : "0");
        } catch (JSONException e) {
        }
        // Clearing after the read means the next summary stays null unless another report is
        // logged.
        hasOpenUrlError = false;
        String summary = data.toString();
        AppMethodBeat.o(101292);
        return summary;
    }

    private Map<String, String> getLogMap() {
        AppMethodBeat.i(101293);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35608, new Class[0], Map.class);
        if (result.isSupported) {
            AppMethodBeat.o(101293);
            return (Map) result.result;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "open_url");
        AppMethodBeat.o(101293);
        return map;
    }

    /**
     * Only the gap to the directly preceding open counts, and it must be strictly below the
     * interval: with an interval of 1000, opens at 0 and 999 are quick, but 0 and 1000 are not.
     */
    private boolean isSameUrlQuickOpen(OpenUrlEvent previous, OpenUrlEvent last) {
        AppMethodBeat.i(101294);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{previous, last}, this, changeQuickRedirect, false, 35609, new Class[]{OpenUrlEvent.class, OpenUrlEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            AppMethodBeat.o(101294);
            return (Boolean) result.result;
        }
        if (StringUtil.equals(previous.url, last.url)) {
            boolean quick = last.time - previous.time < mConfig.getInterval();
            AppMethodBeat.o(101294);
            return quick;
        }
        AppMethodBeat.o(101294);
        return false;
    }

    /**
     * Reports only when the run is at least the count threshold. With a count of 3, a run of 2
     * returns false and logs nothing, while a run of 3 logs open_repeat with each event's time and
     * returns true.
     */
    private boolean reportData(String lastUrl) {
        AppMethodBeat.i(101295);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lastUrl}, this, changeQuickRedirect, false, 35610, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            AppMethodBeat.o(101295);
            return (Boolean) result.result;
        }
        int openCount = mEvents.size();
        int threshold = mConfig.getCount();
        if (openCount >= threshold) {
            Map<String, String> map = getLogMap();
            map.put("errorType", "open_repeat");
            map.put("openCount", String.valueOf(openCount));
            map.put("openThreshold", String.valueOf(threshold));
            map.put("intervalThreshold", String.valueOf(mConfig.getInterval()));
            JSONArray array = new JSONArray();
            for (OpenUrlEvent it : mEvents) {
                JSONObject data = new JSONObject();
                try {
                    data.put("time", it.time);
                    array.put(data);
                } catch (JSONException e) {

                }
            }
            map.put("details", array.toString());
            // The URL passed in goes into the report, and the caller may pass the open that has
            // just ended the run.
            map.put("url", lastUrl);
            logData(map);
            AppMethodBeat.o(101295);
            return true;
        }
        AppMethodBeat.o(101295);
        return false;
    }

    private void logData(Map<String, String> map) {
        AppMethodBeat.i(101296);
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 35611, new Class[]{Map.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101296);
            return;
        }
        // Every report, whether a failure or a repeat, sets the summary flag before it is logged
        // to logcat and to the metric.
        hasOpenUrlError = true;
        map.put("pageId", CTMonitorContext.getPageId());
        // 发送LogCat日志
        LogUtil.obj("CTMonitor", "open-url", map);
        // UBT
        UBTLogUtil.logMetric("o_abnormal_behavior", 1.0, map);
        AppMethodBeat.o(101296);
    }


    private void recordOpenUrl(String url, boolean ret, long time) {
        AppMethodBeat.i(101297);
        if (PatchProxy.proxy(new Object[]{url, new Byte(ret ? (byte) 1 : (byte) 0), new Long(time)}, this, changeQuickRedirect, false, 35612, new Class[]{String.class, Boolean.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101297);
            return;
        }
        // Whitelisted URLs return before any state changes, so they neither extend nor break the
        // current run.
        if (StringUtil.isNotEmpty(url) && mConfig.getWhiteList().contains(url)) {
            LogUtil.fmt("CTMonitor", "open-url: white list url=%s", url);
            AppMethodBeat.o(101297);
            return;
        }
        // A failed open is reported at once and drops the whole run, so the next success starts
        // again from nothing.
        if (!ret) {
            Map<String, String> map = getLogMap();
            map.put("url", url);
            map.put("errorType", "open_failed");
            logData(map);
            mEvents.clear();
            mLastEvent = null;
        } else {
            OpenUrlEvent event = new OpenUrlEvent();
            event.time = time;
            event.url = url;

            // The new event becomes the reference before the comparison, so each open is always
            // compared with the one just before it.
            OpenUrlEvent last = mLastEvent;
            mLastEvent = event;

            if (last == null) {
                mEvents.add(event);
                AppMethodBeat.o(101297);
                return;
            }

            // With a count of 3, three quick opens of the same URL build a run of 1, 2 and then 3.
            // The third reports, and the run and reference reset, so a fourth quick open starts a
            // new run.
            if (isSameUrlQuickOpen(last, event)) {
                mEvents.add(event);
                if (reportData(url)) {
                    mEvents.clear();
                    mLastEvent = null;
                }
            } else {
                // A slow or different open ends the run: the old run is reported if it reached the
                // threshold, then the run restarts with this event alone.
                reportData(url);
                mEvents.clear();
                mEvents.add(event);
            }
        }
        AppMethodBeat.o(101297);
    }

    public void onOpenUrlEvent(long time, String url, boolean ret) {
        AppMethodBeat.i(101291);
        if (PatchProxy.proxy(new Object[]{new Long(time), url, new Byte(ret ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35606, new Class[]{Long.TYPE, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101291);
            return;
        }
        if (!enable) {
            AppMethodBeat.o(101291);
            return;
        }
        // Recording happens on the monitor handler, so the run list is changed only from the
        // posted work and not from the caller's thread.
        CTMonitorContext.getMonitorHandler().post(() -> recordOpenUrl(url, ret, time));
        AppMethodBeat.o(101291);
    }

    @Override
    public void start() {
        enable = true;
    }

    @Override
    public void stop() {
        enable = false;
    }

    /**
     * The value recorded for one successful open, holding the time and URL used in comparisons and
     * reports.
     */
    public static class OpenUrlEvent {
        public long time;
        public String url;
        public boolean ret;

        private OpenUrlEvent() {
        }
    }

}
