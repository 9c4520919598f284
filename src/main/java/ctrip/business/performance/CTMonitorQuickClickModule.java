/*
 * Detects rapid repeated clicks on the same view, which it identifies by token, and reports them
 * as abnormal behaviour. onClickEvent posts each click to the monitor handler, and recordClick
 * then skips text-input views and keeps a run of clicks. A click joins the run when its token
 * matches the previous click and it comes inside the click interval. reportData logs the run once
 * it reaches the click count, and can also upload a screenshot. Any report sets a flag that
 * getPageSummaryData reads and clears.
 */
package ctrip.business.performance;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.service.upload.CTCurrentWindowImageManager;
import ctrip.android.service.upload.CTUploadFileImageModel;
import ctrip.business.performance.config.CTMonitorQuickClickConfig;
import ctrip.foundation.FoundationContextHolder;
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

public class CTMonitorQuickClickModule implements CTMonitorModule, CTMonitorPageSummary {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The current run of same-token clicks, each within the click interval of the one before.
     */
    private final List<ClickEvent> mClickEvents = new ArrayList<>();
    private final CTMonitorQuickClickConfig mConfig;
    /**
     * The click compared with the next one; null makes the next click start a new run.
     */
    private ClickEvent mLastClickEvent = null;
    private boolean enable = false;
    /**
     * Set by a report in reportData, and cleared when the page summary is read.
     */
    private boolean hasError = false;

    public CTMonitorQuickClickModule(CTMonitorQuickClickConfig config) {
        // The numbered i/o calls mark method entry and exit for tracing, and every return path
        // keeps them paired.
        AppMethodBeat.i(101298);
        mConfig = config;
        AppMethodBeat.o(101298);
    }

    @Override
    public String getPageSummaryData() {
        AppMethodBeat.i(101300);
        // When an installed patch handles this method, its result is returned and the body is
        // skipped; every method here opens with the same guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35614, new Class[0], String.class);
        if (result.isSupported) {
            AppMethodBeat.o(101300);
            return (String) result.result;
        }
        // Returns null when no quick-click report has been logged since the last read.
        if (!hasError) {
            AppMethodBeat.o(101300);
            return null;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("hasError", hasError ? "1" : "0");
        } catch (JSONException e) {
        }
        // Clearing after the read means each report marks only one page summary.
        hasError = false;
        String summary = data.toString();
        AppMethodBeat.o(101300);
        return summary;
    }

    private boolean isSameViewQuickClick(ClickEvent last, ClickEvent curr) {
        AppMethodBeat.i(101301);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{last, curr}, this, changeQuickRedirect, false, 35615, new Class[]{ClickEvent.class, ClickEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            AppMethodBeat.o(101301);
            return (Boolean) result.result;
        }
        // With a click interval of 500, clicks at 100 and 599 on the same token are quick, but 100
        // and 600 are not, because the test is strictly less than.
        if (StringUtil.equals(last.token, curr.token)) {
            boolean res = (curr.time - last.time) < mConfig.getClickInterval();
            AppMethodBeat.o(101301);
            return res;
        }
        AppMethodBeat.o(101301);
        return false;
    }

    private boolean reportData() {
        AppMethodBeat.i(101302);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35616, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            AppMethodBeat.o(101302);
            return (Boolean) result.result;
        }
        int openCount = mClickEvents.size();
        int threshold = mConfig.getClickCount();
        // With a click count of 3, a run of two clicks logs nothing and returns false.
        if (openCount >= threshold) {
            Map<String, String> map = new HashMap<>();
            map.put("clickCount", String.valueOf(openCount));
            map.put("clickThreshold", String.valueOf(threshold));
            map.put("intervalThreshold", String.valueOf(mConfig.getClickInterval()));
            JSONArray array = new JSONArray();
            for (ClickEvent it : mClickEvents) {
                JSONObject data = new JSONObject();
                try {
                    data.put("time", it.time);
                    data.put("token", it.token);
                    Map<String, String> extra = it.extra;
                    if (extra != null) {
                        for (Map.Entry<String, String> e : extra.entrySet()) {
                            // Extra entries are merged into each click's JSON object, so an extra
                            // key named time or token overwrites that field.
                            data.put(e.getKey(), e.getValue());
                        }
                    }
                    array.put(data);
                } catch (JSONException e) {

                }
            }
            // The xpath is taken from the first click in the run; the run is never empty here,
            // because its size reached the threshold.
            map.put("xpath", mClickEvents.get(0).xpath);

            map.put("details", array.toString());
            map.put("type", "quick_click");

            map.put("pageId", CTMonitorContext.getPageId());
            // When screenshots are enabled, the current window is uploaded under a generated file
            // name, and that name goes into the report under screenShot.
            if (mConfig.isEnableScreenShot()) {
                String token = CTCurrentWindowImageManager.createFileNameWithTag("quick-click");
                CTUploadFileImageModel imageModel = new CTUploadFileImageModel();
                imageModel.filename = token;
                imageModel.channel = "bbz_baseframework";
                CTCurrentWindowImageManager.uploadCurrentWindowImage(FoundationContextHolder.getCurrentActivity(), imageModel, null);
                map.put("screenShot", token);
            }
            UBTLogUtil.logMetric("o_abnormal_behavior", 1.0, map);
            hasError = true;
            AppMethodBeat.o(101302);
            return true;
        }
        AppMethodBeat.o(101302);
        return false;
    }

    private void recordClick(String xpath, long time, String token, Map extra) {
        AppMethodBeat.i(101303);
        if (PatchProxy.proxy(new Object[]{xpath, new Long(time), token, extra}, this, changeQuickRedirect, false, 35617, new Class[]{String.class, Long.TYPE, String.class, Map.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101303);
            return;
        }
        // Clicks on views whose xpath contains EditText are dropped before any state change, so
        // they neither extend nor break a run.
        if (xpath != null && xpath.contains("EditText")) {
            LogUtil.i("CTMonitor", "filter xpath: " + xpath);
            AppMethodBeat.o(101303);
            return;
        }
        ClickEvent event = new ClickEvent();
        event.time = time;
        event.token = token;
        event.xpath = xpath;
        event.extra = extra;

        // The new click becomes the reference before the comparison, so each click is compared
        // only with the one just before it.
        ClickEvent last = mLastClickEvent;
        mLastClickEvent = event;

        if (last == null) {
            mClickEvents.add(event);
            AppMethodBeat.o(101303);
            return;
        }

        // Three quick same-token clicks with a count of 3 build a run of 1, 2 and then 3. The
        // third reports, and the run and reference reset.
        if (isSameViewQuickClick(last, event)) {
            mClickEvents.add(event);
            if (reportData()) {
                mClickEvents.clear();
                mLastClickEvent = null;
            }
        } else {
            // A slow click or a different view ends the run: the old run is reported if it reached
            // the threshold, then a new run starts with this click.
            reportData();
            mClickEvents.clear();
            mClickEvents.add(event);
        }
        AppMethodBeat.o(101303);
    }

    public void onClickEvent(long time, String token, String xpath, Map<String, String> extra) {
        AppMethodBeat.i(101299);
        if (PatchProxy.proxy(new Object[]{new Long(time), token, xpath, extra}, this, changeQuickRedirect, false, 35613, new Class[]{Long.TYPE, String.class, String.class, Map.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101299);
            return;
        }
        if (!enable) {
            AppMethodBeat.o(101299);
            return;
        }
        // Recording runs on the monitor handler, so the run list is changed only from the posted
        // work.
        CTMonitorContext.getMonitorHandler().post(() -> recordClick(xpath, time, token, extra));
        AppMethodBeat.o(101299);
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
     * The value recorded for one click, holding the view token and xpath, the time, and
     * caller-supplied extra fields.
     */
    public static class ClickEvent {
        public long time;
        public Map<String, String> extra;
        public String token;
        public String xpath;

        private ClickEvent() {
        }
    }
}
