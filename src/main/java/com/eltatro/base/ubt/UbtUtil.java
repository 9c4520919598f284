/*
 * Wraps the UBT mobile agent so the rest of the app can send traces, debug traces,
 * click/input/open-app events, page views, metrics and monitors through static calls. Startup
 * calls initAppEnvironment, which inits the agent and pushes device and user data as global vars.
 * It also takes a network traffic baseline and sends a first traffic delta. The shared ubtEnvVar
 * map holds the merged global vars; every update merges into it and hands the whole map back to
 * the agent. Most dev trace helpers build a ClickKey/ClickValue map and route through
 * sendDebugTrace, using a different UKTraceInfo key per helper.
 */
package com.eltatro.base.ubt;

import android.app.ActivityManager;
import android.content.Context;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerLib;
import com.ctrip.ubt.mobile.Environment;
import com.ctrip.ubt.mobile.UBTInitiator;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.helper.TPBusObjectHelper;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.ubt.uk.helper.UKTraceInfo;
import com.eltatro.base.util.LanguageUtils;
import com.eltatro.base.util.util.AppUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.PreferencesUtils;
import com.eltatro.base.util.util.SharePreUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.basecupui.toast.ToastUtil;
import ctrip.android.httpv2.CTHTTPMetricModel;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so callers use the class directly and the global vars are kept once per
 * process.
 */
public class UbtUtil {
    public static final String AppID = "5086";
    /**
     * Read once when the class loads; setClientCode replaces it and also pushes the new value to
     * the agent.
     */
    public static String clientCode = ClientID.getClientID();
    public static boolean hasUBTInit = false;

    /**
     * Synchronized because updates can arrive from different threads; keys are only ever added or
     * overwritten, never removed, so a key set once stays in the global vars.
     */
    private static final Map<String, Object> ubtEnvVar = Collections.synchronizedMap(new HashMap<String, Object>());

    /**
     * Passes null as the third debugTrace argument, the same argument sendPrivateDevTrace fills
     * with a filter map.
     */
    public static void debugTrace(String traceName, Map<String, String> info) {
        UBTMobileAgent.getInstance().debugTrace(traceName, info, null);
    }

    public static void freeUBTEnv() {
        UBTMobileAgent.getInstance().appTerminated();
    }

    public static String getClientCode() {
        return clientCode;
    }

    /**
     * TrafficStats returns UNSUPPORTED when per-UID counting is unavailable; that case maps to 0
     * so the delta metric never starts from a negative baseline.
     */
    private static long getReceivedBytes() {
        int index = android.os.Process.myUid();
        long bytes = TrafficStats.getUidRxBytes(index) == TrafficStats.UNSUPPORTED ? 0 : TrafficStats
                .getUidRxBytes(index);
        return bytes;
    }

    private static long getSentBytes() {
        int index = android.os.Process.myUid();
        long bytes = TrafficStats.getUidTxBytes(index) == TrafficStats.UNSUPPORTED ? 0 : TrafficStats
                .getUidTxBytes(index);

        return bytes;
    }

    /**
     * Uses the local calendar, so the text reflects device time in the pattern year-month-day
     * hour:minute:second with a 24-hour clock.
     */
    private static String getTimeNow() {
        return DateUtil.formatDate(DateUtil.getLocalCalendar(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Built fresh on each call from current login state, TPUbtExtraInfo and device data, so a
     * rebuild picks up a changed UID, source or station code.
     */
    private static Map<String, Object> getUbtBaseEnv(Context context) {
        Map<String, Object> env = new HashMap<>();
        env.put("os", "Android");
        env.put("os_version", android.os.Build.VERSION.RELEASE);
        env.put("app_version", AppUtil.getVersionCode(context));
        env.put("app_version_Name", AppUtil.getVersionName());
        env.put("deviceType", Build.MODEL);
        // Stores the integer status code from Google Play services availability, not a boolean.
        env.put("ibu_gms", GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context));
        env.put("c_language", AppUtil.getSystemLanguage());
        env.put("c_device_id", CoreUtil.getCIClicnetId(PalApplication.getInstance().getApplicationContext()));
        env.put("c_screenHeight", AppUtil.getWindowHeigh(context));
        env.put("c_screenWidth", AppUtil.getWindowWidth(context));
        env.put("c_env", TPBusObjectHelper.getDebugSwitchEnv());
        env.put("UID", SharePreUtils.newInstance().getTripUid());
        env.put("isLogin", "" + Login.isLogin());
        env.put("Source", TPUbtExtraInfo.getInstance().getSource());
        env.put("dcode", TPUbtExtraInfo.getInstance().getDepartStationCode());
        env.put("acode", TPUbtExtraInfo.getInstance().getArrivalStationCode());
        // If the AppsFlyer lookup throws, AppsFlyerID is left out and c_App_Language becomes
        // empty. If only the language lookup throws, AppsFlyerID is kept and the language is still
        // empty.
        try {
            env.put("AppsFlyerID", AppsFlyerLib.getInstance().getAppsFlyerUID(context));
            env.put("c_App_Language", LanguageUtils.getCurLanguage());
        } catch (Exception e) {
            env.put("c_App_Language", "");
        }
        return env;
    }

    /**
     * The agent must be initialised before setUBTInitEnv and the traffic calls, since those call
     * the agent. Exceptions from agent init are swallowed, so the later steps still run.
     */
    public static void initAppEnvironment(Context context) {
        String processName = "";

        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // The loop has no break, so if several entries matched this pid the last one would win.
        // With no processes listed, processName stays empty and the comparison below is false.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    processName = process.processName;
                }
            }
        }
        // True only in the process named after the package, i.e. the main process; secondary
        // processes pass false to the agent init.
        boolean isProductEvn = processName.equals(context.getPackageName());
        try {
            Environment environment;
            // Test builds report to the DEV environment and everything else to PRD.
            if (Env.isTestEnv()) {
                environment = Environment.DEV;
            } else {
                environment = Environment.PRD;
            }
            UBTMobileAgent.getInstance().init(context, AppID, clientCode, isProductEvn, environment);
            UBTInitiator.getInstance().setNeedDebugLogWarning(false);
            UbtBusinessUtil.ubtPageViewChange();
        } catch (Exception e) {

        }
        // Runs outside the try so global vars and the traffic baseline are set even when agent
        // init failed.
        setUBTInitEnv(context);
        initNativeDataFlow();
        logNativeDataFlow();
    }

    /**
     * Registers the current byte counters as the starting point for the two delta metrics;
     * logNativeDataFlow later reports against these names.
     */
    private static void initNativeDataFlow() {
        long receiveByte = getReceivedBytes();//从重启到现在接收的流量
        long sendByte = getSentBytes();//从重启到现在发送的流量
        UBTMobileAgent.getInstance().initDeltaMetric("fx.ubt.mobile.pv.receivedBytes", receiveByte);
        UBTMobileAgent.getInstance().initDeltaMetric("fx.ubt.mobile.pv.sentBytes", sendByte);
    }

    /**
     * Copies value first so the agent never holds the caller's map; a null value becomes an empty
     * map.
     */
    @Keep
    public static void logDevTrace(String key, @Nullable Map<String, ?> value) {
        UBTMobileAgent.getInstance().debugTrace(key, wrapToMutableMap(value), null);
    }

    /**
     * Builds a flat string map from the metric model and reports it as a monitor value in seconds.
     * A model with a null url is dropped without sending anything.
     */
    public static void logHTTPMetrics(CTHTTPMetricModel metricModel) {
        if (metricModel.url == null) {
            return;
        }
        HashMap<String, String> infoMap = new HashMap<>();
        try {
            Uri uri = Uri.parse(metricModel.url);
            // Only this one host has its url cut down to the path, so query parameters and host
            // are left out. Every other host keeps the full url.
            if ("m.ctrip.com".equals(uri.getHost())) {
                String path = uri.getPath();
                // Example: a path of "/a/b?x=1" becomes "/a/b"; a path without "?" or an empty
                // path is stored unchanged.
                infoMap.put("requestUrl", !TextUtils.isEmpty(path) && path.contains("?") ? path.substring(0, path.indexOf("?")) : path);
            } else {
                infoMap.put("requestUrl", metricModel.url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            infoMap.put("requestUrl", metricModel.url);
        }
        infoMap.put("method", metricModel.method);
        // An empty or null status code is reported as "Unknown" rather than being left out.
        if (!TextUtils.isEmpty(metricModel.statusCode)) {
            infoMap.put("statusCode", metricModel.statusCode);
        } else {
            infoMap.put("statusCode", "Unknown");
        }
        // -1 marks an unknown length, so those keys are left out instead of sending -1.
        if (metricModel.requestLen != -1L) {
            infoMap.put("reqLength", String.valueOf(metricModel.requestLen));
        }
        if (metricModel.responseLen != -1L) {
            infoMap.put("respLength", String.valueOf(metricModel.responseLen));
        }
        // Each header value is copied only when present. isSOA is set only if at least one of the
        // three is non-empty, so a present but empty header adds its key without isSOA.
        if (metricModel.headers != null) {
            String traceId = metricModel.headers.get("CLOGGING_TRACE_ID");
            String rootMessageId = metricModel.headers.get("RootMessageId");
            String gatewayTime = metricModel.headers.get("x-service-call");
            if (traceId != null) {
                infoMap.put("CLOGGING_TRACE_ID", traceId);
            }
            if (rootMessageId != null) {
                infoMap.put("RootMessageId", rootMessageId);
            }
            if (gatewayTime != null) {
                infoMap.put("gatewayTime", gatewayTime);
            }
            if (!StringUtil.emptyOrNull(traceId) || !StringUtil.emptyOrNull(rootMessageId) || !StringUtil.emptyOrNull(gatewayTime)) {
                infoMap.put("isSOA", "true");
            }
        }
        if (!TextUtils.isEmpty(metricModel.errorReason)) {
            infoMap.put("errorReason", metricModel.errorReason);
        }
        if (!TextUtils.isEmpty(metricModel.errorCode)) {
            infoMap.put("errorCode", metricModel.errorCode);
        }
        if (!TextUtils.isEmpty(metricModel.fromCode)) {
            // Lower-cased so the same source code always gives one value, whatever the caller's
            // casing.
            infoMap.put("log_from", metricModel.fromCode.toLowerCase());
        }
        infoMap.put("useSotp", metricModel.useSOTP ? "1" : "0");
        infoMap.put("isAppOnForeground", DeviceUtil.isAppOnForeground() ? "1" : "0");
        infoMap.put("serviceCode", "");
        infoMap.put("operation", "");
        long endTimestamp = System.currentTimeMillis();
        // Milliseconds converted to seconds; e.g. a start 2500 ms before now gives 2.5.
        double duration = (endTimestamp - metricModel.startTimestamp) / 1000.0F;
        infoMap.put("appOnForeground", FoundationContextHolder.isAppOnForeground() ? "1" : "0");
        // Merged last, so extInfo entries replace any key set above, including requestUrl or
        // statusCode.
        if (metricModel.extInfo != null) {
            infoMap.putAll(metricModel.extInfo);
        }
        // The success flag alone picks the metric name; the extra log lines are written only when
        // xlg logging is on.
        if (metricModel.success) {
            sendMetric("o_http_success", duration, infoMap);
            if (LogUtil.xlgEnabled()) {
                LogUtil.d("HTTPRequest->success  url:" + metricModel.url);
            }
        } else {
            sendMetric("o_http_fail", duration, infoMap);
            if (LogUtil.xlgEnabled()) {
                LogUtil.d("HTTPRequest->error:" + metricModel.errorReason + " url:" + metricModel.url);
            }
        }
    }

    /**
     * Turns an app request/response pair into a CTHTTPMetricModel and reports it through
     * logHTTPMetrics. The method is always "POST", and any exception is swallowed, so a bad model
     * never breaks the caller.
     */
    public static void logHTTPRequestMetrics(RequestModel requestModel, ResponseModel responseModel, String errorReason) {
        try {
            HashMap<String, String> infoMap = new HashMap<>();
            infoMap.put("requestUrl", requestModel.getUrl());
            infoMap.put("networkInfo", AppUtil.GetNetworkType(PalApplication.getInstance().getApplicationContext()));
            infoMap.put("method", "POST");
            if (requestModel.getHeaders() != null && requestModel.getHeaders().containsKey("uuid")) {
                infoMap.put("requestUUID", requestModel.getHeaders().get("uuid"));
            }
            if (responseModel != null) {
                // Codes of zero or below count as missing; e.g. 0 gives "unknown_status_code", 404
                // gives "404".
                if (responseModel.getCode() > 0) {
                    infoMap.put("statusCode", "" + responseModel.getCode());
                } else {
                    infoMap.put("statusCode", "unknown_status_code");
                }
                // Only urls containing "pay", in any case, get the whole response serialised into
                // responseInfo.
                if (requestModel.getUrl().toLowerCase().contains("pay")) {
                    infoMap.put("responseInfo", new Gson().toJson(responseModel));
                }
            } else {
                infoMap.put("statusCode", "unknown_status_code");
            }
            if (!com.eltatro.base.util.util.StringUtil.emptyOrNull(errorReason)) {
                infoMap.put("error_reason", errorReason);
            }
            // Lengths are the character count of each model's Gson JSON form, not bytes on the
            // wire; -1 stays for a missing model.
            long requestLen = -1L;
            long responseLen = -1L;
            if (requestModel != null) {
                // Serialising the whole request here costs one full JSON pass per logged call.
                requestLen = new Gson().toJson(requestModel).length();
            }
            if (responseModel != null) {
                responseLen = new Gson().toJson(responseModel).length();
            }
            CTHTTPMetricModel model;
            // Only code 200 counts as success; any other code, or no response, takes the fail
            // branch with error code "-1" and the given errorReason.
            if (responseModel != null && responseModel.getCode() == 200) {
                model = CTHTTPMetricModel.success(requestModel.getUrl(), "POST",
                        responseModel.getHeaders(), infoMap.get("statusCode"), responseLen, requestLen, false, requestModel.getCurTime());
            } else {
                // The fail branch passes the request headers, while the success branch passes the
                // response headers.
                model = CTHTTPMetricModel.fail(requestModel.getUrl(), "POST",
                        requestModel.getHeaders(), infoMap.get("statusCode"), requestLen, responseLen,
                        "-1", errorReason, false, requestModel.getCurTime());
            }
            // Uses the start time saved on the request, so the duration runs from that time until
            // this call.
            logHTTPMetrics(model);
        } catch (Exception e) {

        }
    }

    /**
     * Reports the counters against the baseline from initNativeDataFlow under the same metric
     * names; the agent receives the current totals and the baseline is stored on its side.
     */
    public static void logNativeDataFlow() {
        long receiveByte = getReceivedBytes();//在上次启动到现在接收的流量
        long sendByte = getSentBytes();//在上次启动到现在发送的流量
        UBTMobileAgent.getInstance().sendDeltaMetric("fx.ubt.mobile.pv.receivedBytes", receiveByte, null);
        UBTMobileAgent.getInstance().sendDeltaMetric("fx.ubt.mobile.pv.sentBytes", sendByte, null);
    }

    /**
     * Uses the agent's sendMetric, unlike this class's sendMetric overloads, which call
     * trackMonitor.
     */
    public static void metric(String key, Number value, Map<String, Object> info) {
        UBTMobileAgent.getInstance().sendMetric(key, value, info);
    }

    /**
     * Same agent call as the sendMetric overloads, but with an Object-valued info map.
     */
    public static void monitor(String key, Number value, Map<String, Object> info) {
        UBTMobileAgent.getInstance().trackMonitor(key, value, info);
    }

    public static void pre_init_UBT(Context context) {
        UBTMobileAgent.getInstance().pre_init(context);
    }

    /**
     * Uses Method and Value keys instead of the ClickKey/ClickValue pair the dev trace helpers
     * use.
     */
    public static void sendAfTrace(String method, String value) {
        Map<String, String> clickMap = new HashMap<>();
        clickMap.put("Method", method);
        clickMap.put("Value", value);
        sendDebugTrace(UKTraceInfo.D_Trainpal_appflyer_log_key, wrapToMutableMap(clickMap));
    }

    public static void sendClickEvent(String sequence) {
        sendClickEvent(sequence, "");
    }

    /**
     * Sends the map as given, without copying; the other helpers copy first with wrapToMutableMap.
     */
    public static void sendDebugTrace(String key, Map<String, ?> value) {
        UBTMobileAgent.getInstance().debugTrace(key, value, null);
    }

    public static void sendDevErrorTrace(String key, String value) {
        Map<String, String> clickMap = new HashMap<>();
        clickMap.put("ClickKey", key);
        clickMap.put("ClickValue", value);
        sendDebugTrace(UKTraceInfo.D_Trainpal_dev_exception_key, wrapToMutableMap(clickMap));
    }

    public static void sendDevNavTrace(String key) {
        Map<String, String> clickMap = new HashMap<>();
        clickMap.put("ClickKey", key);
        clickMap.put("ClickValue", "");
        sendDebugTrace(UKTraceInfo.D_Trainpal_dev_navigator_key, wrapToMutableMap(clickMap));
    }

    /**
     * Flattens value into a single JSON string under ClickValue, so nested values reach the trace
     * as text. value must not be null, since its entries are iterated, and an empty map gives
     * "{}".
     */
    public static void sendDevNetWorkTrace(Map<String, ?> value) {
        Map<String, String> clickMap = new HashMap<>();
        String key = "network dev trace";
        clickMap.put("ClickKey", key);
        JSONObject jsonObject = new JSONObject();
        // Uses fastjson here, while logHTTPRequestMetrics uses Gson, so objects may serialise
        // differently between the two.
        for (Map.Entry<String, ?> entry : value.entrySet()) {
            jsonObject.put(entry.getKey(), entry.getValue());
        }
        String jsonValue = jsonObject.toJSONString();
        clickMap.put("ClickValue", jsonValue);
        sendDebugTrace(UKTraceInfo.D_Trainpal_dev_network_key, wrapToMutableMap(clickMap));
    }

    public static void sendDevTrace(String key) {
        Map<String, String> clickMap = new HashMap<>();
        clickMap.put("ClickKey", key);
        clickMap.put("ClickValue", "");
        sendDebugTrace(UKTraceInfo.D_Trainpal_dev_click_key, wrapToMutableMap(clickMap));
    }

    /**
     * The value is wrapped under an "input" key, and "input" is also passed as the event's type
     * and third argument.
     */
    public static void sendInputEvent(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put("input", value);
        UBTMobileAgent.getInstance().sendEvent("input", key, "input", map);
    }

    public static void sendLogTrace(String key, String value) {
        Map<String, String> clickMap = new HashMap<>();
        clickMap.put("ClickKey", key);
        clickMap.put("ClickValue", value);
        sendDebugTrace(UKTraceInfo.D_Trainpal_dev_log_key, wrapToMutableMap(clickMap));
    }

    public static void sendMethodTrace(String key, String method, String value) {
        Map<String, String> clickMap = new HashMap<>();
        clickMap.put("Key", key);
        clickMap.put("Method", method);
        clickMap.put("Value", value);
        sendDebugTrace(UKTraceInfo.D_Trainpal_dev_log_key, wrapToMutableMap(clickMap));
    }

    /**
     * Reports through trackMonitor; info may be null.
     */
    public static void sendMetric(String key, Number value, @Nullable Map<String, String> info) {
        UBTMobileAgent.getInstance().trackMonitor(key, value, info);
    }

    public static void sendOpenAppEvent(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put("c_event_value", value);
        sendOpenAppEvent(key, map);
    }

    /**
     * A non-null values map is changed in place: c_screen_name and c_event_time overwrite any
     * entries the caller put there under those keys.
     */
    public static void sendPageStartView(String key, String subKey, Map<String, Object> values) {
        if (values == null) {
            values = new HashMap<>();
        }
        // key becomes the screen name, while subKey is what the agent receives as the page id.
        values.put("c_screen_name", key);
        values.put("c_event_time", getTimeNow());
        UBTMobileAgent.getInstance().startPageView(subKey, values);
    }

    /**
     * Sends a debug trace named from the page and subpage, with up to five extra strings as
     * Exinfo1 to Exinfo5. All exceptions are swallowed.
     */
    public static void sendPageTrace(String pageName, String subPageName, String... title) {
        try {
            Map<String, String> clickMap = new HashMap<>();
            if (title != null) {
                // Only lengths 1 to 5 add Exinfo entries; zero titles or more than five add none
                // at all, not even the first five.
                if (title.length == 1) {
                    clickMap.put("Exinfo1", title[0]);
                } else if (title.length == 2) {
                    clickMap.put("Exinfo1", title[0]);
                    clickMap.put("Exinfo2", title[1]);
                } else if (title.length == 3) {
                    clickMap.put("Exinfo1", title[0]);
                    clickMap.put("Exinfo2", title[1]);
                    clickMap.put("Exinfo3", title[2]);
                } else if (title.length == 4) {
                    clickMap.put("Exinfo1", title[0]);
                    clickMap.put("Exinfo2", title[1]);
                    clickMap.put("Exinfo3", title[2]);
                    clickMap.put("Exinfo4", title[3]);
                } else if (title.length == 5) {
                    clickMap.put("Exinfo1", title[0]);
                    clickMap.put("Exinfo2", title[1]);
                    clickMap.put("Exinfo3", title[2]);
                    clickMap.put("Exinfo4", title[3]);
                    clickMap.put("Exinfo5", title[4]);
                }
            }
            clickMap.put("PageName", pageName);
            String traceKey;
            // A null or empty subPageName drops the "_" suffix; e.g. "Home" with subpage "Top"
            // gives "D_TP_Home_Top".
            if (com.eltatro.base.util.util.StringUtil.emptyOrNull(subPageName)) {
                traceKey = "D_TP_" + pageName;
            } else {
                traceKey = "D_TP_" + pageName + "_" + subPageName;
            }

            // Each run of whitespace becomes one underscore; e.g. "D_TP_My  Page" gives
            // "D_TP_My_Page".
            traceKey = traceKey.replaceAll("\\s+", "_");

            debugTrace(traceKey, clickMap);
        } catch (Exception e) {

        }
    }

    /**
     * traceValue must be a JSON object string; fastjson parses it into a map, and invalid JSON
     * throws from the parser before anything is sent.
     */
    public static void sendPageTraceEx(String traceKey, String traceValue) {
        trace(traceKey, JSON.parseObject(traceValue));
    }

    public static void sendPageViewEvent(String key) {
        UBTMobileAgent.getInstance().startPageView(key);
    }

    /**
     * Resolves the string resource with the shared foundation context, so it works without an
     * Activity.
     */
    public static void sendPaymentPageViewEvent(@StringRes int res) {
        sendPageViewEvent(FoundationContextHolder.getContext().getString(res));
    }

    /**
     * The filter map sets the gdpr option path to "1" and goes as the third debugTrace argument,
     * where the other debug helpers pass null.
     */
    @Keep
    public static void sendPrivateDevTrace(String key, @Nullable Map<String, String> info) {
        Map<String, String> filterDetail = new HashMap<>();
        filterDetail.put("$.event.option.gdpr", "1");
        UBTMobileAgent.getInstance().debugTrace(key, wrapToMutableMap(info), filterDetail);
    }

    public static void sendPrivateTrace(String key, Map<String, String> value) {
        UBTMobileAgent.getInstance().privateTrace(key, value, null);
    }

    /**
     * Updates both copies so getClientCode and the agent agree after the call.
     */
    public static void setClientCode(String clientCode) {
        UbtUtil.clientCode = clientCode;
        UBTMobileAgent.getInstance().updateClientCode(clientCode);
    }

    /**
     * Rebuilds the base env and merges it in; keys added through updateUbtEnvVar stay unless the
     * base env reuses them.
     */
    public static void setUBTInitEnv(Context context) {
        updateUbtEnvVars(getUbtBaseEnv(context));
    }

    /**
     * In non-release builds, a comma-separated TOAST_TRACE preference lists trace keys to show as
     * toasts. The trace itself is sent first in every build.
     */
    public static void trace(String key, Map<String, Object> info) {
        UBTMobileAgent.getInstance().trace(key, info);
        // PalConfig.isRelease decides this; release builds stop after sending.
        if (!PalConfig.isRelease) {
            String traceName = PreferencesUtils.getString(PalApplication.getInstance(), "TOAST_TRACE");

            if (CommonUtils.isEmptyOrNull(traceName))
                return;
            // Items are not trimmed, so a value "a, b" holds " b" and key "b" does not match.
            List<String> traces = Arrays.asList(traceName.split(","));

            // Example: a preference of "pay,search" with key "search" shows a toast with the key
            // and the info map text; info must not be null here.
            if (traces.contains(key))
                ToastUtil.show("traceName: " + key + "\n info: " + info.toString());
        }
    }

    /**
     * Turns the exception into one string: its message, then each stack frame on its own line, and
     * sends it with the plain trace call. A null exception sends nothing.
     */
    private static void traceException(String key, Exception ex) {
        if (ex == null) {
            return;
        }
        // StringBuilder takes the message as its start, so an exception built with a message
        // always gets one here, as traceUnsupportedOperationException does.
        StringBuilder sb = new StringBuilder(ex.getMessage());
        for (StackTraceElement st : ex.getStackTrace()) {
            sb.append('\n').append(st.toString());
        }
        UBTMobileAgent.getInstance().trace(key, sb.toString());
    }

    /**
     * The same trace call, plus a short value of 99 as the third argument to the agent.
     */
    public static void traceRealTime(String traceName, Map<String, Object> info) {
        UBTMobileAgent.getInstance().trace(traceName, info, (short) 99);
    }

    public static void traceUnsupportedOperationException(String reason) {
        Exception ex = new UnsupportedOperationException(reason);
        traceException("unsupported_operation_exception", ex);
    }

    /**
     * The whole accumulated map is pushed after each change, not just the new key.
     */
    public static void updateUbtEnvVar(String key, Object value) {
        ubtEnvVar.put(key, value);
        UBTMobileAgent.getInstance().setGlobalVars(ubtEnvVar);
    }

    /**
     * putAll on the synchronized map is atomic, so the pushed map holds all or none of the new
     * entries.
     */
    public static void updateUbtEnvVars(Map<String, Object> vars) {
        ubtEnvVar.putAll(vars);
        UBTMobileAgent.getInstance().setGlobalVars(ubtEnvVar);
    }

    /**
     * The source must be set on TPUbtExtraInfo before the rebuild, because getUbtBaseEnv reads it
     * from there.
     */
    public static void updateUbtSource(String source, Context context) {
        TPUbtExtraInfo.getInstance().setSource(source);
        setUBTInitEnv(context);
    }

    public static void updateUbtStationCode(Context context, String dcode, String acode) {
        TPUbtExtraInfo.getInstance().setDepartStationCode(dcode);
        TPUbtExtraInfo.getInstance().setArrivalStationCode(acode);
        setUBTInitEnv(context);
    }

    /**
     * Returns a new insertion-ordered copy, so the agent keeps its own map and later changes by
     * the caller don't reach it; null gives an empty map.
     */
    @NonNull
    private static <K, V> Map<K, V> wrapToMutableMap(@Nullable Map<K, V> map) {
        return map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<K, V>();
    }

    /**
     * Wraps the string under a single "trace_value" key; a null value is still sent as an entry.
     */
    @Keep
    public static void logDevTrace(String key, @Nullable String value) {
        Map<String, String> info = new HashMap<>();
        info.put("trace_value", value);
        UBTMobileAgent.getInstance().debugTrace(key, info, null);
    }

    /**
     * The value goes under c_event_value; the one-argument overload passes an empty string.
     */
    public static void sendClickEvent(String sequence, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put("c_event_value", value);
        sendClickEvent(sequence, map);
    }

    public static void sendMetric(String key, Number value) {
        UBTMobileAgent.getInstance().trackMonitor(key, value, null);
    }

    public static void sendPrivateTrace(String key, Map<String, String> value, Map<String, String> privateInfo) {
        UBTMobileAgent.getInstance().privateTrace(key, value, privateInfo);
    }

    /**
     * "OpenAPP" is passed as both the event type and the third argument, the same pattern the
     * click and input events use.
     */
    public static void sendOpenAppEvent(String key, Map<String, Object> values) {
        UBTMobileAgent.getInstance().sendEvent("OpenAPP", key, "OpenAPP", values);
    }

    /**
     * Same JSON flattening as sendDevNetWorkTrace, but under the exception trace key; info must
     * not be null.
     */
    public static void sendDevErrorTrace(String key, Map<String, ?> info) {
        Map<String, String> clickMap = new HashMap<>();
        clickMap.put("ClickKey", key);
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, ?> entry : info.entrySet()) {
            jsonObject.put(entry.getKey(), entry.getValue());
        }
        String value = jsonObject.toJSONString();
        clickMap.put("ClickValue", value);
        sendDebugTrace(UKTraceInfo.D_Trainpal_dev_exception_key, wrapToMutableMap(clickMap));
    }

    public static void sendDevNavTrace(String key, String value) {
        Map<String, String> clickMap = new HashMap<>();
        clickMap.put("ClickKey", key);
        clickMap.put("ClickValue", value);
        sendDebugTrace(UKTraceInfo.D_Trainpal_dev_navigator_key, wrapToMutableMap(clickMap));
    }

    public static void sendDevTrace(String key, String value) {
        Map<String, String> clickMap = new HashMap<>();
        clickMap.put("ClickKey", key);
        clickMap.put("ClickValue", value);
        sendDebugTrace(UKTraceInfo.D_Trainpal_dev_click_key, wrapToMutableMap(clickMap));
    }

    /**
     * Builds its own map, so unlike the three-argument overload nothing belonging to the caller is
     * changed.
     */
    public static void sendPageStartView(String key, String subKey) {
        Map<String, Object> values = new HashMap<>();
        values.put("c_screen_name", key);
        values.put("c_event_time", getTimeNow());
        UBTMobileAgent.getInstance().startPageView(subKey, values);
    }

    public static void sendClickEvent(String sequence, Map<String, Object> value) {
        UBTMobileAgent.getInstance().sendEvent("click", sequence, "click", value);
    }

    /**
     * Unlike trace with a map, this overload never shows the debug toast.
     */
    public static void trace(String key, Object value) {
        UBTMobileAgent.getInstance().trace(key, value);
    }

    public static void sendDevNavTrace(String key, Map<String, ?> info) {
        Map<String, String> clickMap = new HashMap<>();
        clickMap.put("ClickKey", key);
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, ?> entry : info.entrySet()) {
            jsonObject.put(entry.getKey(), entry.getValue());
        }
        String value = jsonObject.toJSONString();
        clickMap.put("ClickValue", value);
        sendDebugTrace(UKTraceInfo.D_Trainpal_dev_navigator_key, wrapToMutableMap(clickMap));
    }

    public static void sendDevTrace(String key, Map<String, ?> info) {
        Map<String, String> clickMap = new HashMap<>();
        clickMap.put("ClickKey", key);
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, ?> entry : info.entrySet()) {
            jsonObject.put(entry.getKey(), entry.getValue());
        }
        String value = jsonObject.toJSONString();
        clickMap.put("ClickValue", value);
        sendDebugTrace(UKTraceInfo.D_Trainpal_dev_click_key, wrapToMutableMap(clickMap));
    }

    /**
     * Sets no c_screen_name, and key is the page id itself rather than a screen name.
     */
    public static void sendPageStartView(String key) {
        Map<String, Object> values = new HashMap<>();
        values.put("c_event_time", getTimeNow());
        UBTMobileAgent.getInstance().startPageView(key, values);
    }

}
