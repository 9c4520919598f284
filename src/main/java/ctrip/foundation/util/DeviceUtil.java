/*
 * Answers device and display questions for the app: pixel conversion and screen sizes, hardware
 * and build facts, ids and network details, memory and storage figures, window brightness and the
 * user agent the app sends. Most methods read the app context from FoundationContextHolder. When
 * it is missing, they fall back to the system resources or answer 0, "", false or an empty map.
 * The user agent is built from the system or WebView string plus the app's version mark, then
 * cached in a static field until setUserAgentWebview replaces it.
 */
package ctrip.foundation.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.config.AppInfoConfig;

public class DeviceUtil {

    /**
     * Buckets the device by total RAM, as getDeviceTypeLevel computes it; UNKNOWN when memory
     * could not be read.
     */
    public enum DeviceTypeLevel {
        HIGH, MIDDLE, LOW, UNKNOWN
    }

    /**
     * The cached user agent, null until getUserAgent or setUserAgentWebview first fills it.
     */
    private static String userAgent;

    private static Context context() {
        return FoundationContextHolder.getContext();
    }

    private static DisplayMetrics metrics() {
        Context context = context();
        // Without an app context, the system resources' metrics still give a density and screen
        // size, so callers get numbers before the context is set.
        return context != null ? context.getResources().getDisplayMetrics()
                : android.content.res.Resources.getSystem().getDisplayMetrics();
    }

    public static int getPixelFromDip(float dip) {
        return getPixelFromDip(metrics(), dip);
    }

    public static int getPixelFromDip(DisplayMetrics metrics, float dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, metrics) + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getWindowHeight() {
        // The second entry of getWindowRealSize, so with a context it is the full display height
        // and not the app window's.
        return getWindowRealSize()[1];
    }

    /**
     * {width, height} of the whole display, bars included.
     */
    public static int[] getWindowRealSize() {
        Context context = context();
        if (context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Point point = new Point();
                // getRealSize reports the whole display, system bars included; the fallback below
                // uses the app metrics instead.
                wm.getDefaultDisplay().getRealSize(point);
                return new int[]{point.x, point.y};
            }
        }
        return new int[]{getScreenWidth(), getScreenHeight()};
    }

    /**
     * {width, height} in pixels, the shorter side first.
     */
    public static int[] getScreenSize(DisplayMetrics metrics) {
        if (metrics == null) {
            metrics = metrics();
        }
        // Ordering by length keeps the answer stable across rotation: 2400x1080 and 1080x2400 both
        // give {1080, 2400}.
        return new int[]{Math.min(metrics.widthPixels, metrics.heightPixels), Math.max(metrics.widthPixels, metrics.heightPixels)};
    }

    public static float getDesity(Context context) {
        // A null context reads the holder's or the system metrics; a given context reads its own.
        return context == null ? metrics().density : context.getResources().getDisplayMetrics().density;
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // Looks up the framework's own dimen by name. An id of 0 means the resource is absent,
        // which answers 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isTablet() {
        Context context = context();
        // Masks the size class out of screenLayout, so large and xlarge screens count as tablets.
        return context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isFoldDevice() {
        Context context = context();
        // A hinge angle sensor feature is taken as the mark of a foldable device.
        return context != null && context.getPackageManager().hasSystemFeature("android.hardware.sensor.hinge_angle");
    }

    public static int getSDKVersionInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getProductName() {
        return Build.PRODUCT;
    }

    public static String getDeviceName() {
        return Build.DEVICE;
    }

    public static String getRomVersion() {
        return Build.DISPLAY;
    }

    public static boolean isNubia() {
        return "nubia".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isEmulator() {
        // Matches build strings seen on emulators and in the Robolectric test runtime; any one
        // match is enough.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("robolectric")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    public static boolean isARMCPU() {
        // True when any supported ABI starts with "arm", such as arm64-v8a or armeabi-v7a.
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi.startsWith("arm")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRoot() {
        // Only checks whether a su binary or a Superuser app file exists at these fixed paths.
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static String getSystemProperty(String name) {
        try {
            // SystemProperties is a hidden framework class reached by reflection; any failure
            // along the way answers "".
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            Object value = get.invoke(null, name);
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    public static String checkAndGetMIUIVersion() {
        // Both property helpers answer "" on devices that don't set the property.
        return getSystemProperty("ro.miui.ui.version.name");
    }

    public static String checkAndGetEmuiVesion() {
        return getSystemProperty("ro.build.version.emui");
    }

    public static String getAndroidID() {
        Context context = context();
        if (context == null) {
            return "";
        }
        try {
            // A null id and any thrown exception both become "", so callers always get a string.
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The device id the app goes by: the Android id (hardware ids are closed to apps).
     */
    public static String getDeviceID() {
        return getAndroidID();
    }

    /**
     * The IMEI, IMSI and MAC getters read nothing from the device; each answers "".
     */
    public static String getTelePhoneIMEI() {
        return "";
    }

    public static String getTelePhoneIMSI() {
        return "";
    }

    public static String getMacAddress() {
        return "";
    }

    public static String getMac() {
        return getMacAddress();
    }

    public static Map<String, String> getConnectedWifiSSID() {
        Map<String, String> map = new HashMap<>();
        Context context = context();
        if (context == null) {
            return map;
        }
        try {
            // The application context is used for the Wi-Fi service. Any exception is logged and
            // leaves the map empty, or only partly filled.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            if (info != null) {
                map.put("SSID", info.getSSID());
                map.put("BSSID", info.getBSSID());
            }
        } catch (Exception e) {
            LogUtil.e("DeviceUtil", "getConnectedWifiSSID", e);
        }
        return map;
    }

    public static boolean isBluetoothPersistedStateOn() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // Answers whether the adapter is enabled right now; a device without Bluetooth, or a
            // thrown exception, answers false.
            return adapter != null && adapter.isEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flag 0 asks for no extra details. A package the app can't see throws
            // NameNotFoundException, which answers false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which is
        // what startActivity needs.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static boolean isAppOnForeground() {
        return FoundationContextHolder.isAppOnForeground();
    }

    /**
     * Unlike AppInfoUtil's method of the same name, this one answers "" rather than null when the
     * name can't be found.
     */
    public static String getCurrentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return android.app.Application.getProcessName();
        }
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == Process.myPid()) {
                        return info.processName;
                    }
                }
            }
        }
        return "";
    }

    public static float getScreenBrightness(Activity activity) {
        if (activity == null) {
            // -1 equals BRIGHTNESS_OVERRIDE_NONE, the same value a window reports when it has no
            // override.
            return -1f;
        }
        return activity.getWindow().getAttributes().screenBrightness;
    }

    public static void setScreenBrightness(Activity activity, float brightness) {
        if (activity == null) {
            return;
        }
        LayoutParams params = activity.getWindow().getAttributes();
        // Values run from 0 to 1, and a negative value hands control back to the system setting.
        // The attributes must be set again for the window to apply them.
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Whether system animations are on.
     */
    public static boolean getAnimationSetting(Context context) {
        if (context == null) {
            return true;
        }
        // An animator duration scale of 0 turns animations off; a missing setting is read as 1.
        float scale = Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
        return scale != 0f;
    }

    private static ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        Context context = context();
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                // Without a context or service, MemoryInfo stays zeroed, so the total reads 0 and
                // the level reads UNKNOWN.
                am.getMemoryInfo(info);
            }
        }
        return info;
    }

    public static long getTotalMemorySize() {
        return memoryInfo().totalMem;
    }

    public static long getAvailableMemory() {
        return memoryInfo().availMem;
    }

    public static String getAvailMemory(Context context) {
        // A null context falls back to the holder's context; the result is a readable size string
        // with units.
        return Formatter.formatFileSize(context != null ? context : context(), getAvailableMemory());
    }

    /**
     * Memory this process uses, in MB.
     */
    public static double getRunningMemory(Context context) {
        Runtime runtime = Runtime.getRuntime();
        // Java heap in use plus allocated native heap, in bytes, divided twice by 1024: 50 MB of
        // Java heap and 30 MB of native heap give 80.0. The context argument is not read.
        return (runtime.totalMemory() - runtime.freeMemory() + Debug.getNativeHeapAllocatedSize()) / 1024.0 / 1024.0;
    }

    public static long getUsedJavaHeapMem() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory();
    }

    public static long getUsedNativeHeapMem() {
        return Debug.getNativeHeapAllocatedSize();
    }

    public static DeviceTypeLevel getDeviceTypeLevel() {
        long total = getTotalMemorySize();
        if (total <= 0) {
            return DeviceTypeLevel.UNKNOWN;
        }
        long gb = 1024L * 1024L * 1024L;
        // For example, a 4 GB total gives MIDDLE, 8 GB gives HIGH and 2 GB gives LOW; a total
        // reported as 5.8 GB lands in MIDDLE.
        if (total >= 6 * gb) {
            return DeviceTypeLevel.HIGH;
        }
        return total >= 3 * gb ? DeviceTypeLevel.MIDDLE : DeviceTypeLevel.LOW;
    }

    private static long blockBytes(File dir, boolean available) {
        try {
            StatFs stat = new StatFs(dir.getPath());
            // StatFs throws on a path it can't read, and that answers 0, the same as an empty
            // disk.
            return available ? stat.getAvailableBytes() : stat.getTotalBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getSDTotalSize() {
        return blockBytes(Environment.getExternalStorageDirectory(), false);
    }

    public static long getSDAvailableSize() {
        return blockBytes(Environment.getExternalStorageDirectory(), true);
    }

    public static long getDiskTotalSize() {
        return blockBytes(Environment.getDataDirectory(), false);
    }

    public static long getDiskAvailableSize() {
        return blockBytes(Environment.getDataDirectory(), true);
    }

    public static String getSystemUserAgent() {
        // http.agent is the VM's default HTTP user agent; null becomes "".
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    /**
     * The system user agent with the app's mark appended.
     */
    public static String wrapSystemUA(String systemUA) {
        String ua = systemUA == null ? getSystemUserAgent() : systemUA;
        String mark = "CtripWireless_" + AppInfoConfig.getAppVersionName();
        // The contains check stops the mark from being added twice when an already wrapped string
        // is passed back in.
        return ua.contains(mark) ? ua : ua + " " + mark;
    }

    public static void setUserAgentWebview(String webviewUA) {
        // An empty or null WebView string leaves the current cached value as it is.
        if (!TextUtils.isEmpty(webviewUA)) {
            userAgent = wrapSystemUA(webviewUA);
        }
    }

    public static String getUserAgent() {
        // Built from the system agent on the first call, then reused until setUserAgentWebview
        // replaces it.
        if (userAgent == null) {
            userAgent = wrapSystemUA(getSystemUserAgent());
        }
        return userAgent;
    }
}
