/*
 * Collects device, account, locale, location and install-source attributes into one process-wide
 * map of global variables, and pushes the whole map to UBTMobileAgent after every change. It also
 * offers static wrappers that send page views, click, input and OpenAPP events, traces, debug
 * traces, private traces and monitor metrics through the same agent. initUbt seeds install and
 * launch variables and starts the agent. initUbtEnvLite registers visibility, login and locale
 * observers that keep the map current, while initUbtEnvLiteOrMust and initUbtEvnHeavy merge larger
 * snapshots built by the two getUbtBaseEnv builders. Most event wrappers copy the caller's map
 * before adding keys, so the keys added here never land in the caller's map.
 */
package com.ctrip.ibu.framework.common.trace.ubt;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.business.entity.MemberInfoLike;
import com.ctrip.ibu.framework.common.business.observer.LoginStateObservable;
import com.ctrip.ibu.framework.common.business.observer.LoginStateObserver;
import com.ctrip.ibu.framework.common.business.observer.TimeFormatSubject;
import com.ctrip.ibu.framework.common.helpers.AccountManager;
import com.ctrip.ibu.framework.common.mainctrip.CtripSDKConfig;
import com.ctrip.ibu.framework.common.market.AllianceManager;
import com.ctrip.ibu.framework.common.trace.entity.OpenScreenEntity;
import com.ctrip.ibu.framework.common.trace.entity.PVExtras;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.ctrip.ibu.framework.common.util.PreInstalledUtil;
import com.ctrip.ibu.framework.common.util.SourceIdUtil;
import com.ctrip.ibu.framework.common.util.SystemPropertiesCompat;
import com.ctrip.ibu.localization.site.IBUCountryManager;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.ILocaleService;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.rocket4j.RocketExecutor;
import com.ctrip.ibu.storage.persistent.preference.Sesistent;
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory;
import com.ctrip.ibu.utility.AppContextUtil;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.ctrip.ibu.utility.DeviceParamterUtil;
import com.ctrip.ibu.utility.DeviceRootUtil;
import com.ctrip.ibu.utility.VersionUtil;
import com.ctrip.ibu.utility.appvisibility.AppVisibilityChangeObserable;
import com.ctrip.ibu.utility.appvisibility.AppVisibilityChangeObserver;
import com.ctrip.ubt.mobile.Environment;
import com.ctrip.ubt.mobile.UBTInitiator;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.google.android.gms.common.GoogleApiAvailability;

import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTLocationUtil;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.ubt.UBTPageInfo;
import ctrip.foundation.util.AppInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.UBTLogPrivateUtil;
import ctrip.foundation.util.UBTLogUtil;

import app.pageinfo.PageInfoManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * UBT trace event tracking entries
 */
@Keep
public class UbtUtil {
    private static final String TAG = "ibu.ubt";

    private static final int ANDROID_SYSTEM_CODE = 0x25;

    private static final String UBT_APP_ID = "100000411";

    /**
     * Shared by the init methods and the observer callbacks, which may run on different threads;
     * the synchronized wrapper makes each put and putAll atomic. Nothing in this class removes
     * keys, so a variable set once stays in every later push, and each push hands this same map
     * instance to setGlobalVars.
     */
    private static Map<String, Object> ubtEnvVar = Collections.synchronizedMap(new HashMap<String, Object>());

    /**
     * Writes the install and launch variables into the map before UBTMobileAgent.init runs, then
     * registers the page-meta handler last. The RocketExecutor pool is passed only in the main
     * process; other processes pass null.
     */
    public static void initUbt(Context context) {

        boolean isMainProcess = AppContextUtil.isMainProcess(context);
        RocketExecutor threadPool = isMainProcess ? RocketExecutor.getInstance() : null;
        String channel = CtripSDKConfig.getClientID();

        updateUbtEnvVar("c_device_id", DeviceParamterUtil.getDeviceId());

        String sourceId = SourceIdUtil.getSourceId(context);
        updateUbtEnvVar("c_source_id", sourceId);
        String originalSourceId = SourceIdUtil.getOriginalSourceId(context);
        updateUbtEnvVar("c_o_source_id", originalSourceId);
        updateUbtEnvVar("c_pre_source_id", PreInstalledUtil.getPreSourceId());
        // Falls back to "manual_install" when PackageManager reports no installer package, either
        // null or empty.
        String installSourceStr = "manual_install";
        String sourceStr = context.getPackageManager()
                .getInstallerPackageName(context.getPackageName());
        if (!TextUtils.isEmpty(sourceStr)) {
            installSourceStr = sourceStr;
        }
        updateUbtEnvVar("install_source", installSourceStr);
        // Sets foreground_launch from this process's importance at init time; it is never updated
        // afterwards.
        addForegroundLaunchVar(context);
        updateUbtEnvVar("foldableDevice", DeviceUtil.isFoldDevice() ? "1" : "0");

        // Only the initial value: the visibility observer in initUbtEnvLite later forces this key
        // to "1" when the app becomes visible, and nothing resets it to "0".
        updateUbtEnvVar("launchFromForeground", AppInfoUtil.isAppBootForeground(context) ?
                "1" : "0");

        UBTInitiator.getInstance().setMcdConfigAPPVer(AppInfoConfig.getAppInnerVersionCode());
        UBTMobileAgent.getInstance().init(
                context,
                UBT_APP_ID,
                channel,
                isMainProcess,
                getUbtEnvironment(),
                threadPool
        );

        UBTInitiator.getInstance().setNeedDebugLogWarning(false);
        UbtBusinessUtil.ubtPageViewChange();

        // set ubt page meta info
        setPageMetaInfo();
    }

    /**
     * Scans the running processes for the entry whose pid equals this process and stores 1 if it
     * is IMPORTANCE_FOREGROUND, else 0. If ActivityManager or its list is null, or no entry
     * matches, the key is left unset. The value is an Integer, unlike the "1"/"0" strings used for
     * the other launch flags.
     */
    private static void addForegroundLaunchVar(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            return;
        }
        List<ActivityManager.RunningAppProcessInfo> mProcessInfo = mActivityManager.getRunningAppProcesses();
        if (mProcessInfo == null) {
            return;
        }
        for (final ActivityManager.RunningAppProcessInfo info : mProcessInfo) {
            if (info.pid == android.os.Process.myPid()) {
                updateUbtEnvVar("foreground_launch", info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        ? 1 : 0);
                break;
            }
        }
    }

    /**
     * Registers three observers that keep the global map in step with app visibility, login state
     * and locale; the context argument is not used.
     */
    public static void initUbtEnvLite(Context context) {
        // 注册可见性变化回调
        AppVisibilityChangeObserable.get().register(new AppVisibilityChangeObserver() {
            @Override
            public void onAppVisibilityChange(boolean appIsVisible) {
                // c_isforeground is stored as Integer 1 or 0; launchFromForeground only ever moves
                // to "1" here, so once visible it stays "1".
                updateUbtEnvVar("c_isforeground", appIsVisible ? 1 : 0);

                if(appIsVisible){
                    updateUbtEnvVar("launchFromForeground", "1");
                }
            }
        });

        // 登录状态变化回调
        LoginStateObservable.getInstance().registerObserver(new LoginStateObserver() {
            @Override
            public void loginStateChanged(boolean successful, @Nullable MemberInfoLike memberInfo) {
                // Ignores both callback arguments and reads the uid from AccountManager, so UID
                // and c_uid always carry the same value, on login and on logout alike.
                Map<String, Object> map = new HashMap<>();
                map.put("UID", AccountManager.get().getUid());
                map.put("c_uid", AccountManager.get().getUid());
                updateUbtEnvVars(map);
            }
        });

        // 语言变化成功 回调
        IBULocaleManager.getInstance().registerLocaleChangeListener(new ILocaleService.LocaleChangeListener() {
            @Override
            public void onLocaleChange(IBULocale ibuLocale) {
                // Updates the same two keys that getUbtBaseEnvLiteOrMust fills at startup, so both
                // stay equal after a locale change.
                updateUbtEnvVar("c_language", ibuLocale.getLocale());
                updateUbtEnvVar("c_app_locale", ibuLocale.getLocale());
            }
        });

        CTLog.d(TAG, "initUbtEnv Lite");
    }

    /**
     * Merges the snapshot with putAll, which overwrites any earlier value under the same key, such
     * as c_device_id or foldableDevice set in initUbt.
     */
    public static void initUbtEnvLiteOrMust(Context context) {
        updateUbtEnvVars(getUbtBaseEnvLiteOrMust(context));
        CTLog.d(TAG, "initUbtEnv");
    }

    public static void initUbtEvnHeavy(Context context) {
        updateUbtEnvVars(getUbtBaseEnvHeavy(context));
        CTLog.d(TAG, "initUbtEnv Heavy");
    }

    /**
     * Reads every value synchronously on the calling thread, including a possible storage read and
     * write in getDeviceMemorySize. Several pairs hold the same value under two names: UID and
     * c_uid, appVersion and c_version_name, c_language and c_app_locale.
     */
    private static Map<String, Object> getUbtBaseEnvLiteOrMust(Context context) {
        Map<String, Object> ubtEnvMap = new HashMap<>();

        ubtEnvMap.put("os", "Android");
        ubtEnvMap.put("buildID", ContextHolder.sBuildParams.buildId);
        ubtEnvMap.put("runtimeBuildType", ContextHolder.sBuildParams.runtimeBuildType);
        ubtEnvMap.put("osVersion", DeviceParamterUtil.getOsVersion());
        ubtEnvMap.put("appVersion", VersionUtil.versionName());
        ubtEnvMap.put("imsi", DeviceUtil.getTelePhoneIMSI());
        ubtEnvMap.put("serialNum", Build.SERIAL);
        ubtEnvMap.put("androidID", DeviceUtil.getAndroidID());
        ubtEnvMap.put("deviceType", DeviceParamterUtil.getDeviceModel());
        ubtEnvMap.put("systemLocale", ContextHolder.sSystemLocale);
        ubtEnvMap.put("c_language", IBULocaleManager.getInstance().getCurrentLocale().getLocale());
        ubtEnvMap.put("c_device_id", DeviceParamterUtil.getDeviceId());
        ubtEnvMap.put("c_device_memory", getDeviceMemorySize(context));
        ubtEnvMap.put("c_uid", AccountManager.get().getUid());
        ubtEnvMap.put("c_country_code", IBUCountryManager.get().getSettingCountryCode(context));
        ubtEnvMap.put("c_version_name", VersionUtil.versionName());
        ubtEnvMap.put("c_app_locale", IBULocaleManager.getInstance().getCurrentLocale().getLocale());


        final TimeFormatSubject subject = TimeFormatSubject.getInstance();
        ubtEnvMap.put("c_app_hourClock", subject.getTimeFormatType());


        ubtEnvMap.put("UID", AccountManager.get().getUid());
        ubtEnvMap.put("allianceid", AllianceManager.getAid());
        ubtEnvMap.put("ouid", AllianceManager.getOuid());
        ubtEnvMap.put("sid", AllianceManager.getSid());
        // Stored as an Integer constant, so it is sent as a number rather than a string.
        ubtEnvMap.put("systemCode", ANDROID_SYSTEM_CODE);
        ubtEnvMap.put("foldableDevice", DeviceUtil.isFoldDevice() ? "1" : "0");
        ubtEnvMap.put("deviceLevel",DeviceUtil.getDeviceTypeLevel().name());
        ubtEnvMap.put("c_currency_code",IBUCurrencyManager.getInstance().getCurrentCurrency().getName());

        return ubtEnvMap;
    }

    /**
     * Builds the variables that need slower checks, namely Play services, root state, system
     * properties and the cached location. ibu_gms holds the int status returned by
     * GoogleApiAvailability, not a boolean, with ConnectionResult.SUCCESS (0) when services are
     * available.
     */
    private static Map<String, Object> getUbtBaseEnvHeavy(Context context) {
        Map<String, Object> ubtEnvMap = new HashMap<>();

        ubtEnvMap.put("ibu_gms", GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context));
        ubtEnvMap.put("isRoot", DeviceRootUtil.isDeviceRooted());

        ubtEnvMap.put("sourceID", AllianceManager.getSourceId());
        ubtEnvMap.put("c_isforeground", AppVisibilityChangeObserable.get().isVisible() ? 1 : 0);

        // cpu bit map
        final String cpuAbi = SystemPropertiesCompat.get("ro.product.cpu.abilist64", "");
        // A non-empty 64-bit ABI list means a 64-bit CPU. For example, a value such as "arm64-v8a"
        // gives 64, while a missing property returns the "" default and gives 32.
        ubtEnvMap.put("c_cpuBit", cpuAbi.length() == 0 ? 32 : 64);

        // location map
        CTCtripCity position = CTLocationUtil.getCachedCtripCity();
        // Location keys are added only when a cached city exists. ibu_geo_lbstype is set even when
        // the city list is empty, and only the first city entity is used for ibu_geo_cityid and
        // city.
        if (position != null) {
            ubtEnvMap.put("country", position.CountryName);
            ubtEnvMap.put("province", position.ProvinceName);

            ArrayList<CTCtripCity.CityEntity> cityEntities = position.CityEntities;

            // LBSType 标记当前定位信息的来源
            ubtEnvMap.put("ibu_geo_lbstype", position.LBSType);
            if (cityEntities != null && !cityEntities.isEmpty()) {
                CTCtripCity.CityEntity cityEntity = cityEntities.get(0);
                if (cityEntity != null) {
                    ubtEnvMap.put("ibu_geo_cityid", cityEntity.CityID);
                    ubtEnvMap.put("city", cityEntity.CityName);
                }
            }
        }
        return ubtEnvMap;
    }


    /**
     * screenEntity is dereferenced and must be non-null. c_screen_name and c_event_time are put
     * after the caller's data, so they replace any values the caller passed under those keys.
     */
    public static void sendPageStartView(OpenScreenEntity screenEntity, @Nullable Map<String, Object> otherData) {
        CTLog.i(TAG, String.format("[openscreen] pagename: %s, pageid: %s", screenEntity.getScreenName(), screenEntity.getPageID()));
        Map<String, Object> data = wrapToMutableMap(otherData);
        data.put("c_screen_name", screenEntity.getScreenName());
        data.put("c_event_time", getTimeNow());

        UBTMobileAgent.getInstance().startPageView(screenEntity.getPageID(), data);
    }

    public static void startPageView(PVPair pair, PVExtras pvExtras) {
        startPageView(pair, pvExtras, null);
    }

    /**
     * Returns without sending anything when pair is null or its page ID is empty. pvExtras is
     * copied first, so c_screen_name and c_event_time override extras under the same keys.
     */
    public static void startPageView(PVPair pair, PVExtras pvExtras, UBTPageInfo ubtPageInfo) {
        if (pair == null || TextUtils.isEmpty(pair.getPageID())) {
            return;
        }

        Map<String, Object> data = new HashMap<>();
        if (pvExtras != null) {
            data.putAll(pvExtras);
        }
        data.put("c_screen_name", pair.getPageName());
        data.put("c_event_time", getTimeNow());

        // __page_hierarchy_id is added only when the page info carries a non-empty instance hash.
        if (ubtPageInfo !=null && !TextUtils.isEmpty(ubtPageInfo.getPageInstanceHash())) {
            data.put("__page_hierarchy_id", ubtPageInfo.getPageInstanceHash());
        }

        Map<String, String> specify = new HashMap<>();
        // PVSpecify takes the page visit ID when it is 0 or more, otherwise the page ID. For
        // example, a visit ID of 12 sends "12", while -1 or a null ubtPageInfo sends
        // pair.getPageID().
        if (ubtPageInfo != null && ubtPageInfo.getPageVisitID() > -1) {
            specify.put("PVSpecify", String.valueOf(ubtPageInfo.getPageVisitID()));
        } else {
            specify.put("PVSpecify", pair.getPageID());
        }

        UBTMobileAgent.getInstance().startPageView(pair.getPageID(), data, specify);
    }

    /**
     * Formats the current time as second-precision display text in the pattern shown, with no zone
     * in the string.
     */
    private static String getTimeNow() {
        return DateTimeUtil.getDisplayText(DateTimeUtil.now(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Caches the memory size in CTKVStorage under domain "ibu_startup", key "device_memory_size".
     * The first call computes and stores it, and later calls read the stored value. If the
     * computed value is itself empty, it is recomputed on every call.
     */
    private static String getDeviceMemorySize(Context context) {
        String memory = CTKVStorage.getInstance().getString("ibu_startup", "device_memory_size", "");
        if (TextUtils.isEmpty(memory)) {
            memory = DeviceParamterUtil.getDeviceMemorySize(context);
            CTKVStorage.getInstance().setString("ibu_startup", "device_memory_size", memory);
        }
        return memory;
    }

    /**
     * Each call pushes the whole map, so N single updates mean N setGlobalVars calls; use
     * updateUbtEnvVars to merge several keys with one push.
     */
    public static void updateUbtEnvVar(String name, Object value) {
        ubtEnvVar.put(name, value);
        UBTMobileAgent.getInstance().setGlobalVars(ubtEnvVar);
    }

    /**
     * A null map is treated as empty, but the current map is still pushed.
     */
    public static void updateUbtEnvVars(@Nullable Map<String, Object> map) {
        ubtEnvVar.putAll(wrapToMutableMap(map));
        UBTMobileAgent.getInstance().setGlobalVars(ubtEnvVar);
    }

    // do trace-log
    private static void traceException(String function, Exception e) {
        if (e == null) {
            return;
        }

        StringBuilder builder = new StringBuilder(e.getMessage());
        for (StackTraceElement s : e.getStackTrace()) {
            builder.append('\n');
            builder.append(s.toString());
        }
        UBTMobileAgent.getInstance().trace(function, builder.toString());
    }

    /**
     * c_event_value is added only for a non-null value; otherwise the input event carries an empty
     * map.
     */
    public static void sendInputEvent(String eventId, @Nullable Object eventValue) {
        CTLog.i(TAG, "[input] " + eventId);
        Map<String, Object> map = new HashMap<>();
        if (eventValue != null) {
            map.put("c_event_value", eventValue);
        }

        UBTMobileAgent.getInstance().sendEvent("input", eventId, "input", map);
    }

    /**
     * Passes "" rather than null, so the event still carries a c_event_value key holding an empty
     * string.
     */
    public static void sendClickEvent(String eventId) {
        sendClickEvent(eventId, "");
    }

    /**
     * A literal null second argument resolves to the more specific Map overload, not this one;
     * this overload wraps a non-null value as c_event_value.
     */
    public static void sendClickEvent(String eventId, @Nullable Object eventValue) {
        Map<String, Object> map = new HashMap<>();
        if (eventValue != null) {
            map.put("c_event_value", eventValue);
        }
        sendClickEvent(eventId, map);
    }

    /**
     * The caller's map is copied, so the agent receives a separate LinkedHashMap and the original
     * is left untouched.
     */
    public static void sendClickEvent(String eventId, @Nullable Map<String, Object> otherData) {
        CTLog.i(TAG, "[click] " + eventId);
        UBTMobileAgent.getInstance().sendEvent("click", eventId, "click", wrapToMutableMap(otherData));
    }

    /**
     * @param value 可为null
     */
    public static void sendOpenAppEvent(String eventId, @Nullable Object value) {
        CTLog.i("+++++++++UBT OpenAppEvent:");
        Map<String, Object> map = new HashMap<>();
        if (value != null) {
            map.put("c_event_value", value);
        }
        sendOpenAppEvent(eventId, map);
    }

    /**
     * Uses "OpenAPP" as both the event type and the third argument, as the click and input
     * wrappers do with their own names.
     */
    public static void sendOpenAppEvent(String eventId, @Nullable Map<String, Object> otherData) {
        CTLog.i("+++++++++UBT OpenAppEvent:");
        UBTMobileAgent.getInstance().sendEvent("OpenAPP", eventId, "OpenAPP", wrapToMutableMap(otherData));
    }

    public static void traceUnsupportedOperationException(String message) {
        traceException("unsupported_operation_exception", new UnsupportedOperationException(message));
    }

    /**
     * Hashtable throws NullPointerException on null values, so source, phoneNumber and the uid of
     * a logged-in user must be non-null. Guests are sent as "guest".
     */
    public static void traceCallEvent(String source, String phoneNumber) {

        Map<String, Object> map = new Hashtable<String, Object>();
        map.put("source", source);
        map.put("phoneNumber", phoneNumber);
        map.put("userID", AccountManager.get().isLogin() ? AccountManager.get().getUid() : "guest");

        trace("phoneCallEvent", map);
    }

    /**
     * Receives any argument whose static type is not Map<String, Object>, including maps typed
     * differently, and passes it to the agent without copying.
     */
    @Keep
    public static void trace(String traceCode, @Nullable Object extend) {
        CTLog.i(TAG, "[trace] " + traceCode);
        UBTMobileAgent.getInstance().trace(traceCode, extend);
    }

    @Keep
    public static void trace(String traceCode, @Nullable Map<String, Object> extend) {
        CTLog.i(TAG, "[trace] " + traceCode);
        UBTMobileAgent.getInstance().trace(traceCode, wrapToMutableMap(extend));
    }

    /**
     * The PVSpecify entry uses the same key that startPageView sets, so the trace can be tied to a
     * given page view.
     */
    @Keep
    public static void trace(String traceCode, @Nullable Map<String, Object> extend, String pvSpecify) {
        CTLog.i(TAG, "[trace] " + traceCode);
        Map<String, String> specify = new HashMap<>();
        specify.put("PVSpecify", pvSpecify);
        UBTMobileAgent.getInstance().trace(traceCode, wrapToMutableMap(extend), specify);
    }

    /**
     * Debug trace with a copied payload and no specify map.
     */
    @Keep
    public static void logDevTrace(String traceCode, @Nullable Map<String, ?> extend) {
        UBTMobileAgent.getInstance().debugTrace(traceCode, wrapToMutableMap(extend), null);
    }

    @Keep
    public static void logDevTrace(String traceCode, @Nullable Map<String, ?> extend, String pvSpecify) {
        Map<String, String> specify = new HashMap<>();
        specify.put("PVSpecify", pvSpecify);
        UBTMobileAgent.getInstance().debugTrace(traceCode, wrapToMutableMap(extend), specify);
    }

    @Keep
    public static void sendPageViewEvent(String pageID) {
        UBTMobileAgent.getInstance().startPageView(pageID);
    }

    /**
     * Differs from logDevTrace only by the "$.event.option.gdpr" specify entry set to "1".
     */
    @Keep
    public static void sendPrivateDevTrace(String traceCode, @Nullable Map<String, ?> extend) {
        Map<String, String> specify = new HashMap<>();
        specify.put("$.event.option.gdpr", "1");
        UBTMobileAgent.getInstance().debugTrace(traceCode, wrapToMutableMap(extend), specify);
    }

    @Keep
    public static void sendPrivateTrace(String traceCode, @Nullable Map<String, ?> extend) {
        // Goes through the agent's privateTrace instead of trace or debugTrace, with a copied
        // payload and no specify map.
        UBTMobileAgent.getInstance().privateTrace(traceCode, wrapToMutableMap(extend), null);
    }

    /**
     * Unlike the other wrappers, passes data and specify straight through without copying and
     * returns the agent's result map.
     */
    @Keep
    public static Map<String, String> trackJSLogV2(String traceCode, Map data, String specify) {
        return UBTMobileAgent.getInstance().trackJSLogV2(traceCode, data, specify);
    }

    @Keep
    public static void monitor(String metric, Number value, @Nullable Map<String, Object> tags) {
        // Tags are copied, and null becomes an empty map; sendMetric sends null tags instead.
        UBTMobileAgent.getInstance().trackMonitor(metric, value, wrapToMutableMap(tags));
    }

    /**
     * Non-debug builds always use PRD. Debug builds read "ibu_ubt_env_is_prd" from the
     * "ibu_network_env" store, and the false default selects UAT.
     */
    private static Environment getUbtEnvironment() {
        if (!ContextHolder.sDebug) {
            return Environment.PRD;
        }

        Sesistent factory = SesistentFactory.obtain(ContextHolder.sContext, "ibu_network_env");
        boolean isprd = factory.getBoolean("ibu_ubt_env_is_prd", false);
        return isprd ? Environment.PRD : Environment.UAT;
    }

    /**
     * The handler queries PageInfoManager each time it is called, so metadata reflects the page
     * current at logging time. Exceptions are printed and not rethrown, so initUbt still
     * completes.
     */
    private static void setPageMetaInfo() {
        try {
            UBTLogPrivateUtil.setICtripPageMetaInfoHandler(new UBTLogPrivateUtil.ICtripPageMetaInfoHandler() {
                @Override
                public Map<String, String> getCurrentPageMetaInfo() {
                    return PageInfoManager.getInstance().getPageInfoMap();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends location through UBTLogUtil.setEnvironmentWithParams, not through ubtEnvVar, so these
     * keys are not part of the global-variable pushes. ibu_geo_cityid starts at 0, so it is
     * present even without a location. Unlike getUbtBaseEnvHeavy, null country or province names
     * are skipped, and any exception is only printed.
     */
    public static void updateUBTLocationAtAppLaunch() {
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            int cityID = 0;
            hashMap.put("ibu_geo_cityid", cityID);

            CTCtripCity cityLocation = CTLocationUtil.getCachedCtripCity();

            if (cityLocation != null) {
                String countryName = cityLocation.CountryName;
                if (countryName != null) {
                    hashMap.put("country", countryName);
                }

                String provinceName = cityLocation.ProvinceName;
                if (provinceName != null) {
                    hashMap.put("province", provinceName);
                }

                ArrayList<CTCtripCity.CityEntity> list = cityLocation.CityEntities;
                if (list != null && list.size() > 0) {
                    CTCtripCity.CityEntity cityEntity = list.get(0);
                    if (cityEntity != null) {
                        hashMap.put("city", cityEntity.CityName);
                        hashMap.put("ibu_geo_cityid", cityEntity.CityID);
                    }
                }
            }

            UBTLogUtil.setEnvironmentWithParams(hashMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns a new map: a LinkedHashMap copy keeps the source's iteration order, and null
     * becomes an empty map, so callees can add keys without touching the caller's map.
     */
    @NonNull
    private static <K, V> Map<K, V> wrapToMutableMap(@Nullable Map<K, V> map) {
        return map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<K, V>();
    }

    @Keep
    public static void sendMetric(String name, Number value) {
        // Logs the name and value at debug level around the call, then sends the metric with no
        // tags.
        CTLog.d(TAG, "***********sendMetric****************");
        CTLog.d(TAG, "key = " + name);
        CTLog.d(TAG, "value = " + value);
        UBTMobileAgent.getInstance().trackMonitor(name, value, null);
        CTLog.d(TAG, "*************************************");
    }


}
