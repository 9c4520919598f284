/*
 * Measures cold-start timing and tracks whether each launch completes, reporting both as metrics
 * through UBTLogUtil and LogUtil. Launch code feeds timestamps in order through
 * setApplicationTimeInfo, onSplashCreate, setSplashEnd and onHomeCreate. recordBootTimeV2 then
 * turns those static fields and the extra and dev log maps into one report, which is sent on a
 * background thread. Separately, initBootSuccessInfo stores the launch time in key-value storage;
 * if a later launch finds it still present, the earlier launch is treated as a failed boot and
 * added to a persisted error list. checkBootSuccessInfo, adPhasePass and logBootSuccess emit the
 * one-time success result, and setupBootInstallStatus with updateBoostInstallStatus flag fresh
 * installs and new packages by comparing a saved build key.
 */
package ctrip.android.basebusiness.utils;

import android.app.ApplicationExitInfo;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.AppInfoUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import app.tracking.UbtReporter;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppBootUtil {
    /**
     * Checked by PatchProxy.proxy at the start of most methods; when the proxy reports
     * isSupported, the method returns early, or returns the proxy's result, without running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from setApplicationTimeInfo's first argument and reported as the Application cost in
     * milliseconds; it stays -1 until then.
     */
    private static long applicationCostTs = -1;
    /**
     * Baseline for the splash timings; onSplashCreate ignores it while it is not positive.
     */
    private static long applicationStartTs = -1;
    /**
     * Starts equal to applicationStartTs and moves to the splash end time in setSplashEnd; the
     * home timings are measured from it.
     */
    private static long splashEndTs = -1;
    /**
     * Offsets in milliseconds that getBootForegroundTime subtracts; each stays 0 when its ordering
     * check fails.
     */
    private static long splashCreateTs = 0;
    private static long homeCreateTs = 0;
    public static long splashCostTs;
    public static long homeCostTs;
    private static Map<String, String> timeLogs = new HashMap<>();
    /**
     * Entries added through addExtraLog are copied into the top level of the boot report and can
     * override keys set there, such as appGotoBackground, or supply splashAD.
     */
    private static Map<String, String> extraLogs = new HashMap<>();;
    /**
     * Dev entries go into the report under devInfo; both this map and extraLogs stop accepting
     * entries once v2_record is true.
     */
    private static Map<String, String> devLogs = new HashMap<>();
    public static boolean record = false;
    /**
     * Set by the first recordBootTimeV2 call; after that, later calls, addDevLog and addExtraLog
     * do nothing, and isBootComplete returns true.
     */
    public static boolean v2_record = false;
    /**
     * Makes setupBootInstallStatus run only once per process.
     */
    public static boolean recordForBoostStatus = false;
    /**
     * Permission-handling durations subtracted from the reported times; sHomePermissionTime is
     * treated as 0 when it is not positive.
     */
    public static long sHandlePermissionTime = 0;
    public static long sHomePermissionTime = 0;
    public static String currentBundleKey;
    public static boolean isNewInstall;
    public static boolean isFirstBootForThisPackage;

    /**
     * Optional array attached to the Application entry of bootDetails, but only when it is
     * non-null.
     */
    private static JSONArray taskDetails = null;

    /**
     * Parameters stored by checkBootSuccessInfo while it waits for the ad result, so that
     * adPhasePass can log success earlier.
     */
    private static Map<String, String> pendingBootInfo = null;

    /**
     * Guards logBootSuccess so that only the first call per process emits o_app_boot_succ.
     */
    private static boolean bootSuccessLogged = false;

    /**
     * Logs success with the pending parameters as soon as the ad phase is over. Before
     * checkBootSuccessInfo has stored them it does nothing, and after a result has been logged
     * logBootSuccess returns at once.
     */
    public static void adPhasePass() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34753, new Class[0])
                .isSupported) {
            return;
        }
        if (pendingBootInfo == null) {
            return;
        }
        logBootSuccess(true, pendingBootInfo);
    }

    public static void addDevLog(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, null, changeQuickRedirect, true, 34733,
                new Class[]{String.class, String.class}).isSupported) {
            return;
        }

        if (v2_record) {
            return;
        }
        devLogs.put(key, value);
    }

    public static void addExtraLog(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, null, changeQuickRedirect, true, 34734,
                new Class[]{String.class, String.class}).isSupported) {
            return;
        }

        if (v2_record) {
            return;
        }
        extraLogs.put(key, value);
    }


    /**
     * Decides the boot-success result from how long home took (checkTime) relative to a wait
     * window (delay); realCheckTime is reported in seconds, e.g. 2500 becomes "2.5". If home came
     * after the window, failure is logged at once with source home; otherwise the result depends
     * on callback, which must be non-null on that path.
     */
    public static void checkBootSuccessInfo(final long checkTime, long delay,
                                     final BootSuccessCallback callback) {
        if (PatchProxy.proxy(new Object[]{checkTime, delay, callback}, null, changeQuickRedirect,
                true, 34752, new Class[]{long.class, long.class, BootSuccessCallback.class})
                .isSupported) {
            return;
        }
        final Map<String, String> params = new HashMap<>();
        if (checkTime > delay) {
            params.put("realCheckTime", String.valueOf(checkTime / 1000f));
            params.put("source", "home");
            logBootSuccess(false, params);
        } else {
            if (callback.isAdHasResult()) {
                params.put("realCheckTime", String.valueOf(checkTime / 1000f));
                logBootSuccess(true, params);
            } else {
                params.put("realCheckTime", String.valueOf(delay / 1000f));
                pendingBootInfo = params;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34758,
                                new Class[0]).isSupported) {
                            return;
                        }
                        if (callback.isAdHasResult()) {
                            logBootSuccess(true, params);
                        } else {
                            // Blames whichever side used more of the window: with checkTime 2000
                            // and delay 3000 the wait was 1000, and 2000 > 1000 gives home; with
                            // checkTime 1000 the wait was 2000, so source is ad.
                            if (checkTime > (delay - checkTime)) {
                                params.put("source", "home");
                            } else {
                                params.put("source", "ad");
                            }
                            logBootSuccess(false, params);
                        }
                    }
                }, delay - checkTime);
            }
        }
    }

    /**
     * Appends one entry for the previous launch to the list persisted under bootErrorInfo, reports
     * the whole list and its length as o_boot_fatal_error, and returns that length. detail and
     * aliveTime go only into the reported params, not into the stored entry.
     */
    private static long recordFatalError(long eventTime, String source, String reason, String detail,
                                 String aliveTime) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{eventTime, source, reason, detail, aliveTime}, null,
                changeQuickRedirect, true, 34748,
                new Class[]{long.class, String.class, String.class, String.class, String.class});
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        String jsonContent =
                CTKVStorage.getInstance().getString("AppBootUtil", "bootErrorInfo", "");
        String phaseValue =
                CTKVStorage.getInstance().getString("AppBootUtil", "phase", "");
        JSONArray jsonArray = new JSONArray();
        // A blank or unparsable stored value starts a new list instead of failing.
        if (StringUtil.isBlank(jsonContent)) {
            jsonArray = new JSONArray();
        } else {
            try {
                jsonArray = new JSONArray(jsonContent);
            } catch (JSONException e) {
                jsonArray = new JSONArray();
            }
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("time", eventTime);
            jsonObject.put("source", source);
            jsonObject.put("reason", reason);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
        }
        // The list is written back even if building the new entry threw, so the existing history
        // is kept.
        String result = jsonArray.toString();
        CTKVStorage.getInstance().setString("AppBootUtil", "bootErrorInfo", result);
        Map<String, String> params = new HashMap<>();
        long errorCount = jsonArray.length();
        params.put("errors", result);
        params.put("source", source);
        params.put("detail", detail);
        params.put("phase", phaseValue);
        params.put("aliveTime", aliveTime);
        UBTLogUtil.logMetric("o_boot_fatal_error", errorCount, params);
        LogUtil.obj("o_boot_fatal_error", "msg", params);
        // Caps the stored history: a 99-entry list grows to 100 here, is reported, then removed,
        // while the returned count is still 100.
        if (errorCount >= 100) {
            clearBootErrorInfo();
        }
        return errorCount;
    }

    /**
     * Removes the persisted failure list; this runs after a boot result is logged and when the
     * list reaches 100 entries.
     */
    private static void clearBootErrorInfo() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34750, new Class[0])
                .isSupported) {
            return;
        }
        CTKVStorage.getInstance().remove("AppBootUtil", "bootErrorInfo");
    }

    /**
     * Checks whether the previous launch ended before its boot report. lastBootTime is stored at
     * the end of this method and reportBootTime clears the CTBootMonitor domain, so a positive
     * value here means the earlier launch never got that far. The old values must be read before
     * this launch's foreground flag and time overwrite them.
     */
    public static void initBootSuccessInfo(long eventTime) {
        if (PatchProxy.proxy(new Object[]{eventTime}, null, changeQuickRedirect, true, 34747,
                new Class[]{long.class}).isSupported) {
            return;
        }
        long lastTime =
                CTKVStorage.getInstance().getLong("CTBootMonitor", "lastBootTime", 0);
        if (lastTime > 0) {
            Map<String, String> map = new HashMap<>();
            String currentUseTime = "";
            String exitDetail = "";
            String reason = "";
            String source;
            // Exit details are read only on Android 11 and later; below that reason stays empty
            // and source becomes default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ApplicationExitInfo exitInfo = AppInfoUtil.getLastExitInfo();
                if (exitInfo != null) {
                    exitDetail = exitInfo.toString();
                    // Time alive of the previous launch in seconds; an exit timestamp 120000 ms
                    // after lastTime gives "120.0".
                    currentUseTime = String.valueOf((exitInfo.getTimestamp() - lastTime) / 1000f);
                }
                reason = AppInfoUtil.getExitReason(exitInfo);
            }

            long errorCount;
            // Read before setBootIsFromUser below overwrites it; a missing value counts as true.
            boolean fromUser =
                    CTKVStorage.getInstance().getBoolean("CTBootMonitor", "fromUser", true);
            map.put("fromUser", String.valueOf(fromUser));

            if ("crash".equals(reason)) {
                source = "crash";
            } else if ("user_kill".equals(reason)) {
                source = "user_kill";
            } else {
                source = "default";
            }
            // Only launches started in the foreground count as fatal errors; background starts are
            // still reported with value 0 but add no error entry.
            if (fromUser) {
                errorCount =
                        recordFatalError(lastTime, source, reason, exitDetail, currentUseTime);
                map.put("errorCount", String.valueOf(errorCount));
            }
            map.put("source", source);
            map.put("currentUseTime", currentUseTime);
            UBTLogUtil.logMetric("o_app_boot_succ", 0, map);
            LogUtil.obj("o_app_boot_succ", "value " + 0, map);
        }
        // Stores whether this start happened in the foreground.
        if (AppInfoUtil.isAppBootForeground(FoundationContextHolder.context)) {
            setBootIsFromUser(true);
        } else {
            setBootIsFromUser(false);
        }
        // Written last, so the next launch can tell whether this one reached its boot report.
        CTKVStorage.getInstance().setLong("CTBootMonitor", "lastBootTime",
                eventTime);
    }

    /**
     * Persists the flag that the next initBootSuccessInfo reads to decide whether the launch that
     * set it counts as a fatal error.
     */
    public static void setBootIsFromUser(boolean fromUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(fromUser ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 34751, new Class[]{boolean.class}).isSupported) {
            return;
        }
        CTKVStorage.getInstance().setBoolean("CTBootMonitor", "fromUser",
                fromUser);
    }

    /**
     * recordFatalError reports the stored phase with each failure; onSplashCreate and onHomeCreate
     * set it to Splash and Home.
     */
    public static void setBootPhase(String newPhase) {
        if (PatchProxy.proxy(new Object[]{newPhase}, null, changeQuickRedirect, true, 34749,
                new Class[]{String.class}).isSupported) {
            return;
        }
        CTKVStorage.getInstance().setString("AppBootUtil", "phase", newPhase);
    }

    /**
     * Reads the CTRIP_BUILD_TIMESTAMP meta-data entry of the application as the build key. Any
     * exception, including absent meta-data, yields an empty string.
     */
    private static String getBundleKey(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect,
                true, 34737, new Class[]{Context.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String buildTimestamp = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            buildTimestamp = bundle.getString("CTRIP_BUILD_TIMESTAMP", "");

            if (TextUtils.isEmpty(buildTimestamp)) {
                LogUtil.e("bundleKey", "bundleKey is empty");
            }
        } catch (Exception e) {
        }
        return buildTimestamp;
    }

    /**
     * A missing last_bundle_key marks a fresh install. A saved key that differs from the current
     * one, ignoring case, marks the first launch of this package, so a fresh install also counts
     * as a first launch unless the current key is empty.
     */
    public static void setupBootInstallStatus(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 34735,
                new Class[]{Context.class}).isSupported) {
            return;
        }
        if (recordForBoostStatus) {
            return;
        }
        recordForBoostStatus = true;
        SharedPreferences sharedPreferences = context.getSharedPreferences("bundlecore_configs",
                Context.MODE_PRIVATE);
        String savedBundleKey = sharedPreferences.getString("last_bundle_key", "");
        currentBundleKey = getBundleKey(context);

        if (!sharedPreferences.contains("last_bundle_key")) {
            isNewInstall = true;
        }

        if (!StringUtil.equalsIgnoreCase(currentBundleKey, savedBundleKey)) {
            isFirstBootForThisPackage = true;
        }
    }

    /**
     * Saves the key found by setupBootInstallStatus so the next launch compares against it. Call
     * it after setup, because currentBundleKey is assigned only there; commit writes
     * synchronously.
     */
    public static void updateBoostInstallStatus(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 34736,
                new Class[]{Context.class}).isSupported) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("bundlecore_configs",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("last_bundle_key", currentBundleKey);
        edit.commit();
    }


    public static void setTaskDetails(JSONArray details) {
        taskDetails = details;
    }

    /**
     * startOSTime is kept as the Application cost. applicationStartOSTime becomes both the splash
     * baseline and the initial splash end, so the home timings still have a base if setSplashEnd
     * never runs.
     */
    public static void setApplicationTimeInfo(long startOSTime, long applicationStartOSTime) {
        if (PatchProxy.proxy(new Object[]{startOSTime, applicationStartOSTime}, null,
                changeQuickRedirect, true, 34738, new Class[]{long.class, long.class})
                .isSupported) {
            return;
        }
        LogUtil.d("o_app_boot_succ", "setApplicationTimeInfo");
        applicationCostTs = startOSTime;
        applicationStartTs = applicationStartOSTime;
        splashEndTs = applicationStartOSTime;
    }

    /**
     * 记录开屏结束时间，并计算开屏耗时
     */
    public static void setSplashEnd(long osTsp) {
        // Example: start 1000, end 4000 and permission time 500 give a splash cost of 2500.
        splashCostTs = osTsp - applicationStartTs - sHandlePermissionTime;
        splashEndTs = osTsp;
    }

    public static void onSplashCreate(long osTime) {
        if (PatchProxy.proxy(new Object[]{osTime}, null, changeQuickRedirect, true, 34739,
                new Class[]{long.class}).isSupported) {
            return;
        }
        LogUtil.d("o_app_boot_succ", "onSplashCreate");
        // Set only when the splash follows a known application start; otherwise splashCreateTs
        // keeps its previous value.
        if (osTime > applicationStartTs && applicationStartTs > 0) {
            splashCreateTs = osTime - applicationStartTs;
        }

        setBootPhase("Splash");
    }

    public static void onHomeCreate(long osTime) {
        if (PatchProxy.proxy(new Object[]{osTime}, null, changeQuickRedirect, true, 34740,
                new Class[]{long.class}).isSupported) {
            return;
        }
        LogUtil.d("o_app_boot_succ", "onHomeCreate");
        // Same guard, applied against splashEndTs.
        if (osTime > splashEndTs && splashEndTs > 0) {
            homeCreateTs = osTime - splashEndTs;
        }

        setBootPhase("Home");
    }

    /**
     * Builds and sends the cold-start report once per process. The durations subtract
     * permission-dialog time, with the home permission time clamped to 0 when it is not positive.
     */
    public static void recordBootTimeV2(FromType fromType, long osTime, boolean isUpgrade) {
        if (PatchProxy.proxy(new Object[]{fromType, osTime, new Byte(isUpgrade ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 34741,
                new Class[]{FromType.class, long.class, boolean.class}).isSupported) {
            return;
        }
        if (v2_record) {
            return;
        }
        v2_record = true;
        long homePermissionTime = sHomePermissionTime;
        if (sHomePermissionTime <= 0) {
            homePermissionTime = 0;
        }
        /// 总的冷启动耗时 = osTime - splash dispatchOnHandlePermission  -
        /// 首页 dispatchOnHandlePermission
        long appBoot = osTime - sHandlePermissionTime - homePermissionTime;

        long currentTimeMillis = System.currentTimeMillis();
        // Uses the current clock rather than osTime, so these values run from applicationStartTs
        // and splashEndTs up to now.
        long splashTs = currentTimeMillis - applicationStartTs - sHandlePermissionTime - homePermissionTime;
        homeCostTs = currentTimeMillis - splashEndTs - homePermissionTime;
        // Same formula as homeCostTs; this local is reported as homeCostTs, and the static field
        // is reported as homeCostTsOld.
        long currentHomeCostTs =
                currentTimeMillis - splashEndTs - homePermissionTime;

        Map<String, Object> map = new HashMap<>();
        map.put("type", fromType.name());
        // Only a fallback; an entry from addExtraLog is copied in by putAll below and wins.
        if (!extraLogs.containsKey("appGotoBackground")) {
            String one = FoundationContextHolder.isAppOnForeground() ? "0" : "1";
            map.put("appGotoBackground", one);
        }

        map.put("upgradeInstall", isUpgrade ? "1" : "0");
        map.put("freshInstall", isNewInstall ? "1" : "0");
        // 1 for a fresh install, 2 for an upgrade, 3 for a plain restart; a fresh install wins
        // even when isUpgrade is true.
        map.put("rebootStyle",
                (isNewInstall ? "1" : (isUpgrade ? "2" : "3")));
        map.put("fontSize", String.valueOf(getFontScale()));

        map.put("bootDetails", buildBootDetails());
        map.put("applicationCostTs", String.valueOf(applicationCostTs));
        map.put("splashActivityCostTs", String.valueOf(splashCostTs));
        map.put("homeCostTs", String.valueOf(currentHomeCostTs));
        map.put("homeCostTsOld", String.valueOf(homeCostTs));
        map.put("splashPermissionCostTs", String.valueOf(sHandlePermissionTime));
        map.put("homePermissionCostTs", String.valueOf(homePermissionTime));
        map.put("splashCostTs", String.valueOf(splashTs));
        map.put("devInfo", JSON.toJSON(devLogs));
        map.putAll(extraLogs);
        // Needs a numeric splashAD entry from addExtraLog; if it is missing or not a number, the
        // parse throws and timeWithoutAd is left out.
        try {
            String ad = (String) map.get("splashAD");
            map.put("timeWithoutAd", String.valueOf(appBoot - Long.parseLong(ad)));
        } catch (Exception e) {
        }

        float appBootSeconds = appBoot / 1000f;
        LogUtil.fmt("AppBootUtilForTest", "time: %s type: %s", String.valueOf(appBoot),
                fromType.name());

        // Clearing happens after the values are already in map, and v2_record blocks any new
        // entries.
        timeLogs.clear();
        extraLogs.clear();
        devLogs.clear();
        logBootTime(appBootSeconds, map);
    }



    /**
     * Builds a JSON array of three stages (Application, Splash, Home), each with its cost in
     * seconds as a string, e.g. 1500 ms becomes "1.5". A JSON error leaves the array with only the
     * entries added so far.
     */
    private static String buildBootDetails() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect,
                true, 34742, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        JSONArray array = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("costTime", "" + applicationCostTs / 1000f);
            jsonObject.put("name", "Android_Application");
            if (taskDetails != null) {
                jsonObject.put("taskDetails", taskDetails);
            }
            array.put(jsonObject);

            JSONObject obj0 = new JSONObject();
            obj0.put("costTime", "" + splashCostTs / 1000f);
            obj0.put("name", "Android_Splash");
            array.put(obj0);

            JSONObject obj1 = new JSONObject();
            obj1.put("costTime", "" + homeCostTs / 1000f);
            obj1.put("name", "Android_Home");
            array.put(obj1);
        } catch (Exception e) {
        }
        return array.toString();
    }


    /**
     * Moves reporting off the calling thread. reportBootTime then adds entries to params, so
     * callers should not reuse that map.
     */
    public static void logBootTime(float cost, final Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{cost, params}, null, changeQuickRedirect, true, 34743,
                new Class[]{float.class, Map.class}).isSupported) {
            return;
        }
        final float bootTime = cost;
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34757,
                        new Class[0]).isSupported) {
                    return;
                }
                reportBootTime(bootTime, params);
            }
        });
    }

    /**
     * Adds memory and disk sizes in MB and sends o_app_boot_time_v2. It also removes the
     * CTBootMonitor domain, which is how initBootSuccessInfo on the next launch sees that this one
     * finished. Failures while measuring are ignored, so the report still goes out.
     */
    private static void reportBootTime(float cost, Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{cost, params}, null, changeQuickRedirect, true, 34744,
                new Class[]{float.class, Map.class}).isSupported) {
            return;
        }
        try {
            params.put("memory", getMemoryUsageMb());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.put("disk", getAppDiskSizeMb());
            }
        } catch (Exception e) {
        }
        //冷启动上报
        UBTLogUtil.logMetric("o_app_boot_time_v2", cost, params);
        LogUtil.obj("AppBootUtil_", String.valueOf(cost), params);
        CTKVStorage.getInstance().removeAllKeysByDomain("CTBootMonitor");
        UbtReporter reporter = UbtReporter.INSTANCE;
        // A second reporter receives the same cost and params, but only when it is enabled.
        if (reporter.isEnabled() == true) {
            reporter.report("o_app_boot_time_v2", cost, "Boot",
                    Collections.emptyMap(),
                    params);
        }
    }

    /**
     * Sums the app, data and cache bytes for this app's uid on the volume holding its data, in
     * whole MB; e.g. 157286400 bytes gives 150. Returns null when the directory is missing or a
     * lookup fails.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static String getAppDiskSizeMb() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect,
                true, 34745, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        Context context = FoundationContextHolder.context;
        StorageStatsManager ssm =
                (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);

        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        UUID uuid = null;
        String currentPackageName = context.getPackageName();
        // Looks for a directory named after the package beside the data directory; without it, no
        // size is reported.
        File storagePath = new File(context.getDataDir().getParent(), currentPackageName);

        if (storagePath.exists()) {
            try {
                uuid = sm.getUuidForPath(storagePath);
                PackageManager pm = context.getPackageManager();
                int appUid =
                        pm.getApplicationInfo(currentPackageName, PackageManager.GET_META_DATA).uid;
                StorageStats storageStats = ssm.queryStatsForUid(
                        uuid,
                        appUid
                );
                long bytes = storageStats.getAppBytes();
                bytes += storageStats.getDataBytes();
                bytes += storageStats.getCacheBytes();
                long mb = bytes / 1024 / 1024;
                return String.valueOf(mb);
            } catch (IOException | PackageManager.NameNotFoundException e) {

            }


        }

        return null;
    }

    /**
     * Total PSS from Debug.MemoryInfo is in kilobytes, so 204800 becomes "200".
     */
    private static String getMemoryUsageMb() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect,
                true, 34746, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memInfo);
        return String.valueOf(memInfo.getTotalPss() / 1024);
    }

    /**
     * Falls back to 1 when the configuration cannot be read, for instance when the context is not
     * set.
     */
    private static float getFontScale() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect,
                true, 34755, new Class[0]);
        if (proxyResult.isSupported) {
            return (float) proxyResult.result;
        }
        //默认缩放比1f
        float defaultScale = 1;
        try {
            defaultScale = FoundationContextHolder.context.getResources()
                    .getConfiguration()
                    .fontScale;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultScale;
    }

    /**
     * 获取应用冷启动前台耗时
     */
    public static long getBootForegroundTime(long time) {
        long bootForegroundTime = time - splashCreateTs;
        if (sHomePermissionTime > 0) {
            bootForegroundTime -= sHomePermissionTime;
        }
        if (sHandlePermissionTime > 0) {
            bootForegroundTime -= sHandlePermissionTime;
        }

        if (homeCreateTs > 0) {
            bootForegroundTime -= homeCreateTs;
        }

        return bootForegroundTime > 0 ? bootForegroundTime : time;
    }

    /**
     * The constant's name is sent as the type field of the boot report.
     */
    public enum FromType {
        WELCOME, HOME, AD;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Only the first call per process logs; later calls return at once. A launch not in the
     * foreground is reported as failure with source background, whatever success was, and the
     * given map is changed in place. The stored failure list is cleared in both cases.
     */
    public static void logBootSuccess(boolean success, final Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), map}, null,
                changeQuickRedirect, true, 34754,
                new Class[]{boolean.class, Map.class}).isSupported) {
            return;
        }
        if (bootSuccessLogged) {
            return;
        }
        bootSuccessLogged = true;
        if (!FoundationContextHolder.isAppOnForeground()) {
            map.put("source", "background");
            success = false;
        }

        UBTLogUtil.logMetric("o_app_boot_succ", success ? 1 : 0, map);
        LogUtil.obj("o_app_boot_succ", "value " + (success ? 1 : 0), map);
        clearBootErrorInfo();
    }

    /**
     * True once recordBootTimeV2 has run.
     */
    public static boolean isBootComplete() {
        return v2_record;
    }

    public static boolean isFirstBootForThisPackage() {
        return isFirstBootForThisPackage;
    }

    public static boolean isNewInstall() {
        return isNewInstall;
    }

    /**
     * Lets checkBootSuccessInfo ask whether the ad phase has produced a result; it is asked once
     * straight away and possibly again after the delay.
     */
    public interface BootSuccessCallback {
        boolean isAdHasResult();
    }
}
