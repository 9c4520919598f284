/*
 * Wraps the UBTMobileAgent tracking library behind static helpers for page views, click, input and
 * open-app events, traces, metrics and HTTP request statistics. initAppEnvironment starts the
 * agent, pushes a base environment built by getUbtBaseEnv into the shared ubtEnvVar map, and
 * records starting traffic counters that logNativeDataFlow then reports. updateUbtEnvVar,
 * updateUbtEnvVars and updateUbtSource all merge into that one synchronized map and resend the
 * whole map as global variables. HTTP data flows from logHTTPRequestMetrics into a
 * CTHTTPMetricModel, then through logHTTPMetrics to sendMetric. Every method first asks
 * ASMUtils.getInterface with a fixed key and its own index, and when that returns an object, hands
 * the call to it instead of running its body.
 */
package com.eltatro.ubt;

import android.app.ActivityManager;
import android.content.Context;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.alibaba.fastjson.JSONObject;
import com.appsflyer.AppsFlyerLib;
import com.ctrip.ubt.mobile.Environment;
import com.ctrip.ubt.mobile.UBTInitiator;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.debug.config.DebugPalConfig;
import com.eltatro.language.utils.LanguageUtils;
import com.eltatro.train.application.ContextHolder;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.common.Login;
import com.eltatro.train.model.others.RequestModel;
import com.eltatro.train.model.others.ResponseModel;
import com.eltatro.train.utils.AppUtil;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.StringUtil;

import ctrip.android.httpv2.CTHTTPMetricModel;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members and shared static state, so every caller in the process works on the
 * same client code and environment map.
 */
public class UbtUtil {
    /**
     * App id passed to UBTMobileAgent.init in initAppEnvironment.
     */
    public static final String AppID = "5086";
    /**
     * Client code that init reads at the moment initAppEnvironment runs; setClientCode replaces it
     * and also forwards the new value to the agent.
     */
    public static String clientCode = "00000000000000000000";
    public static boolean hasUBTInit = false;
    /**
     * Accumulated environment variables; synchronizedMap makes each put or putAll atomic, and the
     * whole map is passed to setGlobalVars after every change, so the agent receives the merged
     * set rather than only the newest keys.
     */
    private static Map<String, Object> ubtEnvVar = Collections.synchronizedMap(new HashMap<>());


    /**
     * 初始化UBT  主进程会初始化系统级别参数 其他子进程 不设置系统级别参数
     *
     * @param mContext
     */
    public static void initAppEnvironment(Context mContext) {
        // When getInterface returns an object for this key and index 1, the context goes to
        // accessFunc and the method returns at once; the same pattern opens each method below with
        // a distinct index, and the lookup is made twice, once to test and once to dispatch.
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 1) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 1).accessFunc(1, new Object[]{mContext}, null);
            return;
        }
        // Finds this process's name by matching its pid against the running app processes; if the
        // list is null or has no match, processName stays empty and the process counts as
        // non-main.
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = manager.getRunningAppProcesses();
        if (appProcessInfos != null) {
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
                if (appProcessInfo.pid == pid) {
                    processName = appProcessInfo.processName;
                }
            }
        }
        // Only the process named exactly like the package is the main one; per the method's doc,
        // that flag decides whether system-level parameters are set.
        boolean isMainProcess = processName.equals(mContext.getPackageName());
        // Any exception from agent setup is swallowed, so the environment push and traffic
        // baseline below still run even if init failed.
        try {
            UBTMobileAgent.getInstance().init(mContext, AppID, clientCode, isMainProcess, Environment.PRD);
            UBTInitiator.getInstance().setNeedDebugLogWarning(false);
        } catch (Exception e) {

        }
        // Order matters: global variables are pushed first, then initNativeDataFlow registers the
        // traffic baseline with initDeltaMetric, and logNativeDataFlow at once reports the
        // counters under those same metric names.
        setUBTInitEnv(mContext);
        initNativeDataFlow();
        logNativeDataFlow();
    }

    public static String getClientCode() {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 2) != null) {
            return (String) ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 2).accessFunc(2, new Object[0], null);
        }
        return clientCode;
    }

    public static void setClientCode(String code) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 3) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 3).accessFunc(3, new Object[]{code}, null);
            return;
        }
        clientCode = code;
        // The field is written before the agent is told, so getClientCode returns the new code
        // even if updateClientCode throws.
        UBTMobileAgent.getInstance().updateClientCode(code);
    }

    /**
     * 初始化配置  初始化之前调用
     *
     * @param mContext
     */
    public static void pre_init_UBT(Context mContext) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 4) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 4).accessFunc(4, new Object[]{mContext}, null);
            return;
        }
        // Per its doc this runs before initAppEnvironment; it only forwards the context to the
        // agent's pre_init.
        UBTMobileAgent.getInstance().pre_init(mContext);
    }


    public static void logNativeDataFlow() {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 5) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 5).accessFunc(5, new Object[0], null);
            return;
        }
        // Reads this app's cumulative received and sent byte counts (0 where unsupported) and
        // passes them to sendDeltaMetric under the two names initNativeDataFlow registered.
        long curMobileReceiveData = getReceivedBytes();
        long curMobileSendData = getSentBytes();
        UBTMobileAgent.getInstance().sendDeltaMetric("fx.ubt.mobile.pv.receivedBytes", curMobileReceiveData, null);
        UBTMobileAgent.getInstance().sendDeltaMetric("fx.ubt.mobile.pv.sentBytes", curMobileSendData, null);
    }

    public static void setUBTInitEnv(Context mContext) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 6) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 6).accessFunc(6, new Object[]{mContext}, null);
            return;
        }
        // Rebuilds the full base environment on each call, so values that change, such as login
        // state or Source, are refreshed; keys added earlier by updateUbtEnvVar stay unless a base
        // key of the same name overwrites them.
        Map<String, Object> maps = getUbtBaseEnv(mContext);
        updateUbtEnvVars(maps);
    }

    /**
     * 初始化deltas
     */
    private static void initNativeDataFlow() {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 7) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 7).accessFunc(7, new Object[0], null);
            return;
        }
        long curMobileReceiveData = getReceivedBytes();
        long curMobileSendData = getSentBytes();
        // Registers the current counters as the starting values for the two delta metrics that
        // logNativeDataFlow reports under the same names.
        UBTMobileAgent.getInstance().initDeltaMetric("fx.ubt.mobile.pv.receivedBytes", curMobileReceiveData);
        UBTMobileAgent.getInstance().initDeltaMetric("fx.ubt.mobile.pv.sentBytes", curMobileSendData);
    }

    private static long getReceivedBytes() {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 8) != null) {
            return (long) ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 8).accessFunc(8, new Object[0], null);
        }
        // TrafficStats counts bytes for this app's uid across Wi-Fi and mobile; a result equal to
        // TrafficStats.UNSUPPORTED (-1) becomes 0, so callers never get the negative sentinel.
        int uid = android.os.Process.myUid();
        // Wi-Fi和移动
        long curMobileReceiveData = TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED ? 0 : TrafficStats.getUidRxBytes(uid);
        return curMobileReceiveData;
    }

    private static long getSentBytes() {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 9) != null) {
            return (long) ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 9).accessFunc(9, new Object[0], null);
        }
        // Same rule as getReceivedBytes for transmitted bytes: UNSUPPORTED maps to 0, otherwise
        // the cumulative count for this uid is returned.
        int uid = android.os.Process.myUid();
        // 当前Wi-Fi和移动
        long curMobileSendData = TrafficStats.getUidTxBytes(uid) == TrafficStats.UNSUPPORTED ? 0 : TrafficStats.getUidTxBytes(uid);
        return curMobileSendData;
    }


    /**
     * 释放UBT
     */
    public static void freeUBTEnv() {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 10) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 10).accessFunc(10, new Object[0], null);
            return;
        }
        // Only notifies the agent that the app ended; ubtEnvVar and clientCode keep their values.
        UBTMobileAgent.getInstance().appTerminated();
    }

    /**
     * 修改某一项环境变量
     *
     * @param name
     * @param obj
     */
    public static void updateUbtEnvVar(String name, Object obj) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 11) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 11).accessFunc(11, new Object[]{name, obj}, null);
            return;
        }
        // An existing key is replaced; then the whole map, not just this entry, is sent to the
        // agent.
        ubtEnvVar.put(name, obj);
        UBTMobileAgent.getInstance().setGlobalVars(ubtEnvVar);
    }

    /**
     * 修改ubt环境变量
     *
     * @param map
     */
    public static void updateUbtEnvVars(Map<String, Object> map) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 12) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 12).accessFunc(12, new Object[]{map}, null);
            return;
        }
        // Merges rather than replaces: keys in map overwrite, all other keys stay. A null map
        // throws from putAll before anything is sent.
        ubtEnvVar.putAll(map);
        UBTMobileAgent.getInstance().setGlobalVars(ubtEnvVar);
    }

    public static void updateUbtSource(String source, Context mContext) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 13) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 13).accessFunc(13, new Object[]{source, mContext}, null);
            return;
        }
        // Source is stored first because getUbtBaseEnv reads it back from TPUbtExtraInfo while
        // setUBTInitEnv rebuilds the environment.
        TPUbtExtraInfo.getInstance().setSource(source);
        setUBTInitEnv(mContext);

    }

    private static Map<String, Object> getUbtBaseEnv(Context mContext) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 14) != null) {
            return (Map<String, Object>) ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 14).accessFunc(14, new Object[]{mContext}, null);
        }
        // A fresh map on each call; c_device_id and UID both hold the same client id read through
        // the application context, and isLogin is a string such as "true".
        Map<String, Object> map = new HashMap<>();
        map.put("os", "Android");
        map.put("os_version", Build.VERSION.RELEASE);
        map.put("app_version", AppUtil.getVersionCode(mContext));
        map.put("app_version_Name", AppUtil.getVersionName(mContext));
        map.put("deviceType", Build.MODEL);
        // Stores the integer status from GoogleApiAvailability, where ConnectionResult.SUCCESS (0)
        // means Play services are usable.
        map.put("ibu_gms", GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext));

        map.put("c_language", AppUtil.getSystemLanguage());
        map.put("c_device_id", CoreUtil.getCIClicnetId(PalApplication.getInstance().getApplicationContext()));
        map.put("c_screenHeight", AppUtil.getWindowHeigh(mContext));
        map.put("c_screenWidth", AppUtil.getWindowWidth(mContext));
        map.put("c_env", DebugPalConfig.getEnvSwitch());
        map.put("UID", CoreUtil.getCIClicnetId(PalApplication.getInstance().getApplicationContext()));
        map.put("isLogin", "" + Login.isLogin());
        map.put("Source", TPUbtExtraInfo.getInstance().getSource());

        // If the AppsFlyer lookup throws, AppsFlyerID is left out and c_App_Language falls back to
        // an empty string; if only getCurLanguage throws, AppsFlyerID is already in the map.
        try {
            map.put("AppsFlyerID", AppsFlyerLib.getInstance().getAppsFlyerUID(mContext));
            map.put("c_App_Language", LanguageUtils.getCurLanguage());
        } catch (Exception e) {
            map.put("c_App_Language", "");
        }

        return map;
    }

    public static void sendPageStartView(String screenName, String pageId, Map<String, Object> pageMap) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 15) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 15).accessFunc(15, new Object[]{screenName, pageId, pageMap}, null);
            return;
        }
        // A caller's map is changed in place: c_screen_name and c_event_time are written into it,
        // overwriting any values under those keys.
        if (pageMap == null) {
            pageMap = new HashMap<>();
        }
        pageMap.put("c_screen_name", screenName);
        pageMap.put("c_event_time", getTimeNow());
        UBTMobileAgent.getInstance().startPageView(pageId, pageMap);
    }

    /**
     * 埋点pageview的空参方法
     *
     * @param screenName
     * @param pageId
     */
    public static void sendPageStartView(String screenName, String pageId) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 16) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 16).accessFunc(16, new Object[]{screenName, pageId}, null);
            return;
        }
        // Same as the map overload with a new empty map, so only screen name and event time are
        // sent.
        Map<String, Object> pageMap = new HashMap<>();
        pageMap.put("c_screen_name", screenName);
        pageMap.put("c_event_time", getTimeNow());
        UBTMobileAgent.getInstance().startPageView(pageId, pageMap);
    }

    public static void sendPageStartView(String pageId) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 17) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 17).accessFunc(17, new Object[]{pageId}, null);
            return;
        }
        // This variant sends only the event time; no c_screen_name key is added.
        Map<String, Object> pageMap = new HashMap<>();
        pageMap.put("c_event_time", getTimeNow());
        UBTMobileAgent.getInstance().startPageView(pageId, pageMap);
    }

    private static String getTimeNow() {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 18) != null) {
            return (String) ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 18).accessFunc(18, new Object[0], null);
        }
        // Local-calendar time formatted as yyyy-MM-dd HH:mm:ss, second resolution with no zone in
        // the string.
        return DateUtil.formatDate(DateUtil.getLocalCalendar(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 打开应用
     *
     * @param key
     * @param value
     */
    public static void sendOpenAppEvent(String key, Object value) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 19) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 19).accessFunc(19, new Object[]{key, value}, null);
            return;
        }
        // Wraps the single value under c_event_value and delegates to the map overload, so both
        // forms send category and type OpenAPP.
        Map<String, Object> maps = new HashMap<>();
        maps.put("c_event_value", value);
        sendOpenAppEvent(key, maps);
    }

    public static void sendOpenAppEvent(String key, Map<String, Object> map) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 20) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 20).accessFunc(20, new Object[]{key, map}, null);
            return;
        }
        UBTMobileAgent.getInstance().sendEvent("OpenAPP", key, "OpenAPP", map);
    }

    /**
     * 点击开始
     *
     * @param key
     */
    public static void sendClickEvent(String key) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 21) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 21).accessFunc(21, new Object[]{key}, null);
            return;
        }
        // Sends an empty string as value, so the event still carries a c_event_value key.
        sendClickEvent(key, "");
    }

    public static void sendClickEvent(String key, Object value) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 22) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 22).accessFunc(22, new Object[]{key, value}, null);
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("c_event_value", value);
        // Delegates to the map overload, which sends category and type click.
        sendClickEvent(key, maps);
    }

    public static void sendClickEvent(String key, Map<String, Object> map) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 23) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 23).accessFunc(23, new Object[]{key, map}, null);
            return;
        }
        UBTMobileAgent.getInstance().sendEvent("click", key, "click", map);
    }

    /**
     * input
     *
     * @param key
     * @param value
     */
    public static void sendInputEvent(String key, Object value) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 24) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 24).accessFunc(24, new Object[]{key, value}, null);
            return;
        }
        // Unlike the click and open-app forms, the value goes under the key input, not
        // c_event_value.
        Map<String, Object> maps = new HashMap<>();
        maps.put("input", value);
        UBTMobileAgent.getInstance().sendEvent("input", key, "input", maps);
    }

    /**
     * 发起支付时调用
     *
     * @param resId
     */
    public static void sendPaymentPageViewEvent(@StringRes int resId) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 25) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 25).accessFunc(25, new Object[]{new Integer(resId)}, null);
            return;
        }
        // Resolves the string resource through ContextHolder.sContext, which must be set before
        // this runs, and starts a page view whose id is the resolved text.
        sendPageViewEvent(ContextHolder.sContext.getString(resId));
    }


    public static void trace(String tracecode, Map<String, Object> map) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 26) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 26).accessFunc(26, new Object[]{tracecode, map}, null);
            return;
        }
        UBTMobileAgent.getInstance().trace(tracecode, map);
    }

    /**
     * 实时日志埋点
     *
     * @param tracecode
     * @param map
     */
    public static void traceRealTime(String tracecode, Map<String, Object> map) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 27) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 27).accessFunc(27, new Object[]{tracecode, map}, null);
            return;
        }
        // Differs from trace only by passing the fixed short 99 as an extra argument; the doc
        // calls this the real-time variant.
        UBTMobileAgent.getInstance().trace(tracecode, map, (short) 99);
    }

    public static void trace(String tracecode, Object value) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 28) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 28).accessFunc(28, new Object[]{tracecode, value}, null);
            return;
        }
        UBTMobileAgent.getInstance().trace(tracecode, value);
    }

    public static void debugTrace(String logTag, Map<String, String> paramMap) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 29) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 29).accessFunc(29, new Object[]{logTag, paramMap}, null);
            return;
        }
        // Passes null as the middle argument, so only the tag and the string map reach the agent.
        UBTMobileAgent.getInstance().debugTrace(logTag, null, paramMap);
    }

    /**
     * 发送数据统计
     *
     * @param metrixName
     * @param paramDouble
     * @param paramMap
     */
    public static void sendMetric(String metrixName, Number paramDouble, @Nullable Map<String, String> paramMap) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 30) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 30).accessFunc(30, new Object[]{metrixName, paramDouble, paramMap}, null);
            return;
        }
        // Forwards to the agent's trackMonitor; paramMap may be null.
        UBTMobileAgent.getInstance().trackMonitor(metrixName, paramDouble, paramMap);
    }

    public static void sendMetric(String metrixName, Number paramDouble) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 31) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 31).accessFunc(31, new Object[]{metrixName, paramDouble}, null);
            return;
        }
        // Same as the three-argument form with null tags.
        UBTMobileAgent.getInstance().trackMonitor(metrixName, paramDouble, null);
    }

    public static void monitor(String name, Number value, Map<String, Object> tags) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 32) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 32).accessFunc(32, new Object[]{name, value, tags}, null);
            return;
        }
        // Same agent call as sendMetric but accepts Object-valued tags.
        UBTMobileAgent.getInstance().trackMonitor(name, value, tags);
    }

    public static void metric(String name, Number value, Map<String, Object> tags) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 33) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 33).accessFunc(33, new Object[]{name, value, tags}, null);
            return;
        }
        // Unlike monitor, this goes to the agent's sendMetric rather than trackMonitor.
        UBTMobileAgent.getInstance().sendMetric(name, value, tags);
    }


    public static void sendPageViewEvent(String key) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 34) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 34).accessFunc(34, new Object[]{key}, null);
            return;
        }
        // Starts a page view with only the id and no extra map.
        UBTMobileAgent.getInstance().startPageView(key);
    }

    /**
     * 发送异常Exception
     *
     * @param user    少数会用到的 traceId
     * @param mydebug 要传的值
     */
    private static void traceException(String user, Exception mydebug) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 35) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 35).accessFunc(35, new Object[]{user, mydebug}, null);
            return;
        }
        // A null exception is ignored; otherwise the text is the message followed by one line per
        // stack frame, e.g. message "x" with two frames gives "x\nframe1\nframe2".
        if (mydebug == null) return;
        StringBuilder sb = new StringBuilder(mydebug.getMessage());

        StackTraceElement[] elements = mydebug.getStackTrace();
        for (StackTraceElement ele : elements) {
            sb.append('\n');
            sb.append(ele.toString());
        }
        UBTMobileAgent.getInstance().trace(user, sb.toString());
    }

    public static void traceUnsupportedOperationException(String clsname) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 36) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 36).accessFunc(36, new Object[]{clsname}, null);
            return;
        }
        // The exception is created but never thrown, so its stack trace is this call chain, and
        // the class name travels as its message under the fixed code
        // unsupported_operation_exception.
        traceException("unsupported_operation_exception", new UnsupportedOperationException(clsname));
    }

    /**
     * 使用privateTrace发送数据
     *
     * @param eventName
     * @param paramMap
     */
    public static void sendPrivateTrace(String eventName, Map<String, String> paramMap) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 37) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 37).accessFunc(37, new Object[]{eventName, paramMap}, null);
            return;
        }
        // Sends paramMap as the broken-down map and null for the second map.
        UBTMobileAgent.getInstance().privateTrace(eventName, paramMap, null);
    }

    public static void sendPrivateTrace(String eventName, Map<String, String> brokenDownParamMap, Map<String, String> paramMap) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 38) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 38).accessFunc(38, new Object[]{eventName, brokenDownParamMap, paramMap}, null);
            return;
        }
        // Both maps go to the agent's privateTrace unchanged.
        UBTMobileAgent.getInstance().privateTrace(eventName, brokenDownParamMap, paramMap);
    }

    /**
     * 自定义的http请求状态数据统计
     *
     * @param requestModel
     * @param responseModel
     * @param errorReason
     */
    public static void logHTTPRequestMetrics(RequestModel requestModel, @Nullable ResponseModel responseModel, @Nullable String errorReason) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 39) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 39).accessFunc(39, new Object[]{requestModel, responseModel, errorReason}, null);
            return;
        }
        // Everything sits inside a catch-all, so a null requestModel or a failing Gson
        // serialisation ends the method with nothing reported.
        try {
            Map<String, String> traceMap = new HashMap<String, String>();
            traceMap.put("requestUrl", requestModel.getUrl());
            traceMap.put("networkInfo", AppUtil.GetNetworkType(PalApplication.getInstance().getApplicationContext()) + "");

            // The method is recorded as POST for every request.
            String methodString = "POST";

            traceMap.put("method", methodString);

            if (requestModel.getHeaders() != null) {
                if (requestModel.getHeaders().containsKey("uuid")) {
                    traceMap.put("requestUUID", requestModel.getHeaders().get("uuid"));
                }
            }

            if (responseModel != null) {
                // A positive code is stored as text, e.g. 404 gives "404"; zero or a negative
                // code, or a null response, gives unknown_status_code.
                if (responseModel.getCode() > 0) {
                    traceMap.put("statusCode", responseModel.getCode() + "");
                } else {
                    traceMap.put("statusCode", "unknown_status_code");
                }
                // When the URL contains "pay" in any letter case, the whole response serialised by
                // Gson is added as responseInfo.
                if (requestModel.getUrl().toLowerCase().contains("pay")) {
                    Gson gson = new Gson();
                    String responseString = gson.toJson(responseModel);
                    traceMap.put("responseInfo", responseString);
                }
            } else {
                traceMap.put("statusCode", "unknown_status_code");
            }


            if (!StringUtil.emptyOrNull(errorReason)) {
                traceMap.put("error_reason", errorReason);
            }

            long curTime = System.currentTimeMillis();
            long sendTime = requestModel.getCurTime();
            // -1 marks a length that was not measured; logHTTPMetrics leaves reqLength and
            // respLength out when they are -1.
            long reqLength = -1;
            long respLength = -1;
            /**
             * 请求时的数据长度
             */
            if (requestModel != null) {
                // Lengths are the character counts of each model serialised to JSON, not bytes on
                // the wire.
                Gson gson = new Gson();
                String requestString = gson.toJson(requestModel);
                reqLength = requestString.length();
            }
            /**
             * 请求数据返回的结果
             */
            if (responseModel != null) {
                Gson gson = new Gson();
                String responseString = gson.toJson(responseModel);
                respLength = responseString.length();
            }

            // Only a response with code 200 counts as success; any other code, or a null response,
            // builds a failure model with error code "-1" and the given errorReason, and the two
            // branches pass response headers and request headers respectively.
            CTHTTPMetricModel metricModel = responseModel != null && responseModel.getCode() == 200 ? CTHTTPMetricModel.success(requestModel.getUrl(), "POST", responseModel.getHeaders(), traceMap.get("statusCode"), respLength, reqLength, false, requestModel.getCurTime()) : CTHTTPMetricModel.fail(requestModel.getUrl(), "POST", requestModel.getHeaders(), traceMap.get("statusCode"), reqLength, respLength, "-1", errorReason, false, requestModel.getCurTime());
            logHTTPMetrics(metricModel);
        } catch (Exception e) {

        }

    }

    public static void sendPageTraceEx(String piageTrace, String infoJson) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 40) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 40).accessFunc(40, new Object[]{piageTrace, infoJson}, null);
            return;
        }
        // fastjson's JSONObject is a Map<String, Object>, so this resolves to the map overload of
        // trace; malformed JSON throws here, uncaught.
        JSONObject jsonObject = JSONObject.parseObject(infoJson);
        trace(piageTrace, jsonObject);
    }

    /**
     * a trace point for sending debugger mobile utm
     *
     * @param pageName page
     * @param perfKey  key
     * @param extInfos page extInfos
     */
    public static void sendPageTrace(String pageName, String perfKey, String... extInfos) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 41) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 41).accessFunc(41, new Object[]{pageName, perfKey, extInfos}, null);
            return;
        }
        try {
            // One to five extras become Exinfo1 to Exinfo5 in order; null, zero or more than five
            // extras add none.
            HashMap<String, String> map = new HashMap<String, String>();
            if (extInfos != null) {
                if (extInfos.length == 1) {
                    map.put("Exinfo1", extInfos[0]);
                } else if (extInfos.length == 2) {
                    map.put("Exinfo1", extInfos[0]);
                    map.put("Exinfo2", extInfos[1]);
                } else if (extInfos.length == 3) {
                    map.put("Exinfo1", extInfos[0]);
                    map.put("Exinfo2", extInfos[1]);
                    map.put("Exinfo3", extInfos[2]);
                } else if (extInfos.length == 4) {
                    map.put("Exinfo1", extInfos[0]);
                    map.put("Exinfo2", extInfos[1]);
                    map.put("Exinfo3", extInfos[2]);
                    map.put("Exinfo4", extInfos[3]);
                } else if (extInfos.length == 5) {
                    map.put("Exinfo1", extInfos[0]);
                    map.put("Exinfo2", extInfos[1]);
                    map.put("Exinfo3", extInfos[2]);
                    map.put("Exinfo4", extInfos[3]);
                    map.put("Exinfo5", extInfos[4]);
                }
            }

            map.put("PageName", pageName);
            // Whitespace runs become one underscore, e.g. page "Home Page" with key "load" gives
            // "D_TP_Home_Page_load".
            String tag = "D_TP_" + pageName + "_" + perfKey;
            tag = tag.replaceAll("\\s+", "_");
            debugTrace(tag, map);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * http请求状态数据统计
     *
     * @param metricModel
     */
    public static void logHTTPMetrics(CTHTTPMetricModel metricModel) {
        if (ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 42) != null) {
            ASMUtils.getInterface("90359717b5b781bc6e2fe02b2eb5a686", 42).accessFunc(42, new Object[]{metricModel}, null);
            return;
        }
        // A model without a URL is dropped and nothing is sent.
        if (metricModel.url == null) return;

        HashMap<String, String> map = new HashMap<String, String>();
        try {
            // For the one host checked here only the path is kept, so the query string is not
            // reported; other URLs are sent whole, as is any URL whose parsing throws.
            Uri uri = Uri.parse(metricModel.url);
            if ("m.ctrip.com".equals(uri.getHost())) {
                String requestUrl = uri.getPath();
                if (!TextUtils.isEmpty(requestUrl) && requestUrl.contains("?")) {
                    requestUrl = requestUrl.substring(0, requestUrl.indexOf("?"));
                }
                map.put("requestUrl", requestUrl);
            } else {
                map.put("requestUrl", metricModel.url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            map.put("requestUrl", metricModel.url);
        }

        map.put("method", metricModel.method);

        // A null or empty status code is reported as Unknown so the key is always present.
        if (!TextUtils.isEmpty(metricModel.statusCode)) {
            map.put("statusCode", metricModel.statusCode);
        } else {
            map.put("statusCode", "Unknown");
        }

        // -1 means not measured, so the key is left out rather than sent as "-1".
        if (metricModel.requestLen != -1L) {
            map.put("reqLength", String.valueOf(metricModel.requestLen));
        }
        if (metricModel.responseLen != -1L) {
            map.put("respLength", String.valueOf(metricModel.responseLen));
        }

        // isSOA is set to "true" when any of the three tracing headers is non-empty; the non-null
        // ones are also copied into the map.
        if (metricModel.headers != null) {
            String traceId = metricModel.headers.get("CLOGGING_TRACE_ID");
            String rootMessageId = metricModel.headers.get("RootMessageId");
            String gtvm = metricModel.headers.get("x-service-call");

            if (traceId != null) map.put("CLOGGING_TRACE_ID", traceId);
            if (rootMessageId != null) map.put("RootMessageId", rootMessageId);
            if (gtvm != null) map.put("gatewayTime", gtvm);

            if (!ctrip.foundation.util.StringUtil.emptyOrNull(traceId) || !ctrip.foundation.util.StringUtil.emptyOrNull(rootMessageId) || !ctrip.foundation.util.StringUtil.emptyOrNull(gtvm)) {
                map.put("isSOA", "true");
            }
        }

        if (!TextUtils.isEmpty(metricModel.errorReason)) {
            map.put("errorReason", metricModel.errorReason);
        }
        if (!TextUtils.isEmpty(metricModel.errorCode)) {
            map.put("errorCode", metricModel.errorCode);
        }

        if (!TextUtils.isEmpty(metricModel.fromCode)) {
            map.put("log_from", metricModel.fromCode.toLowerCase());
        }

        // Booleans are encoded as "1" or "0".
        map.put("useSotp", metricModel.useSOTP ? "1" : "0");

        map.put("isAppOnForeground", DeviceUtil.isAppOnForeground() ? "1" : "0");

        // serviceCode and operation are always sent as empty strings.
        map.put("serviceCode", "");
        map.put("operation", "");

        // The millisecond difference from startTimestamp is turned into seconds, e.g. 2500 ms
        // gives 2.5; the division is in float before widening to double.
        double duration = (System.currentTimeMillis() - metricModel.startTimestamp) / 1000.0F;

        map.put("appOnForeground", FoundationContextHolder.isAppOnForeground() ? "1" : "0");

        // extInfo is merged last, so its keys override any built-in key of the same name.
        if (metricModel.extInfo != null) {
            map.putAll(metricModel.extInfo);
        }

        // Success goes to o_http_success and failure to o_http_fail with the same tag map; the
        // debug log line is written only when xlgEnabled is true.
        if (metricModel.success) {
            sendMetric("o_http_success", duration, map);
            if (LogUtil.xlgEnabled()) {
                LogUtil.d("HTTPRequest->success " + " url:" + metricModel.url);
            }
        } else {
            sendMetric("o_http_fail", duration, map);
            if (LogUtil.xlgEnabled()) {
                LogUtil.d("HTTPRequest->error:" + metricModel.errorReason + " url:" + metricModel.url);
            }
        }
    }

}
