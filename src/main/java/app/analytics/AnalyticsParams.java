/*
 * Builds one shared map of analytics parameters. The first call fills in device and app facts that
 * do not change, such as OS, screen, ABIs and package. Every call then rewrites the user, device,
 * locale, build, process and memory entries, and finally merges extraParams. The same map instance
 * is returned each time, so callers hold a live view that later calls change. Because buildParams
 * is synchronized, initStaticParams runs once and only under that lock.
 */
package app.analytics;

import android.app.Application;
import android.graphics.Point;
import android.os.Build;

import androidx.core.util.Pair;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import app.device.DeviceUtils;

public class AnalyticsParams {

    /**
     * Guards the one-time static fill. It is read and written only inside the synchronized
     * buildParams.
     */
    private static boolean initialized;
    /**
     * A single map reused across calls. Entries are only added or overwritten, never removed, so a
     * key from an earlier extraParams stays after it is dropped.
     */
    private static Map<String, Object> params = new HashMap<>();
    /**
     * Caller-set values copied in on every buildParams call. One that is still unset is stored as
     * a null value.
     */
    public static String clientCode;
    public static String userId;
    public static String deviceId;
    public static String appLocale;
    public static String buildId;
    public static Map<String, Object> extraParams;

    /**
     * build params,collect common params,
     * like deviceId，locale，buildId，platform, androidPackage, appVersion, appVersionCode...
     */
    public synchronized static Map<String, Object> buildParams(Application application) {
        if (!initialized) {
            initStaticParams(application);
            initialized = true;
        }
        params.put("userId", userId);
        params.put("clientCode", clientCode);
        params.put("deviceId", deviceId);
        params.put("appLocale", appLocale);
        params.put("buildId", buildId);

        final String processName = DeviceUtils.getProcessName(application);
        params.put("processName", processName);
        params.put("isMainProcess", DeviceUtils.isMainProcess(application, processName));

        Pair<String, String> mem = DeviceUtils.getMemoryInfo(application);
        // Missing memory readings are stored as the text "null" rather than a null value.
        params.put("ram", mem.first == null ? "null" : mem.first);
        params.put("pss", mem.second == null ? "null" : mem.second);
        params.put("heap", DeviceUtils.getHeapInfo());

        // Merged last, so an extra key such as "userId" overrides the built-in value.
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        return params;
    }

    private static void initStaticParams(Application application) {
        params.put("platform", "android");
        params.put("androidPackage", application.getPackageName());
        Pair<Integer, String> appInfo = DeviceUtils.getAppVersionInfo(application);
        if (appInfo != null) {
            params.put("appVersionCode", String.valueOf(appInfo.first));
            params.put("appVersion", String.valueOf(appInfo.second));
        }

        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("root", DeviceUtils.isRooted());
        Point point = DeviceUtils.getScreenSize(application);
        // Stored as width*height, e.g. "1080*2340".
        params.put("screen", point.x + "*" + point.y);
        params.put("cpu_abi", Arrays.toString(Build.SUPPORTED_ABIS));
        params.put("sdkVersion", Build.VERSION.SDK_INT);
        params.put("deviceName", Build.DEVICE);
        params.put("model", Build.MODEL);
        params.put("rom", Build.BRAND);
        // Short standard-time name; false ignores daylight saving.
        params.put("timeZone", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
        params.put("deviceLocale", String.valueOf(application.getResources().getConfiguration().locale));
    }
}
