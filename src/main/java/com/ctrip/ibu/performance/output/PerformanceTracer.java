/*
 * Reports app startup metrics to an analytics tracer. traceStartUp runs traceSpiderFeature on an
 * IO thread, which fills a fresh map with root, hook-framework, emulator, USB, SIM, Wi-Fi and
 * tablet flags. On the main thread it then adds timing, type and task keys to that map and hands
 * it to ubtTrace. For cold starts it also logs a boot record whose phase JSON comes from
 * getPhaseDetails. Every method first lets PatchProxy take over the call through
 * changeQuickRedirect.
 */
package com.ctrip.ibu.performance.output;

import android.os.SystemClock;

import com.ctrip.ibu.performance.StartupSession;
import com.ctrip.ibu.performance.spider.DeviceUtil;
import com.ctrip.ibu.performance.spider.EasyProtectorLib;
import com.ctrip.ibu.performance.spider.SecurityCheckUtil;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.JsonUtil;
import com.ctrip.ibu.utility.ReflectUtils;
import com.ctrip.ibu.utility.RuntimeBuildTypeUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.utils.AppBootUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PerformanceTracer {
    /**
     * Passed to every PatchProxy check below; when the check reports isSupported, the method
     * returns the proxy's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds a two-element JSON array: the application phase with its per-task details, then the
     * home phase; every time is written as a string of seconds.
     */
    private static String getPhaseDetails(long homeDrawCostTime, long applicationCostTime, List<StartupSession.StartupTaskTimeInfo> startupTaskTimeInfos) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(homeDrawCostTime), new Long(applicationCostTime), startupTaskTimeInfos}, null, changeQuickRedirect, true, 17344, new Class[]{Long.TYPE, Long.TYPE, List.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        JSONArray phases = new JSONArray();
        try {
            JSONObject applicationPhase = new JSONObject();
            // Float division turns milliseconds into seconds, e.g. 800 ms becomes "0.8".
            applicationPhase.put("costTime", "" + (((float) applicationCostTime) / 1000.0f));
            applicationPhase.put("name", "Android_Application");
            JSONArray taskDetails = new JSONArray();
            // A null task list still yields an empty taskDetails array, so the application phase
            // always carries the key.
            if (startupTaskTimeInfos != null) {
                for (StartupSession.StartupTaskTimeInfo startupTaskTimeInfo : startupTaskTimeInfos) {
                    JSONObject taskDetail = new JSONObject();
                    taskDetail.put("threadCostTime", "" + startupTaskTimeInfo.threadCostTime);
                    taskDetail.put("taskName", startupTaskTimeInfo.taskName);
                    taskDetails.put(taskDetail);
                }
            }
            applicationPhase.put("taskDetails", taskDetails);
            phases.put(applicationPhase);
            JSONObject homePhase = new JSONObject();
            // The home phase is the remainder after the application phase; traceStartUp passes the
            // total start time here, so 2500 total and 800 application give "1.7".
            homePhase.put("costTime", "" + (((float) (homeDrawCostTime - applicationCostTime)) / 1000.0f));
            homePhase.put("name", "Android_Home");
            phases.put(homePhase);
        } catch (Exception e) {
        }
        // Any JSON exception is swallowed, and the array is returned with whatever phases were
        // added before it.
        return phases.toString();
    }

    /**
     * Writes device-environment flags into the caller's map and records the outcome under the
     * spider.result key.
     */
    private static void traceSpiderFeature(HashMap<String, Object> hashMap) {
        if (PatchProxy.proxy(new Object[]{hashMap}, null, changeQuickRedirect, true, 17345, new Class[]{HashMap.class}).isSupported) {
            return;
        }
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            hashMap.put("ibu.startup.app.spider.root", EasyProtectorLib.checkIsRoot());
            hashMap.put("ibu.startup.app.spider.xp", EasyProtectorLib.checkIsXposedExist());
            hashMap.put("ibu.startup.app.spider.emulator", EasyProtectorLib.checkIsRunningInEmulator(ContextHolder.sContext, null));
            // Gives three outcomes: USB charging with a debugger attached gives
            // "debugger-connect", USB charging alone gives "only-usb-charging", and anything else
            // gives "only-charging".
            hashMap.put("ibu.startup.app.spider.usb", SecurityCheckUtil.getSingleInstance().checkIsUsbCharging(ContextHolder.sContext) ? SecurityCheckUtil.getSingleInstance().checkIsDebuggerConnected() ? "debugger-connect" : "only-usb-charging" : "only-charging");
            hashMap.put("ibu.startup.app.spider.sim", DeviceUtil.isNoHaveSIM(ContextHolder.sContext));
            hashMap.put("ibu.startup.app.spider.wifi", DeviceUtil.isWifiEnable(ContextHolder.sContext));
            hashMap.put("ibu.startup.app.spider.ipad", DeviceUtil.isTablet(ContextHolder.sContext));
            CTLog.d("spider", "collect spider features cost " + (SystemClock.elapsedRealtime() - elapsedRealtime) + "s");
        } catch (Exception e) {
            // Flags written before the failing check stay in the map; the result key holds the
            // exception message instead of "success", and the error is reported rather than
            // rethrown.
            hashMap.put("ibu.startup.app.spider.result", e.getMessage());
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.performance.init.trace.spider").addException(e).get());
            return;
        }
        hashMap.put("ibu.startup.app.spider.result", "success");
    }

    /**
     * Times are in milliseconds, and startupTaskTimeInfos is modified in place when it is
     * non-empty.
     */
    public static void traceStartUp(String startUpType, long timeMillis, long applicationTimeMillis, long homeDrawTimeMillis, String openCountType, List<StartupSession.StartupTaskTimeInfo> startupTaskTimeInfos, String homeType, long coldGapTimeMillis) {
        if (PatchProxy.proxy(new Object[]{startUpType, new Long(timeMillis), new Long(applicationTimeMillis), new Long(homeDrawTimeMillis), openCountType, startupTaskTimeInfos, homeType, new Long(coldGapTimeMillis)}, null, changeQuickRedirect, true, 17343, new Class[]{String.class, Long.TYPE, Long.TYPE, Long.TYPE, String.class, List.class, String.class, Long.TYPE}).isSupported) {
            return;
        }
        // Spider features are collected off the main thread, then traced on the main thread
        Observable.create(new ObservableOnSubscribe<HashMap<String, Object>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(ObservableEmitter<HashMap<String, Object>> observableEmitter) throws Exception {
                if (PatchProxy.proxy(new Object[]{observableEmitter}, this, changeQuickRedirect, false, 17352, new Class[]{ObservableEmitter.class}).isSupported) {
                    return;
                }
                // Each subscription gets its own map, so the spider flags and the startup keys
                // travel together as one event.
                HashMap<String, Object> hashMap = new HashMap<>();
                PerformanceTracer.traceSpiderFeature(hashMap);
                observableEmitter.onNext(hashMap);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HashMap<String, Object>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(HashMap<String, Object> hashMap) throws Exception {
                if (PatchProxy.proxy(new Object[]{hashMap}, this, changeQuickRedirect, false, 17350, new Class[]{HashMap.class}).isSupported) {
                    return;
                }
                String bootTaskOptimizeVersion = StartupSession.get().getBootTaskOptimizeVersion();
                hashMap.put("ibu.startup.app.type", startUpType);
                hashMap.put("ibu.startup.home.type", homeType);
                Locale locale = Locale.US;
                // Locale.US keeps the decimal separator a dot regardless of device language, and
                // %.3f gives millisecond precision, e.g. 1234 ms becomes "1.234".
                hashMap.put("ibu.startup.app.time", String.format(locale, "%.3f", Float.valueOf(((float) timeMillis) / 1000.0f)));
                hashMap.put("ibu.startup.home.ab.test", true);
                hashMap.put("ibu.startup.launchby.backgroundfetch", StartupSession.get().getIsBackGround() ? 1 : 0);
                hashMap.put("ibu.startup.home.draw.start.time", String.format(locale, "%.3f", Float.valueOf(((float) homeDrawTimeMillis) / 1000.0f)));
                // Application time, cold gap time and open-count type are reported only for cold
                // starts.
                if ("cold".equals(startUpType)) {
                    String applicationTime = String.format(locale, "%.3f", Float.valueOf(((float) applicationTimeMillis) / 1000.0f));
                    String gapTime = String.format(locale, "%.3f", Float.valueOf(((float) coldGapTimeMillis) / 1000.0f));
                    hashMap.put("ibu.startup.app.application.time", applicationTime);
                    hashMap.put("ibu.startup.app.gap.time", gapTime);
                    hashMap.put("ibu.startup.app.open.count.type", openCountType);
                }
                // A null or empty list is reported as an empty string and is left without a
                // homeRenderTask entry.
                if (startupTaskTimeInfos == null || startupTaskTimeInfos.isEmpty()) {
                    hashMap.put("ibu.startup.app.task.detail", "");
                } else {
                    // Appends a homeRenderTask entry to the caller's list, built from
                    // homeDrawTimeMillis and timeMillis with their difference as the last argument
                    // (e.g. 1800 and 2500 give 700). The entry therefore also appears in the task
                    // details that getPhaseDetails writes later.
                    startupTaskTimeInfos.add(new StartupSession.StartupTaskTimeInfo("homeRenderTask", homeDrawTimeMillis, timeMillis, timeMillis - homeDrawTimeMillis));
                    for (StartupSession.StartupTaskTimeInfo startupTaskTimeInfo : startupTaskTimeInfos) {
                        // toSeconds is called on every entry before serialization, and these same
                        // entries are what getPhaseDetails reads for cold starts.
                        startupTaskTimeInfo.toSeconds();
                    }
                    hashMap.put("ibu.startup.app.task.detail", JsonUtil.toJson(startupTaskTimeInfos, true));
                }
                hashMap.put("ibu.startup.app.runtime.type", RuntimeBuildTypeUtil.getRuntimeBuildType(ContextHolder.sContext).name());
                hashMap.put("bootTaskOptimizeVersion", bootTaskOptimizeVersion);
                // The analytics event is sent before the cold-start boot log below, and it carries
                // the same bootTaskOptimizeVersion.
                PerformanceTracer.ubtTrace("ibu.startup.app", hashMap);
                if ("cold".equals(startUpType)) {
                    float f = ((float) timeMillis) / 1000.0f;
                    // "First" maps to "1" and "UpgradeFirst" maps to "2"; any other value,
                    // including null, maps to "3".
                    String rebootStyle = "First".equals(openCountType) ? "1" : "UpgradeFirst".equals(openCountType) ? "2" : "3";
                    Map<String, Object> bootInfo = new HashMap<>();
                    bootInfo.put("rebootStyle", rebootStyle);
                    // timeMillis is passed as the home draw cost, so the home phase is the total
                    // start time minus the application time.
                    bootInfo.put("bootDetails", PerformanceTracer.getPhaseDetails(timeMillis, applicationTimeMillis, startupTaskTimeInfos));
                    bootInfo.put("bootTaskOptimizeVersion", bootTaskOptimizeVersion);
                    AppBootUtil.logBootTime(f, bootInfo);
                    AppBootUtil.checkBootSuccessInfo(timeMillis, 5000L, () -> true);
                }
            }
        });
    }

    /**
     * Calls UbtUtil.trace(String, Map) by reflection using the class name, so this module has no
     * compile-time reference to it. Any failure, including a missing class, is reported through
     * IbuExceptionHelper instead of propagating.
     */
    private static void ubtTrace(String str, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{str, map}, null, changeQuickRedirect, true, 17346, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        try {
            ReflectUtils.invokeStaticMethod("com.ctrip.ibu.framework.common.trace.ubt.UbtUtil", "trace", new Class[]{String.class, Map.class}, new Object[]{str, map});
        } catch (Exception e) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.performance.init.trace").addException(e).get());
        }
    }
}
