/*
 * Wraps the UBT mobile agent for the app's tracing. It starts the agent, keeps a shared map of
 * global variables built from device, user, source and attribution data, and turns page views,
 * clicks, actions, logs and HTTP results into agent calls. init chooses the environment and tells
 * the agent whether this is the main process. It then pushes the global vars and launch params,
 * and sets and sends the two byte-count delta metrics. The click, action and log helpers build a
 * ClickKey/ClickValue map and pass it to debugTraceRaw under a key from TrainPalEventKeys. Most
 * methods first ask PatchProxy.proxy, with changeQuickRedirect, whether to take the call; when it
 * reports the call as supported, the method returns at once (with the proxy's result, if it has
 * one) and skips its body.
 */
package com.eltatro.base.component.ubt;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ServerEnvConfig;

import com.alibaba.fastjson.JSON;
import com.ctrip.ubt.mobile.Environment;
import com.ctrip.ubt.mobile.UBTInitiator;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.attribution.helper.UnionModelStore;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.util.LanguageUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.basecupui.toast.ToastUtil;
import ctrip.android.httpv2.CTHTTPMetricModel;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.AppInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import attribution2.SessionState;

import trace.ubt.SourceProvider;

import trace.ubt.UbtInitHook;

import org.json.JSONObject;

import app.locale.HelpUrls;

import app.locale.UserProfileStore;

import app.trace.TrainPalEventKeys;

import app.util2.DeviceInfoUtil2;
import app.util2.SharedPrefs;
import app.util2.CommonUtil2;
import app.util2.StringUtils;
import app.util2.RequestHeaderHelper;
import app.util2.UserPrefs;
import app.util2.CalendarUtil;
import app.util2.StringUtil2;

public class UbtUtil {
    /**
     * Read by each PatchProxy.proxy call in this class to decide whether the call is taken over;
     * no method here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once from ClientID at class load and passed to the agent by init. setClientCode is the
     * only method here that changes it, and it also pushes the new value to the running agent.
     */
    public static String clientCode;
    /**
     * Shared by setGlobalVar, setGlobalVars and refreshGlobalVars. Entries are only added or
     * overwritten, never removed here, and after each change the whole map is handed to the agent.
     */
    private static final Map<String, Object> globalVars;

    /**
     * Only the static block writes it, setting it to false; no method here reads it.
     */
    public static boolean statusFlag;

    static {
        AppMethodBeat.i(1758);
        // Read at class load, so a call to init before any setClientCode uses this value.
        clientCode = ClientID.getClientID();

        statusFlag = false;

        // Wrapped as a synchronized map so that put and putAll calls coming from different threads
        // each run under the map's lock.
        globalVars = Collections.synchronizedMap(new HashMap<String, Object>());
        AppMethodBeat.o(1758);
    }

    public static void traceWithJson(String str, String str2) {
        AppMethodBeat.i(1736);
        if (PatchProxy.proxy(new Object[]{str, str2}, null, changeQuickRedirect, true, 20661, new Class[]{String.class, String.class}).isSupported) {
            AppMethodBeat.o(1736);
            return;
        }
        // fastjson's JSONObject is a Map<String, Object>, so the parsed text goes through trace
        // and gets the same toast check. Text that is not valid JSON makes parseObject throw, and
        // the exception leaves this method.
        trace(str, JSON.parseObject(str2));
        AppMethodBeat.o(1736);
    }

    public static void privateTrace(String str, Map<String, String> map) {
        AppMethodBeat.i(1733);
        if (PatchProxy.proxy(new Object[]{str, map}, null, changeQuickRedirect, true, 20658, new Class[]{String.class, Map.class}).isSupported) {
            AppMethodBeat.o(1733);
            return;
        }
        // The third argument stays null, so no event options are sent; sendPrivateDevTrace is the
        // variant that passes the gdpr option.
        UBTMobileAgent.getInstance().privateTrace(str, map, null);
        AppMethodBeat.o(1733);
    }


    public static void setClientCode(String str) {
        AppMethodBeat.i(1698);
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 20623, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1698);
            return;
        }
        // The field changes before the agent is told, so a later init also uses the new code.
        clientCode = str;
        UBTMobileAgent.getInstance().updateClientCode(str);
        AppMethodBeat.o(1698);
    }


    /**
     * Records whether the app booted in the foreground as launchFromForeground, "1" or "0", in
     * UBTLogUtil's environment params. Any exception is printed and dropped, so init carries on
     * without the param.
     */
    private static void setLaunchParams(Context context) {
        AppMethodBeat.i(1757);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 20682, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(1757);
            return;
        }
        try {
            Map<String, Object> hashMap = new HashMap();
            String str = "launchFromForeground";
            String str2 = "1";
            if (!AppInfoUtil.isAppBootForeground(context)) {
                str2 = "0";
            }
            hashMap.put(str, str2);
            UBTLogUtil.setEnvironmentWithParams(hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(1757);
    }


    public static void refreshGlobalVars(Context context) {
        AppMethodBeat.i(1701);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 20626, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(1701);
            return;
        }
        // Merges into globalVars rather than replacing it. A key that was present in an earlier
        // build but is missing from this one keeps its old value; for example, a union-model entry
        // that is now empty is not cleared.
        setGlobalVars(buildDeviceParams(context));
        AppMethodBeat.o(1701);
    }


    public static void trace(String str, Map<String, Object> map) {
        AppMethodBeat.i(1722);
        if (PatchProxy.proxy(new Object[]{str, map}, null, changeQuickRedirect, true, 20647, new Class[]{String.class, Map.class}).isSupported) {
            AppMethodBeat.o(1722);
            return;
        }

        // The agent gets the trace before the toast check, so the toast never holds up or blocks
        // the trace.
        UBTMobileAgent.getInstance().trace(str, map);

        // Shows a toast for trace names listed in the "TOAST_TRACE" preference
        if (!HelpUrls.featureEnabled) {
            // The preference is split on commas and each name must match exactly. With
            // "home,search" the name "search" toasts, but with "home, search" the second name is "
            // search" and does not match.
            String str2 = SharedPrefs.getString(FoundationContextHolder.context, "TOAST_TRACE");
            if (StringUtils.isEmpty(str2)) {
                AppMethodBeat.o(1722);
                return;
            }
            if (Arrays.asList(str2.split(",")).contains(str)) {
                ToastUtil.show("traceName: " + str + "\n info: " + map.toString());
            }
        }

        AppMethodBeat.o(1722);
    }


    public static void setGlobalVar(String str, Object obj) {
        AppMethodBeat.i(1706);
        if (PatchProxy.proxy(new Object[]{str, obj}, null, changeQuickRedirect, true, 20631, new Class[]{String.class, Object.class}).isSupported) {
            AppMethodBeat.o(1706);
            return;
        }

        // A null value is stored as given, because the backing HashMap accepts null.
        Map map = globalVars;
        map.put(str, obj);
        UBTMobileAgent.getInstance().setGlobalVars(map);
        AppMethodBeat.o(1706);
    }


    public static void setGlobalVars(Map<String, Object> map) {
        AppMethodBeat.i(1707);
        if (PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 20632, new Class[]{Map.class}).isSupported) {
            AppMethodBeat.o(1707);
            return;
        }
        Map map2 = globalVars;
        // Incoming keys overwrite existing ones with the same name, and the agent then gets the
        // full merged map, not only the new keys.
        map2.putAll(map);
        UBTMobileAgent.getInstance().setGlobalVars(map2);
        AppMethodBeat.o(1707);
    }


    public static void setSourceCode(String str, Context context) {
        AppMethodBeat.i(1708);
        if (PatchProxy.proxy(new Object[]{str, context}, null, changeQuickRedirect, true, 20633, new Class[]{String.class, Context.class}).isSupported) {
            AppMethodBeat.o(1708);
            return;
        }
        // This must come before the refresh, because buildDeviceParams reads Source from
        // SourceProvider.
        SourceProvider.getInstance().setSource(str);
        refreshGlobalVars(context);
        AppMethodBeat.o(1708);
    }

    public static void setSourceCodes(Context context, String str, String str2) {
        AppMethodBeat.i(1709);
        if (PatchProxy.proxy(new Object[]{context, str, str2}, null, changeQuickRedirect, true, 20634, new Class[]{Context.class, String.class, String.class}).isSupported) {
            AppMethodBeat.o(1709);
            return;
        }
        // Both codes are stored before the refresh, so the rebuilt map carries the dcode and acode
        // together.
        SourceProvider.getInstance().setDcode(str);
        SourceProvider.getInstance().setAcode(str2);
        refreshGlobalVars(context);
        AppMethodBeat.o(1709);
    }


    // Returns an insertion-ordered copy; an empty map for null
    @NonNull
    private static <K, V> Map<K, V> copyToLinkedMap(@Nullable Map<K, V> map) {
        AppMethodBeat.i(1755);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 20680, new Class[]{Map.class});
        if (proxy.isSupported) {
            Map<K, V> map2 = (Map) proxy.result;
            AppMethodBeat.o(1755);
            return map2;
        }
        // The LinkedHashMap constructor copies the entries in the source's iteration order, so
        // later changes to the caller's map do not change what is sent.
        LinkedHashMap linkedHashMap = map != null ? new LinkedHashMap(map) : new LinkedHashMap();
        AppMethodBeat.o(1755);

        return linkedHashMap;
    }




    public static void debugTrace(String str, Map<String, String> map) {
        AppMethodBeat.i(1725);
        if (PatchProxy.proxy(new Object[]{str, map}, null, changeQuickRedirect, true, 20650, new Class[]{String.class, Map.class}).isSupported) {
            AppMethodBeat.o(1725);
            return;
        }
        // The map goes to the agent as given, with no copy and no options.
        UBTMobileAgent.getInstance().debugTrace(str, map, null);
        AppMethodBeat.o(1725);
    }


    private static long getRxBytes() {
        AppMethodBeat.i(1703);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20628, new Class[0]);
        if (proxy.isSupported) {
            long longValue = (Long) proxy.result;
            AppMethodBeat.o(1703);
            return longValue;
        }
        int myUid = android.os.Process.myUid();
        // TrafficStats returns UNSUPPORTED (-1) when it has no count for this uid; that case
        // becomes 0, so the metric is never negative.
        long uidRxBytes = TrafficStats.getUidRxBytes(myUid) == -1 ? 0 : TrafficStats.getUidRxBytes(myUid);
        AppMethodBeat.o(1703);
        return uidRxBytes;
    }


    private static long getTxBytes() {
        AppMethodBeat.i(1704);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20629, new Class[0]);
        if (proxy.isSupported) {
            long longValue = (Long) proxy.result;
            AppMethodBeat.o(1704);
            return longValue;
        }
        int myUid = android.os.Process.myUid();
        // Same rule as getRxBytes: an UNSUPPORTED result of -1 from TrafficStats is sent as 0
        // bytes.
        long uidTxBytes = TrafficStats.getUidTxBytes(myUid) == -1 ? 0 : TrafficStats.getUidTxBytes(myUid);
        AppMethodBeat.o(1704);
        return uidTxBytes;
    }


    private static String currentTimestamp() {
        AppMethodBeat.i(1714);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20639, new Class[0]);
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(1714);
            return str;
        }
        // Used as c_event_time by startPage and startPageWithName, in the pattern "yyyy-MM-dd
        // HH:mm:ss".
        String h2 = CalendarUtil.format(CalendarUtil.now(), "yyyy-MM-dd HH:mm:ss");
        AppMethodBeat.o(1714);
        return h2;
    }


    private static Map<String, Object> buildDeviceParams(Context context) {
        AppMethodBeat.i(1710);
        // Starts true and is cleared only when an auth token exists and the user is not a VIP.
        boolean z = true;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 20635, new Class[]{Context.class});
        if (proxy.isSupported) {
            Map<String, Object> map = (Map) proxy.result;
            AppMethodBeat.o(1710);
            return map;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("os", "Android");
        hashMap.put("os_version", Build.VERSION.RELEASE);
        hashMap.put("app_version", DeviceInfoUtil2.getVersionNumber(context));
        hashMap.put("app_version_Name", DeviceInfoUtil2.getVersionString());
        hashMap.put("deviceType", Build.MODEL);
        // Stores the int status code from Google Play services, where 0 (ConnectionResult.SUCCESS)
        // means available, not a boolean.
        hashMap.put("ibu_gms", GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context));
        hashMap.put("c_language", DeviceInfoUtil2.getLanguageCode());
        hashMap.put("c_device_id", RequestHeaderHelper.getDeviceId(FoundationContextHolder.context));
        hashMap.put("c_screenHeight", DeviceInfoUtil2.getScreenHeight(context));
        hashMap.put("c_screenWidth", DeviceInfoUtil2.getScreenWidth(context));
        hashMap.put("c_env", ServerEnvConfig.INSTANCE.getEnvName());
        hashMap.put("UID", UserPrefs.getInstance().getTripUid());
        // Concatenation turns the boolean into the string "true" or "false".
        hashMap.put("isLogin", "" + UserProfileStore.isRegisteredUser());
        hashMap.put("Source", SourceProvider.getInstance().getSource());
        hashMap.put("dcode", SourceProvider.getInstance().getDcode());
        hashMap.put("acode", SourceProvider.getInstance().getAcode());
        // isTempUser is "" when there is no auth token. With a token it is "1" for a VIP user and
        // "0" otherwise; for example, token present and isVipUser false gives "0".
        if (!StringUtils.isEmpty(UserPrefs.getInstance().getAuth())) {
            if (!UserProfileStore.isVipUser()) {
                z = false;
            }
            if (z) {
                hashMap.put("isTempUser", "1");
            } else {
                hashMap.put("isTempUser", "0");
            }
        } else {
            hashMap.put("isTempUser", "");
        }
        // These puts share one try block, so an exception stops the rest of the group. If
        // getCurrentValue throws, the language, buildID and foreground_launch entries are all
        // missing, but the entries added above stay.
        try {
            hashMap.put("AdjustID", SessionState.INSTANCE.getCurrentValue());
            hashMap.put("c_App_Language", LanguageUtil.getCurrentLocaleCode());
            hashMap.put("buildID", ctrip.android.basebusiness.env.Package.getPackageBuildID());
            hashMap.put("foreground_launch", isLaunchedForeground(context) ? "1" : "0");
        } catch (Exception e) {
        }
        try {
            // The union model is serialized by Gson, parsed into an org.json JSONObject and
            // flattened with CommonUtil2.jsonToMap. Only non-empty string values are copied, and
            // they overwrite same-named keys set above. A value that is not a String makes the
            // cast throw, which ends the loop; entries already copied stay.
            HashMap s = CommonUtil2.jsonToMap(new JSONObject(new Gson().toJson(UnionModelStore.readUnionModel())));
            for (String str : (Set<String>) s.keySet()) {
                if (!StringUtils.isEmpty((String) s.get(str))) {
                    hashMap.put(str, s.get(str));
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        AppMethodBeat.o(1710);
        return hashMap;
    }

    public static void init(Context context) {
        AppMethodBeat.i(1697);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 20622, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(1697);
            return;
        }
        // Finds this process's name by matching its pid in the running-process list. If the list
        // is null or has no match, the name stays "", and the agent is told this is not the main
        // process.
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        String str = "";
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo next : runningAppProcesses) {
                if (next.pid == myPid) {
                    str = next.processName;
                }
            }
        }
        // Only the main process has the package name as its process name
        boolean equals = str.equals(context.getPackageName());
        try {
            // PRD unless Env reports a test environment, in which case DEV is used.
            Environment environment = Environment.PRD;
            if (Env.isTestEnv()) {
                environment = Environment.DEV;
            }
            // Exceptions from agent setup are dropped, so the steps below still run even when the
            // agent did not start.
            UBTMobileAgent.getInstance().init(context, "UBT_APP_ID_PLACEHOLDER", clientCode, equals, environment);
            UBTInitiator.getInstance().setNeedDebugLogWarning(false);
            UbtInitHook.onInit();
        } catch (Exception e) {
        }
        // These steps come after agent init because setGlobalVars and the metric calls go through
        // the agent instance.
        refreshGlobalVars(context);
        setLaunchParams(context);
        // The baselines are recorded, and then the current counts are sent right away under the
        // same two metric names.
        initDeltaMetrics();
        sendDeltaMetrics();
        AppMethodBeat.o(1697);
    }


    private static void initDeltaMetrics() {
        AppMethodBeat.i(1702);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20627, new Class[0]).isSupported) {
            AppMethodBeat.o(1702);
            return;
        }
        long rxBytes = getRxBytes();
        long txBytes = getTxBytes();
        // These metric names must match the ones in sendDeltaMetrics, which reports against them.
        UBTMobileAgent.getInstance().initDeltaMetric("fx.ubt.mobile.pv.receivedBytes", rxBytes);
        UBTMobileAgent.getInstance().initDeltaMetric("fx.ubt.mobile.pv.sentBytes", txBytes);
        AppMethodBeat.o(1702);
    }

    // True when the app process is in the foreground and the screen is not locked
    private static boolean isLaunchedForeground(Context context) {
        AppMethodBeat.i(1756);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 20681, new Class[]{Context.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(1756);
            return booleanValue;
        } else if (FoundationContextHolder.isAppOnForeground()) {
            AppMethodBeat.o(1756);
            return true;
        } else {
            try {
                KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                // When the keyguard is restricting input, the result is false even if the process
                // ranks as foreground.
                if (keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode()) {
                    AppMethodBeat.o(1756);
                    return false;
                }
                int myPid = android.os.Process.myPid();
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
                if (runningAppProcesses == null) {
                    AppMethodBeat.o(1756);
                    return false;
                }
                for (ActivityManager.RunningAppProcessInfo next : runningAppProcesses) {
                    if (next.pid == myPid) {
                        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. A visible-only
                        // process (200) gives false, and so does a process list that lacks this
                        // pid.
                        boolean z = next.importance == 100;
                        AppMethodBeat.o(1756);
                        return z;
                    }
                }
                AppMethodBeat.o(1756);
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                AppMethodBeat.o(1756);
                return false;
            }
        }
    }

    public static void traceHttpMetric(CTHTTPMetricModel cTHTTPMetricModel) {
        AppMethodBeat.i(1738);
        if (PatchProxy.proxy(new Object[]{cTHTTPMetricModel}, null, changeQuickRedirect, true, 20663, new Class[]{CTHTTPMetricModel.class}).isSupported) {
            AppMethodBeat.o(1738);
            return;
        }
        // With no URL nothing is traced, not even a fail metric.
        if (cTHTTPMetricModel.url == null) {
            AppMethodBeat.o(1738);
            return;
        }
        HashMap hashMap = new HashMap();
        try {
            Uri parse = Uri.parse(cTHTTPMetricModel.url);
            if ("m.travel.example".equals(parse.getHost())) {
                String path = parse.getPath();
                HashMap map = hashMap;
                String str = "requestUrl";
                if (!TextUtils.isEmpty(path) && path.contains("?")) {
                    path = path.substring(0, path.indexOf("?"));
                }
                map.put(str, path);
            } else {
                hashMap.put("requestUrl", cTHTTPMetricModel.url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            hashMap.put("requestUrl", cTHTTPMetricModel.url);
        }
        hashMap.put("method", cTHTTPMetricModel.method);
        // An empty or null status code is sent as "Unknown".
        if (!TextUtils.isEmpty(cTHTTPMetricModel.statusCode)) {
            hashMap.put("statusCode", cTHTTPMetricModel.statusCode);
        } else {
            hashMap.put("statusCode", "Unknown");
        }
        long j = cTHTTPMetricModel.requestLen;
        // -1 marks an unknown length, and the key is then left out.
        if (j != -1) {
            hashMap.put("reqLength", String.valueOf(j));
        }

        long j2 = cTHTTPMetricModel.responseLen;
        if (j2 != -1) {
            hashMap.put("respLength", String.valueOf(j2));
        }
        Map<String, String> map2 = cTHTTPMetricModel.headers;
        if (map2 != null) {
            // The header values are copied under their own names, except x-service-call, which
            // becomes gatewayTime. isSOA is added as "true" only when at least one of the three is
            // non-empty; otherwise the key is absent.
            String str2 = map2.get("CLOGGING_TRACE_ID");
            String str3 = cTHTTPMetricModel.headers.get("RootMessageId");
            String str4 = cTHTTPMetricModel.headers.get("x-service-call");
            if (str2 != null) {
                hashMap.put("CLOGGING_TRACE_ID", str2);
            }
            if (str3 != null) {
                hashMap.put("RootMessageId", str3);
            }
            if (str4 != null) {
                hashMap.put("gatewayTime", str4);
            }
            if (!StringUtil.emptyOrNull(str2) || !StringUtil.emptyOrNull(str3) || !StringUtil.emptyOrNull(str4)) {
                hashMap.put("isSOA", "true");
            }
        }
        if (!TextUtils.isEmpty(cTHTTPMetricModel.errorReason)) {
            hashMap.put("errorReason", cTHTTPMetricModel.errorReason);
        }
        if (!TextUtils.isEmpty(cTHTTPMetricModel.errorCode)) {
            hashMap.put("errorCode", cTHTTPMetricModel.errorCode);
        }
        if (!TextUtils.isEmpty(cTHTTPMetricModel.fromCode)) {
            hashMap.put("log_from", cTHTTPMetricModel.fromCode.toLowerCase());
        }
        hashMap.put("useSotp", cTHTTPMetricModel.useSOTP ? "1" : "0");
        hashMap.put("isAppOnForeground", DeviceUtil.isAppOnForeground() ? "1" : "0");

        // Always empty here; extInfo, merged below, can supply real values because it is applied
        // later.
        hashMap.put("serviceCode", "");
        hashMap.put("operation", "");
        // Request duration in seconds
        double currentTimeMillis = (double) (((float) (System.currentTimeMillis() - cTHTTPMetricModel.startTimestamp)) / 1000.0f);
        hashMap.put("appOnForeground", FoundationContextHolder.isAppOnForeground() ? "1" : "0");
        Map<String, String> map3 = cTHTTPMetricModel.extInfo;
        if (map3 != null) {
            // Applied last, so extInfo keys overwrite any field set above, including requestUrl
            // and statusCode.
            hashMap.putAll(map3);
        }
        // The outcome picks the metric name, o_http_success or o_http_fail, and both carry the
        // same duration and fields.
        if (cTHTTPMetricModel.success) {
            trackMonitor("o_http_success", currentTimeMillis, hashMap);
            if (LogUtil.xlgEnabled()) {
                LogUtil.d("HTTPRequest->success  url:" + cTHTTPMetricModel.url);
            }
        } else {
            trackMonitor("o_http_fail", currentTimeMillis, hashMap);
            if (LogUtil.xlgEnabled()) {
                LogUtil.d("HTTPRequest->error:" + cTHTTPMetricModel.errorReason + " url:" + cTHTTPMetricModel.url);
            }
        }
        AppMethodBeat.o(1738);
    }


    public static void traceHttpRequest(RequestModel requestModel, ResponseModel responseModel, String str) {
        AppMethodBeat.i(1735);
        if (PatchProxy.proxy(new Object[]{requestModel, responseModel, str}, null, changeQuickRedirect, true, 20660, new Class[]{RequestModel.class, ResponseModel.class, String.class}).isSupported) {
            AppMethodBeat.o(1735);
            return;
        }
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("requestUrl", requestModel.getUrl());
            hashMap.put("networkInfo", DeviceInfoUtil2.getNetworkType(FoundationContextHolder.context));
            hashMap.put("method", "POST");
            if (requestModel.getHeaders() != null && requestModel.getHeaders().containsKey("uuid")) {
                hashMap.put("requestUUID", requestModel.getHeaders().get("uuid"));
            }
            if (responseModel != null) {
                // A code of 0 or less, or a null response, is reported as "unknown_status_code".
                if (responseModel.getCode() > 0) {
                    hashMap.put("statusCode", "" + responseModel.getCode());
                } else {
                    hashMap.put("statusCode", "unknown_status_code");
                }
                if (requestModel.getUrl().toLowerCase().contains("pay")) {
                    hashMap.put("responseInfo", new Gson().toJson((Object) responseModel));
                }
            } else {
                hashMap.put("statusCode", "unknown_status_code");
            }
            if (!StringUtil2.isEmptyString(str)) {
                hashMap.put("error_reason", str);
            }
            System.currentTimeMillis();
            long curTime = requestModel.getCurTime();
            // Lengths are character counts of the Gson JSON text, not bytes on the wire. The
            // response length stays -1 when there is no response, and traceHttpMetric then omits
            // respLength.
            long length = (long) new Gson().toJson((Object) requestModel).length();
            long j = -1;
            if (responseModel != null) {
                j = (long) new Gson().toJson((Object) responseModel).length();
            }
            // Only a code of exactly 200 takes the success path; for example, 204 is built as a
            // failure. Any exception in this block ends the method without a trace.
            CTHTTPMetricModel cTHTTPMetricModel = responseModel != null && responseModel.getCode() == 200 ?
                    CTHTTPMetricModel.success(requestModel.getUrl(), "POST", responseModel.getHeaders(), (String) hashMap.get("statusCode"), j, length, false, curTime) :
                    CTHTTPMetricModel.fail(requestModel.getUrl(), "POST", requestModel.getHeaders(), (String) hashMap.get("statusCode"), length, j, "-1", str, false, curTime);
            traceHttpMetric(cTHTTPMetricModel);
        } catch (Exception e) {
        }
        AppMethodBeat.o(1735);
    }

    public static void sendDeltaMetrics() {
        AppMethodBeat.i(1700);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20625, new Class[0]).isSupported) {
            AppMethodBeat.o(1700);
            return;
        }
        // Sends the current cumulative counts under the names that initDeltaMetrics set; the
        // method is public, so it can be called again later.
        long rxBytes = getRxBytes();
        long txBytes = getTxBytes();
        UBTMobileAgent.getInstance().sendDeltaMetric("fx.ubt.mobile.pv.receivedBytes", rxBytes, null);
        UBTMobileAgent.getInstance().sendDeltaMetric("fx.ubt.mobile.pv.sentBytes", txBytes, null);
        AppMethodBeat.o(1700);
    }


    public static void preInit(Context context) {
        AppMethodBeat.i(1699);
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 20624, new Class[]{Context.class}).isSupported) {
            AppMethodBeat.o(1699);
        } else {
            // The one setup step here that needs only a Context; it forwards to the agent's
            // pre_init.
            UBTMobileAgent.getInstance().pre_init(context);
            AppMethodBeat.o(1699);
        }
    }


    @Keep
    public static void logDevTrace(String str, @Nullable String str2) {
        AppMethodBeat.i(1753);
        if (PatchProxy.proxy(new Object[]{str, str2}, null, changeQuickRedirect, true, 20678, new Class[]{String.class, String.class}).isSupported) {
            AppMethodBeat.o(1753);
            return;
        }
        HashMap hashMap = new HashMap();
        // The single value goes under trace_value and is stored even when it is null.
        hashMap.put("trace_value", str2);
        UBTMobileAgent.getInstance().debugTrace(str, hashMap, null);
        AppMethodBeat.o(1753);
    }



    @Keep
    public static void logDevTrace(String str, @Nullable Map<String, ?> map) {
        AppMethodBeat.i(1752);
        if (PatchProxy.proxy(new Object[]{str, map}, null, changeQuickRedirect, true, 20677, new Class[]{String.class, Map.class}).isSupported) {
            AppMethodBeat.o(1752);
            return;
        }
        // The map is copied, and a null map is sent as an empty map.
        UBTMobileAgent.getInstance().debugTrace(str, copyToLinkedMap(map), null);
        AppMethodBeat.o(1752);
    }



    public static void debugTraceRaw(String str, Map<String, ?> map) {
        AppMethodBeat.i(1751);
        if (PatchProxy.proxy(new Object[]{str, map}, null, changeQuickRedirect, true, 20676, new Class[]{String.class, Map.class}).isSupported) {
            AppMethodBeat.o(1751);
            return;
        }
        // The map is sent as given, with no copy. The click, action and log helpers below all pass
        // through here.
        UBTMobileAgent.getInstance().debugTrace(str, map, null);
        AppMethodBeat.o(1751);
    }



    public static void traceClick(String str, String str2) {
        AppMethodBeat.i(1739);
        if (PatchProxy.proxy(new Object[]{str, str2}, null, changeQuickRedirect, true, 20664, new Class[]{String.class, String.class}).isSupported) {
            AppMethodBeat.o(1739);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("ClickKey", str);
        hashMap.put("ClickValue", str2);
        // Sent under TrainPalEventKeys.exceptionKey, with ClickKey and ClickValue as plain
        // strings.
        debugTraceRaw(TrainPalEventKeys.exceptionKey, copyToLinkedMap(hashMap));
        AppMethodBeat.o(1739);
    }



    public static void traceClickMap(String str, Map<String, ?> map) {
        AppMethodBeat.i(1740);
        if (PatchProxy.proxy(new Object[]{str, map}, null, changeQuickRedirect, true, 20665, new Class[]{String.class, Map.class}).isSupported) {
            AppMethodBeat.o(1740);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("ClickKey", str);
        com.alibaba.fastjson.JSONObject jSONObject = new com.alibaba.fastjson.JSONObject();
        // The entries are serialized by fastjson into one string, so ClickValue for {a=1} is the
        // text {"a":1}; the result goes under exceptionKey.
        for (Map.Entry<String, ?> next : map.entrySet()) {
            jSONObject.put(next.getKey(), next.getValue());
        }
        hashMap.put("ClickValue", jSONObject.toJSONString());
        debugTraceRaw(TrainPalEventKeys.exceptionKey, copyToLinkedMap(hashMap));
        AppMethodBeat.o(1740);
    }



    public static void traceClickKey(String str) {
        AppMethodBeat.i(1742);
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 20667, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1742);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("ClickKey", str);
        hashMap.put("ClickValue", "");
        // Sent under navigatorKey with an empty ClickValue.
        debugTraceRaw(TrainPalEventKeys.navigatorKey, copyToLinkedMap(hashMap));
        AppMethodBeat.o(1742);
    }



    public static void traceClickValue(String str, String str2) {
        AppMethodBeat.i(1743);
        if (PatchProxy.proxy(new Object[]{str, str2}, null, changeQuickRedirect, true, 20668, new Class[]{String.class, String.class}).isSupported) {
            AppMethodBeat.o(1743);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("ClickKey", str);
        hashMap.put("ClickValue", str2);
        // Same shape as traceClick but under navigatorKey.
        debugTraceRaw(TrainPalEventKeys.navigatorKey, copyToLinkedMap(hashMap));
        AppMethodBeat.o(1743);
    }



    public static void traceClickJson(String str, Map<String, ?> map) {
        AppMethodBeat.i(1744);
        if (PatchProxy.proxy(new Object[]{str, map}, null, changeQuickRedirect, true, 20669, new Class[]{String.class, Map.class}).isSupported) {
            AppMethodBeat.o(1744);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("ClickKey", str);
        com.alibaba.fastjson.JSONObject jSONObject = new com.alibaba.fastjson.JSONObject();
        // Same serialization as traceClickMap, but sent under navigatorKey.
        for (Map.Entry<String, ?> next : map.entrySet()) {
            jSONObject.put(next.getKey(), next.getValue());
        }
        hashMap.put("ClickValue", jSONObject.toJSONString());
        debugTraceRaw(TrainPalEventKeys.navigatorKey, copyToLinkedMap(hashMap));
        AppMethodBeat.o(1744);
    }


    /**
     * After a sign-in: the global vars carry the login state, so they are built again, then the
     * sign-in is traced as an action.
     */
    public static void trackLogin(Context context) {
        // The refresh runs before the action, so the agent already holds the updated isLogin and
        // UID values.
        refreshGlobalVars(context);
        traceAction("login", "success");
    }

    /**
     * After a sign-out: the global vars lose the login state, so they are built again, then the
     * sign-out is traced as an action.
     */
    public static void logoutTrace(Context context) {
        refreshGlobalVars(context);
        traceAction("logout", "success");
    }

    /**
     * After a search has opened its list page: the global vars are built again, then the search
     * is traced as an action whose value holds the origin ("from") and destination ("to") codes.
     */
    public static void trackSearch(Context context, String originCode, String destinationCode) {
        refreshGlobalVars(context);
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        values.put("from", originCode);
        values.put("to", destinationCode);
        // This reaches the agent as ClickKey "search" with a ClickValue such as
        // {"from":"A","to":"B"}, under clickKey.
        traceActionJson("search", values);
    }

    /** A plain log line: key and text go under the log key, as ClickKey and ClickValue. */
    public static void logTrace(String key, String value) {
        traceException(key, value);
    }

    /** A user trace with the given fields; the map is copied, and null becomes an empty map. */
    public static void logTrace(String key, @Nullable Map<String, ?> map) {
        // Goes straight to the agent, so the toast check in trace does not run for these calls.
        UBTMobileAgent.getInstance().trace(key, map != null ? new LinkedHashMap<String, Object>(map) : new LinkedHashMap<String, Object>());
    }

    /** An error line: key and message go under the log key, as ClickKey and ClickValue. */
    public static void logError(String key, String message) {
        traceException(key, message);
    }

    public static void traceAction(String str, String str2) {
        AppMethodBeat.i(1748);
        if (PatchProxy.proxy(new Object[]{str, str2}, null, changeQuickRedirect, true, 20673, new Class[]{String.class, String.class}).isSupported) {
            AppMethodBeat.o(1748);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("ClickKey", str);
        hashMap.put("ClickValue", str2);
        // Sent under TrainPalEventKeys.clickKey, which is the key that trackLogin, logoutTrace and
        // trackSearch also end up under.
        debugTraceRaw(TrainPalEventKeys.clickKey, copyToLinkedMap(hashMap));
        AppMethodBeat.o(1748);
    }



    @Keep
    public static void sendPrivateDevTrace(String str, @Nullable Map<String, String> map) {
        AppMethodBeat.i(1754);
        if (PatchProxy.proxy(new Object[]{str, map}, null, changeQuickRedirect, true, 20679, new Class[]{String.class, Map.class}).isSupported) {
            AppMethodBeat.o(1754);
            return;
        }
        HashMap hashMap = new HashMap();
        // The option map carries "$.event.option.gdpr" set to "1" as the third debugTrace
        // argument. The data map is copied, and a null one is sent as empty.
        hashMap.put("$.event.option.gdpr", "1");
        UBTMobileAgent.getInstance().debugTrace(str, copyToLinkedMap(map), hashMap);
        AppMethodBeat.o(1754);
    }


    public static void traceActionJson(String str, Map<String, ?> map) {
        AppMethodBeat.i(1749);
        if (PatchProxy.proxy(new Object[]{str, map}, null, changeQuickRedirect, true, 20674, new Class[]{String.class, Map.class}).isSupported) {
            AppMethodBeat.o(1749);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("ClickKey", str);
        com.alibaba.fastjson.JSONObject jSONObject = new com.alibaba.fastjson.JSONObject();
        // fastjson serializes the map into one ClickValue string, which is sent under clickKey.
        for (Map.Entry<String, ?> next : map.entrySet()) {
            jSONObject.put(next.getKey(), next.getValue());
        }
        hashMap.put("ClickValue", jSONObject.toJSONString());
        debugTraceRaw(TrainPalEventKeys.clickKey, copyToLinkedMap(hashMap));
        AppMethodBeat.o(1749);
    }



    public static void traceException(String str, String str2) {
        AppMethodBeat.i(1745);
        if (PatchProxy.proxy(new Object[]{str, str2}, null, changeQuickRedirect, true, 20670, new Class[]{String.class, String.class}).isSupported) {
            AppMethodBeat.o(1745);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("ClickKey", str);
        hashMap.put("ClickValue", str2);
        // Sent under logKey, which is also the key logTrace(String, String) and logError use.
        debugTraceRaw(TrainPalEventKeys.logKey, copyToLinkedMap(hashMap));
        AppMethodBeat.o(1745);
    }



    public static void traceMethodCall(String str, String str2, String str3) {
        AppMethodBeat.i(1746);
        if (PatchProxy.proxy(new Object[]{str, str2, str3}, null, changeQuickRedirect, true, 20671, new Class[]{String.class, String.class, String.class}).isSupported) {
            AppMethodBeat.o(1746);
            return;
        }
        HashMap hashMap = new HashMap();
        // Unlike the other helpers, it uses Key, Method and Value rather than ClickKey and
        // ClickValue, under the same logKey.
        hashMap.put("Key", str);
        hashMap.put("Method", str2);
        hashMap.put("Value", str3);
        debugTraceRaw(TrainPalEventKeys.logKey, copyToLinkedMap(hashMap));
        AppMethodBeat.o(1746);
    }


    public static void trackMonitor(String str, Number number, @Nullable Map<String, String> map) {
        AppMethodBeat.i(1726);
        if (PatchProxy.proxy(new Object[]{str, number, map}, null, changeQuickRedirect, true, 20651, new Class[]{String.class, Number.class, Map.class}).isSupported) {
            AppMethodBeat.o(1726);
            return;
        }
        // Takes any Number; traceHttpMetric passes a duration in seconds as a double.
        UBTMobileAgent.getInstance().trackMonitor(str, number, map);
        AppMethodBeat.o(1726);
    }


    public static void startPage(String str) {
        AppMethodBeat.i(1713);
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 20638, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(1713);
            return;
        }
        HashMap hashMap = new HashMap();
        // c_event_time is the only property sent for the page.
        hashMap.put("c_event_time", currentTimestamp());
        UBTMobileAgent.getInstance().startPageView(str, hashMap);
        AppMethodBeat.o(1713);
    }


    public static void startPageWithName(String str, String str2, String str3) {
        AppMethodBeat.i(1711);
        if (PatchProxy.proxy(new Object[]{str, str2, str3}, null, changeQuickRedirect, true, 20636, new Class[]{String.class, String.class, String.class}).isSupported) {
            AppMethodBeat.o(1711);
            return;
        }
        HashMap hashMap = new HashMap();
        if (!TextUtils.isEmpty(str2)) {
            // The screen name is added only when it is non-empty. PVSpecify goes in a separate
            // second map and is put there even when it is null.
            hashMap.put("c_screen_name", str2);
        }
        hashMap.put("c_event_time", currentTimestamp());
        HashMap hashMap2 = new HashMap();
        hashMap2.put("PVSpecify", str3);
        UBTMobileAgent.getInstance().startPageView(str, hashMap, hashMap2);
        AppMethodBeat.o(1711);
    }



    public static void traceExInfo(String str, String str2, String... strArr) {
        AppMethodBeat.i(1737);
        if (PatchProxy.proxy(new Object[]{str, str2, strArr}, null, changeQuickRedirect, true, 20662, new Class[]{String.class, String.class, String[].class}).isSupported) {
            AppMethodBeat.o(1737);
            return;
        }
        try {
            HashMap hashMap = new HashMap();
            if (strArr != null) {
                // One to five extras map to Exinfo1 through ExinfoN in order. Zero extras, or more
                // than five, add none of them.
                if (strArr.length == 1) {
                    hashMap.put("Exinfo1", strArr[0]);
                } else if (strArr.length == 2) {
                    hashMap.put("Exinfo1", strArr[0]);
                    hashMap.put("Exinfo2", strArr[1]);
                } else if (strArr.length == 3) {
                    hashMap.put("Exinfo1", strArr[0]);
                    hashMap.put("Exinfo2", strArr[1]);
                    hashMap.put("Exinfo3", strArr[2]);
                } else if (strArr.length == 4) {
                    hashMap.put("Exinfo1", strArr[0]);
                    hashMap.put("Exinfo2", strArr[1]);
                    hashMap.put("Exinfo3", strArr[2]);
                    hashMap.put("Exinfo4", strArr[3]);
                } else if (strArr.length == 5) {
                    hashMap.put("Exinfo1", strArr[0]);
                    hashMap.put("Exinfo2", strArr[1]);
                    hashMap.put("Exinfo3", strArr[2]);
                    hashMap.put("Exinfo4", strArr[3]);
                    hashMap.put("Exinfo5", strArr[4]);
                }
            }
            hashMap.put("PageName", str);
            // The trace name is "D_TP_" plus the page, with "_" and the suffix added when one is
            // given. Runs of whitespace then become "_". For example, page "Home Page" with suffix
            // "btn" gives "D_TP_Home_Page_btn", while PageName keeps the original spacing.
            if (StringUtil2.isEmptyString(str2)) {
                str2 = "D_TP_" + str;
            } else {
                str2 = "D_TP_" + str + "_" + str2;
            }
            // Any exception while building or sending is dropped, so nothing is traced for that
            // call.
            debugTrace(str2.replaceAll("\\s+", "_"), hashMap);
        } catch (Exception e) {
        }
        AppMethodBeat.o(1737);
    }
}
