/*
 * Provides static helpers for device state, installed packages, display sizes, the soft keyboard
 * and system intents. Every method first asks ASMUtils.getInterface for an entry under a fixed
 * class key and the method's own index. When an entry exists, the method passes its arguments to
 * accessFunc, returns that result unchanged and skips its local body. Otherwise the body queries
 * Android system services or launches an intent, and some bodies return fixed values instead.
 * Several helpers build on each other: the package check scans the installed-app list, the home
 * check uses the launcher list, and the MAC lookup moves from Wi-Fi info to the wlan0 interface
 * and then to a system file.
 */
package com.eltatro.train.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.material.view.MaterialToast;

import ctrip.foundation.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Every member is static except the two install overloads. Those pass this rather than null to
 * accessFunc, so they need an instance.
 */
public class AppUtil {
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    public static final long WAIT_TIME = 2000L;
    /**
     * Public, static and mutable, so all callers in the process share one value.
     */
    public static long exitTime;

    /**
     * Opens the system package installer for the given APK file through an ACTION_VIEW intent that
     * carries the APK MIME type and a file: URI built from the path.
     */
    public static void installApk(Context context, File file) {
        // When ASMUtils returns an entry for index 1, the arguments go to accessFunc and the local
        // body is skipped. Each method below repeats this check with its own index, and the two
        // anonymous callbacks use their own keys.
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 1) != null) {
            ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 1).accessFunc(1, new Object[]{context, file}, null);
            return;
        }
        Intent intent = new Intent();
        // The flag is needed when context is not an activity. Exceptions from startActivity are not
        // caught here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.VIEW");
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Asks the system to remove the package named by str through ACTION_DELETE with a package:
     * URI. str must be a bare package name: com.example.app gives package:com.example.app.
     */
    public static void uninstallApk(Context context, String str) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 2) != null) {
            ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 2).accessFunc(2, new Object[]{context, str}, null);
            return;
        }
        Intent intent = new Intent("android.intent.action.DELETE");
        intent.setData(Uri.parse("package:" + str));
        context.startActivity(intent);
    }

    /**
     * Compares str with the class name of each running service the ActivityManager reports, up to
     * Integer.MAX_VALUE entries, so str must be a fully qualified class name. The loop keeps
     * scanning after a match, but the result only ever moves from false to true.
     */
    public static boolean isServiceRunning(Context context, String str) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 3) != null) {
            return ((Boolean) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 3).accessFunc(3, new Object[]{context, str}, null)).booleanValue();
        }
        Iterator<ActivityManager.RunningServiceInfo> it = ((ActivityManager) context.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE).iterator();
        boolean z = false;
        while (it.hasNext()) {
            if (str.equals(it.next().service.getClassName())) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Counts the entries under /sys/devices/system/cpu whose names are cpu followed by exactly one
     * digit.
     */
    public static int getNumCores() {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 4) != null) {
            return ((Integer) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 4).accessFunc(4, new Object[0], null)).intValue();
        }
        try {
            return new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    if (ASMUtils.getInterface("235c3dc2e74f5b4e6a9e03d98617e7b1", 1) != null) {
                        return ((Boolean) ASMUtils.getInterface("235c3dc2e74f5b4e6a9e03d98617e7b1", 1).accessFunc(1, new Object[]{file}, this)).booleanValue();
                    }
                    // Pattern.matches needs the whole name to match, so cpu0 to cpu9 count while
                    // cpufreq, cpuidle and cpu10 do not. At most ten entries can therefore be
                    // counted.
                    if (Pattern.matches("cpu[0-9]", file.getName())) {
                        return true;
                    }
                    return false;
                }
            }).length;
        } catch (Exception e) {
            // If the directory can't be read, listFiles returns null and .length throws
            // NullPointerException. That exception lands here like any other failure and yields 1.
            return 1;
        }
    }

    /**
     * Loads the service class by name and asks the context to stop that service.
     */
    public static boolean stopRunningService(Context context, String str) {
        Intent intent = null;
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 5) != null) {
            return ((Boolean) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 5).accessFunc(5, new Object[]{context, str}, null)).booleanValue();
        }
        try {
            // If the class can't be loaded, intent stays null and the method returns false without
            // calling stopService.
            intent = new Intent(context, Class.forName(str));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent != null ? context.stopService(intent) : false;
    }

    /**
     * True only when an active network exists, is connected and reports state CONNECTED. A missing
     * network or any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 6) != null) {
            return ((Boolean) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 6).accessFunc(6, new Object[]{context}, null)).booleanValue();
        }
        boolean z = false;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                z = true;
            }
        } catch (Exception e) {
        }
        return z;
    }

    /**
     * Runs the same test as isNetworkAvailable, but shows a no-connection toast when the network
     * is absent, not connected or not in state CONNECTED. An exception gives false with no toast
     * unless the toast was already shown.
     */
    public static boolean isNetworkAvailableMsg(Context context, int i) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 7) != null) {
            return ((Boolean) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 7).accessFunc(7, new Object[]{context, new Integer(i)}, null)).booleanValue();
        }
        boolean z = false;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                MaterialToast.showToast("网络无连接");
            } else if (activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                z = true;
            } else {
                MaterialToast.showToast("网络无连接");
            }
        } catch (Exception e) {
        }
        return z;
    }

    /**
     * Reports only whether the GPS provider is enabled in settings, not whether a location fix
     * exists.
     */
    public static boolean isGpsEnabled(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 8) != null) {
            return ((Boolean) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 8).accessFunc(8, new Object[]{context}, null)).booleanValue();
        }
        return ((LocationManager) context.getSystemService("location")).isProviderEnabled("gps");
    }

    /**
     * Fetches the Wi-Fi service from the application context. The radio can be on with no Wi-Fi
     * connection; isWifi checks the active network instead.
     */
    public static boolean isWifiEnabled(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 9) != null) {
            return ((Boolean) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 9).accessFunc(9, new Object[]{context}, null)).booleanValue();
        }
        return ((WifiManager) context.getApplicationContext().getSystemService("wifi")).isWifiEnabled();
    }

    /**
     * True when the active network's type is Wi-Fi. Unlike isNetworkAvailable, it does not also
     * require the network to be connected.
     */
    public static boolean isWifi(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 10) != null) {
            return ((Boolean) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 10).accessFunc(10, new Object[]{context}, null)).booleanValue();
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean is3G(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 11) != null) {
            return ((Boolean) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 11).accessFunc(11, new Object[]{context}, null)).booleanValue();
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        // Any cellular generation counts here, not only 3G.
        return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Sysfs file holding the wlan0 hardware address. Only getAddressMacByFile reads it.
     */
    private static final String fileAddressMac = "/sys/class/net/wlan0/address";
    /**
     * Placeholder address that WifiInfo reports when the real one is withheld. getAdresseMAC takes
     * it as the cue to try other sources, and also returns it on failure.
     */
    private static final String marshmallowMacAddress = "02:00:00:00:00:00";

    /**
     * Without an accessFunc entry this always returns the literal unknown. No device identifier is
     * read here.
     */
    public static String getIMEI(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 12) != null) {
            return (String) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 12).accessFunc(12, new Object[]{context}, null);
        }
        return "unknown";
    }

    /**
     * Reads the ro.serialno system property by reflection on the hidden SystemProperties class,
     * with unknown as the default when the property is unset.
     */
    public static String getSerialNumber() {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 13) != null) {
            return (String) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 13).accessFunc(13, new Object[0], null);
        }
        String str = null;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            str = (String) cls.getMethod("get", String.class, String.class).invoke(cls, "ro.serialno", "unknown");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * String form of getVersionCode. That call makes its own index-15 check, so without either
     * entry the result is "99".
     */
    public static String getAppVersionCode(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 14) != null) {
            return (String) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 14).accessFunc(14, new Object[]{context}, null);
        }
        return getVersionCode(context) + "";
    }

    /**
     * Returns the fixed value 99, not this package's real version code. The two-argument overload
     * reads a real package's code.
     */
    public static int getVersionCode(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 15) != null) {
            return ((Integer) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 15).accessFunc(15, new Object[]{context}, null)).intValue();
        }
        return 99;
    }

    /**
     * Returns the fixed string 2.2.1. The two-argument overload looks a version up from the
     * package manager.
     */
    public static String getVersionName(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 16) != null) {
            return (String) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 16).accessFunc(16, new Object[]{context}, null);
        }
        return "2.2.1";
    }

    // Encodes "major.minor.patch" as major * 100 + minor + patch / 1000.
    public static String getTrainPalVersionCode(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 17) != null) {
            return (String) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 17).accessFunc(17, new Object[]{context}, null);
        }
        String versionName = "2.2.1";
        // Fallback for an empty name, which formats as 100.000.
        double d = 100.0d;
        if (!StringUtil.isEmpty(versionName)) {
            // Drops any suffix from the first hyphen on, so 2.2.1-beta becomes 2.2.1 before
            // splitting.
            if (versionName.contains("-")) {
                versionName = versionName.substring(0, versionName.indexOf("-"));
            }
            String[] split = versionName.split("\\.");
            // 2.2.1 splits into 2, 2 and 1, giving 2 * 100 + 2 + 1 / 1000 = 202.001. The name
            // needs at least three numeric parts: fewer parts throw ArrayIndexOutOfBoundsException
            // and a non-numeric part throws NumberFormatException. Neither is caught. A patch of
            // 1000 or more adds a whole unit to the minor part.
            d = (Double.valueOf(split[0]).doubleValue() * 100.0d) + Double.valueOf(split[1]).doubleValue() + (Double.valueOf(split[2]).doubleValue() / 1000.0d);
        }
        // Formatted with Locale.US, so the decimal separator is always a dot, giving "202.001".
        return String.format(Locale.US, "%.3f", Double.valueOf(d));
    }

    /**
     * Returns a fixed string without computing anything from the context.
     */
    public static String getTrainPalVersionCtripCode(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 18) != null) {
            return (String) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 18).accessFunc(18, new Object[]{context}, null);
        }
        return "822.221";
    }

    /**
     * Reads the versionCode of the package named str. A missing package or a NullPointerException
     * during the lookup is caught and gives 0.
     */
    public static int getVersionCode(Context context, String str) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 19) != null) {
            return ((Integer) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 19).accessFunc(19, new Object[]{context, str}, null)).intValue();
        }
        PackageManager packageManager = context.getPackageManager();
        int i = 0;
        try {
            i = packageManager.getPackageInfo(str, 0).versionCode;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
        }
        return i;
    }

    /**
     * Reads the versionName of the package named str. A missing package or a NullPointerException
     * is caught and returns the empty string.
     */
    public static String getVersionName(Context context, String str) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 20) != null) {
            return (String) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 20).accessFunc(20, new Object[]{context, str}, null);
        }
        PackageManager packageManager = context.getPackageManager();
        String str2 = "";
        try {
            str2 = packageManager.getPackageInfo(str, 0).versionName;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
        }
        return str2;
    }

    /**
     * Fills a new DisplayMetrics from the default display of the activity's window manager and
     * returns it to the caller.
     */
    public static DisplayMetrics getScreenSize(Activity activity) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 21) != null) {
            return (DisplayMetrics) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 21).accessFunc(21, new Object[]{activity}, null);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Scales dp to px by the density and adds 0.5 before the int cast, which rounds positive
     * values to the nearest pixel. 10 dp at density 2.75 gives 27.5 + 0.5, so 28. For negative
     * input the cast truncates toward zero, so -10 dp gives -27.
     */
    public static int dip2px(Context context, double d) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 22) != null) {
            return ((Integer) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 22).accessFunc(22, new Object[]{context, new Double(d)}, null)).intValue();
        }
        return (int) ((d * context.getResources().getDisplayMetrics().density) + 0.5d);
    }

    /**
     * Inverse of dip2px with the same half-up rounding. 100 px at density 2.75 is 36.36, plus 0.5
     * is 36.86, so 36.
     */
    public static int px2dip(Context context, double d) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 23) != null) {
            return ((Integer) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 23).accessFunc(23, new Object[]{context, new Double(d)}, null)).intValue();
        }
        return (int) ((d / context.getResources().getDisplayMetrics().density) + 0.5d);
    }

    /**
     * 14 sp at density 2 with font scale 1.15 is 32.2 px, returned as 32.
     */
    public static int sp2px(Context context, float f) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 24) != null) {
            return ((Integer) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 24).accessFunc(24, new Object[]{context, new Float(f)}, null)).intValue();
        }
        // The sp value is scaled by density and the user's font scale. The cast truncates, so
        // 14.9 px becomes 14, unlike the rounding in dip2px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, f, context.getResources().getDisplayMetrics());
    }

    /**
     * Hides the soft keyboard for the view's window. A null view or a view without a context
     * returns false without touching the input method manager. With HIDE_NOT_ALWAYS, a keyboard
     * that was shown forced is left open.
     */
    public static boolean hideInputMethod(View view) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 25) != null) {
            return ((Boolean) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 25).accessFunc(25, new Object[]{view}, null)).booleanValue();
        }
        if (view == null || view.getContext() == null) {
            return false;
        }
        return ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Uses the window token of the activity's focused view. With nothing focused, it returns false
     * and leaves the keyboard as it is.
     */
    public static boolean hideInputMethod(Activity activity) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 26) != null) {
            return ((Boolean) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 26).accessFunc(26, new Object[]{activity}, null)).booleanValue();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        if (activity.getCurrentFocus() == null) {
            return false;
        }
        return inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), 2);
    }

    /**
     * toggleSoftInput flips the keyboard, so calling this while the keyboard is already showing
     * hides it. The view only decides whether the call is made; its window token is not passed.
     */
    public static void showInputMethod(View view) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 27) != null) {
            ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 27).accessFunc(27, new Object[]{view}, null);
        } else if (view != null && view.getContext() != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).toggleSoftInput(0, 2);
        }
    }

    /**
     * Toggles the keyboard only when the activity has a focused view. Like the View overload, it
     * hides a keyboard that is already up.
     */
    public static void showInputMethod(Activity activity) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 28) != null) {
            ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 28).accessFunc(28, new Object[]{activity}, null);
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        if (activity != null && activity.getCurrentFocus() != null) {
            inputMethodManager.toggleSoftInput(0, 2);
        }
    }

    /**
     * Compares the package of the top activity in the most recent task with this context's
     * package. An empty package name gives false. get(0) requires the task list to hold at least
     * one entry.
     */
    public static boolean isRunningForeground(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 29) != null) {
            return ((Boolean) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 29).accessFunc(29, new Object[]{context}, null)).booleanValue();
        }
        String packageName = ((ActivityManager.RunningTaskInfo) ((ActivityManager) context.getSystemService("activity")).getRunningTasks(1).get(0)).topActivity.getPackageName();
        if (TextUtils.isEmpty(packageName) || !packageName.equals(context.getPackageName())) {
            return false;
        }
        return true;
    }

    /**
     * Lists the applications the package manager reports as installed and visible to this app.
     */
    public static List<ApplicationInfo> getInstallAppInfo(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 30) != null) {
            return (List) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 30).accessFunc(30, new Object[]{context}, null);
        }
        // Each entry carries its metaData bundle.
        return context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
    }

    /**
     * Linear scan over getInstallAppInfo, so each call fetches the whole list, metadata included.
     * The match on packageName is exact and case-sensitive.
     */
    public static boolean hasInstallByPackageName(Context context, String str) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 31) != null) {
            return ((Boolean) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 31).accessFunc(31, new Object[]{context, str}, null)).booleanValue();
        }
        for (ApplicationInfo applicationInfo : getInstallAppInfo(context)) {
            if (applicationInfo.packageName.equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fully qualified class name of the top activity in the most recent task the system reports.
     */
    public static String getActivityName(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 32) != null) {
            return (String) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 32).accessFunc(32, new Object[]{context}, null);
        }
        return ((ActivityManager.RunningTaskInfo) ((ActivityManager) context.getSystemService("activity")).getRunningTasks(1).get(0)).topActivity.getClassName();
    }

    /**
     * True when the system reports more than one task. It counts tasks, not the activities inside
     * a single task.
     */
    public static boolean hasActivityByTask(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 33) != null) {
            return ((Boolean) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 33).accessFunc(33, new Object[]{context}, null)).booleanValue();
        }
        return ((ActivityManager) context.getSystemService("activity")).getRunningTasks(Integer.MAX_VALUE).size() > 1;
    }

    /**
     * ACTION_CALL places the call at once without showing the dialer. The app needs the CALL_PHONE
     * permission, or startActivity throws SecurityException. str is appended to tel: as is.
     */
    public static void callPhone(Context context, String str) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 34) != null) {
            ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 34).accessFunc(34, new Object[]{context, str}, null);
        } else {
            context.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + str)));
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed.
     */
    public static void dialPhone(Context context, String str) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 35) != null) {
            ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 35).accessFunc(35, new Object[]{context, str}, null);
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + str));
        context.startActivity(intent);
    }

    /**
     * Opens an SMS composer addressed to str, with str2 prefilled through the sms_body extra. This
     * code does not send the message. The parameters come as number, body, then context.
     */
    public static void sendMessage(String str, String str2, Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 36) != null) {
            ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 36).accessFunc(36, new Object[]{str, str2, context}, null);
            return;
        }
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + str));
        intent.putExtra("sms_body", str2);
        context.startActivity(intent);
    }

    /**
     * Returns 0 when no network is available and 1 for Wi-Fi. Mobile subtypes GPRS, EDGE
     * and CDMA return 2, and any other mobile subtype returns 3. Other network types, such as
     * Ethernet, return 0.
     */
    public static int isWifiOr2GNetWork(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 37) != null) {
            return ((Integer) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 37).accessFunc(37, new Object[]{context}, null)).intValue();
        }
        int i = 0;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        // isAvailable is tested rather than isConnected, so an available network that is still
        // connecting is classified by its type.
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
            return 0;
        }
        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            i = 1;
        } else if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Only GPRS, CDMA and EDGE give 2. 1xRTT and IDEN, which GetNetworkType calls 2G, give
            // 3 here.
            i = (activeNetworkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS || activeNetworkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA || activeNetworkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE) ? 2 : 3;
        }
        return i;
    }

    /**
     * Returns WIFI, 2G, 3G or 4G. Other mobile subtypes return their raw subtype name, and the
     * result is empty when no network is connected or the type is neither Wi-Fi nor mobile. The
     * subtype and the final result are logged at error level under a fixed tag.
     */
    public static String GetNetworkType(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 38) != null) {
            return (String) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 38).accessFunc(38, new Object[]{context}, null);
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        String str = "";
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                str = "WIFI";
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The subtype name becomes the default answer and is replaced only for recognised
                // subtype codes or names.
                str = activeNetworkInfo.getSubtypeName();
                Log.e("cocos2d-x", "Network getSubtypeName : " + str);
                int subtype = activeNetworkInfo.getSubtype();
                switch (subtype) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        str = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        str = "3G";
                        break;
                    // LTE is the only subtype that maps to 4G. Any subtype not listed here falls
                    // to the default branch.
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        str = "4G";
                        break;
                    default:
                        // Unknown subtypes are classified by their reported name
                        if (str.equalsIgnoreCase("TD-SCDMA") || str.equalsIgnoreCase("WCDMA") || str.equalsIgnoreCase("CDMA2000")) {
                            str = "3G";
                        }
                        break;
                }
                Log.e("cocos2d-x", "Network getSubtype : " + Integer.valueOf(subtype).toString());
            }
        }
        Log.e("cocos2d-x", "Network Type : " + str);
        return str;
    }

    /**
     * Width in pixels reported by getMetrics on the default display of the context's window
     * service. The value can leave out areas taken by system bars, so it can be smaller than the
     * physical screen.
     */
    public static int getWindowWidth(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 39) != null) {
            return ((Integer) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 39).accessFunc(39, new Object[]{context}, null)).intValue();
        }
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Height in pixels from the same getMetrics call as getWindowWidth, with the same caveat about
     * system bar areas.
     */
    public static int getWindowHeigh(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 40) != null) {
            return ((Integer) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 40).accessFunc(40, new Object[]{context}, null)).intValue();
        }
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Finds the status_bar_height resource id by reflection on the internal dimen class, then
     * resolves it to pixels through the context's resources. The instance is created only to pass
     * to Field.get. Any failure, such as a missing or inaccessible class or field, prints the
     * trace and returns 0.
     */
    public static int getStatusBarHeight(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 41) != null) {
            return ((Integer) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 41).accessFunc(41, new Object[]{context}, null)).intValue();
        }
        try {
            Class<?> cls = Class.forName("com.android.internal.R$dimen");
            Object newInstance = cls.newInstance();
            return context.getResources().getDimensionPixelSize((Integer) cls.getField("status_bar_height").get(newInstance));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Flips a view between GONE and VISIBLE. The view must not be null.
     */
    public static boolean toggle(View view) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 42) != null) {
            return ((Boolean) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 42).accessFunc(42, new Object[]{view}, null)).booleanValue();
        }
        // INVISIBLE counts as shown, so it is switched to GONE.
        // Returns true only when the view became visible.
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
            return true;
        }
        view.setVisibility(View.GONE);
        return false;
    }

    /**
     * Sets a click listener on view that calls toggle on view2 at each click, replacing any
     * listener view already had. The listener checks its own ASMUtils key first and passes itself
     * as the target.
     */
    public static void setToggle(final View view, final View view2) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 43) != null) {
            ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 43).accessFunc(43, new Object[]{view, view2}, null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view3) {
                if (ASMUtils.getInterface("2fc6fa70a1b5ecef2e8a92b786a281f7", 1) != null) {
                    ASMUtils.getInterface("2fc6fa70a1b5ecef2e8a92b786a281f7", 1).accessFunc(1, new Object[]{view3}, this);
                } else {
                    AppUtil.toggle(view2);
                }
            }
        });
    }

    /**
     * Deletes, depth first, every entry under file whose lastModified is older than j, a
     * millisecond timestamp such as the current time minus a retention period. Returns the number
     * of entries removed. The folder passed in is never deleted itself.
     */
    public static int clearCacheFolder(File file, long j) {
        int i = 0;
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 44) != null) {
            return ((Integer) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 44).accessFunc(44, new Object[]{file, new Long(j)}, null)).intValue();
        }
        if (file != null && file.isDirectory()) {
            try {
                // Children are handled before their folder, so a folder emptied by the recursion
                // can then be deleted. A folder that still holds newer files fails File.delete,
                // stays and is not counted. A stale folder holding two stale files gives 2 from
                // the recursion plus 1 for itself, so 3.
                for (File file2 : file.listFiles()) {
                    if (file2.isDirectory()) {
                        i += clearCacheFolder(file2, j);
                    }
                    if (file2.lastModified() < j && file2.delete()) {
                        i++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return i;
    }

    /**
     * True when the package of the top task is one of the launcher packages returned by getHomes.
     */
    public static boolean isHome(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 45) != null) {
            return ((Boolean) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 45).accessFunc(45, new Object[]{context}, null)).booleanValue();
        }
        List<String> homes = getHomes(context);
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService("activity")).getRunningTasks(1);
        return homes.contains(runningTasks.get(0).topActivity.getPackageName());
    }

    /**
     * Same comparison as isRunningForeground, without the empty-name guard.
     */
    public static boolean isCurrentAppTop(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 46) != null) {
            return ((Boolean) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 46).accessFunc(46, new Object[]{context}, null)).booleanValue();
        }
        return ((ActivityManager.RunningTaskInfo) ((ActivityManager) context.getSystemService("activity")).getRunningTasks(1).get(0)).topActivity.getPackageName().equals(context.getPackageName());
    }

    /**
     * Collects the package name of every activity that answers MAIN with the HOME category and can
     * act as a default.
     */
    public static List<String> getHomes(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 47) != null) {
            return (List) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 47).accessFunc(47, new Object[]{context}, null);
        }
        ArrayList arrayList = new ArrayList();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        // A package with several home activities appears more than once.
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            arrayList.add(resolveInfo.activityInfo.packageName);
        }
        return arrayList;
    }

    /**
     * Tries three sources in order: WifiInfo, then the wlan0 network interface, then the sysfs
     * file. A null WifiInfo or any exception returns the placeholder, and a null address from
     * WifiInfo returns the empty string.
     */
    public static String getAdresseMAC(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 48) != null) {
            return (String) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 48).accessFunc(48, new Object[]{context}, null);
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo == null) {
                return marshmallowMacAddress;
            }
            String macAddress = connectionInfo.getMacAddress();
            // Any address other than the placeholder comes straight from WifiInfo.
            if (!marshmallowMacAddress.equals(macAddress)) {
                if (macAddress != null) {
                    return macAddress;
                }
                return "";
            }
            // The placeholder address is reported, so read the real one elsewhere
            String adressMacByInterface = getAdressMacByInterface();
            if (adressMacByInterface != null) {
                return adressMacByInterface;
            }
            return getAddressMacByFile(wifiManager);
        } catch (Exception e) {
            Log.e("MobileAccess", "Erreur lecture propriete Adresse MAC ");
            return marshmallowMacAddress;
        }
    }

    /**
     * Returns the wlan0 hardware address as upper-case hex pairs joined by colons. It returns the
     * empty string when wlan0 has no hardware address, and null when there is no wlan0 or
     * enumeration throws. Null tells the caller to try the file.
     */
    private static String getAdressMacByInterface() {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 49) != null) {
            return (String) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 49).accessFunc(49, new Object[0], null);
        }
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null) {
                        return "";
                    }
                    StringBuilder sb = new StringBuilder();
                    for (byte b : hardwareAddress) {
                        // Each byte prints as two hex digits followed by a colon, and the last
                        // colon is removed. A negative byte such as -1 prints as FF, so bytes 10
                        // and -1 give 0A:FF.
                        sb.append(String.format("%02X:", Byte.valueOf(b)));
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    return sb.toString();
                }
            }
            return null;
        } catch (Exception e) {
            Log.e("MobileAcces", "Erreur lecture propriete Adresse MAC ");
            return null;
        }
    }

    /**
     * Saves the current Wi-Fi state, switches Wi-Fi on, reads the sysfs file, then sets Wi-Fi
     * again in finally. IOException from opening or reading the file propagates after that reset.
     */
    private static String getAddressMacByFile(WifiManager wifiManager) throws IOException {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 50) != null) {
            return (String) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 50).accessFunc(50, new Object[]{wifiManager}, null);
        }
        boolean z = true;
        int wifiState = wifiManager.getWifiState();
        wifiManager.setWifiEnabled(true);
        String crunchifyGetStringFromStream;
        try {
            File file = new File(fileAddressMac);
            FileInputStream fileInputStream = new FileInputStream(file);
            // The helper closes the stream in its own finally, and the close here runs as well.
            crunchifyGetStringFromStream = crunchifyGetStringFromStream(fileInputStream);
            fileInputStream.close();
        } finally {
            // Only WIFI_STATE_ENABLED turns Wi-Fi back on. A saved state of enabling (2),
            // disabling, disabled or unknown ends with Wi-Fi off, also when the read throws.
            if (WifiManager.WIFI_STATE_ENABLED != wifiState) {
                z = false;
            }
            wifiManager.setWifiEnabled(z);
        }
        return crunchifyGetStringFromStream;
    }

    /**
     * Reads the whole stream as UTF-8 in chunks of 2048 characters into a StringWriter. The stream
     * is closed even when reading fails, and that IOException propagates. A null stream returns
     * the text No Contents instead of throwing.
     */
    private static String crunchifyGetStringFromStream(InputStream inputStream) throws IOException {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 51) != null) {
            return (String) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 51).accessFunc(51, new Object[]{inputStream}, null);
        }
        if (inputStream != null) {
            Writer stringWriter = new StringWriter();
            char[] cArr = new char[2048];
            try {
                Reader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                while (true) {
                    int read = bufferedReader.read(cArr);
                    if (read != -1) {
                        stringWriter.write(cArr, 0, read);
                    } else {
                        return stringWriter.toString();
                    }
                }
            } finally {
                inputStream.close();
            }
        } else {
            return "No Contents";
        }
    }

    // Returns the Base64 SHA hash of the last signing certificate.
    public static String getKeyHash() {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 52) != null) {
            return (String) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 52).accessFunc(52, new Object[0], null);
        }
        String keyHash = "";
        try {
            // The package name is fixed rather than taken from a caller's context.
            for (Signature signature : PalApplication.getInstance().getApplicationContext().getPackageManager().getPackageInfo("com.eltatro.train", PackageManager.GET_SIGNATURES).signatures) {
                // Each signature gets a new digest, so every hash covers one certificate, and each
                // loop pass overwrites keyHash.
                MessageDigest instance = MessageDigest.getInstance("SHA");
                instance.update(signature.toByteArray());
                // The algorithm name "SHA" resolves to SHA-1, whose 20-byte digest encodes to 28
                // characters. Base64.DEFAULT also appends a newline.
                String hash = Base64.encodeToString(instance.digest(), Base64.DEFAULT);
                // Every hash is logged at debug level as it is computed.
                Log.d("KeyHash:", hash);
                keyHash = hash;
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // A failed package lookup or a missing algorithm returns the empty string. Other
            // exceptions propagate.
            return "";
        }
        return keyHash;
    }

    public static boolean isInstalledApp(Context context, String str) {
        Boolean bool = false;
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 53) != null) {
            return (Boolean) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 53).accessFunc(53, new Object[]{context, str}, null);
        }
        try {
            // A package removed with its data kept also counts as installed. Any exception returns
            // false.
            Iterator<PackageInfo> it = context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                // Stops at the first exact match. With no match, bool keeps the last comparison,
                // which is false, and an empty list leaves it at false.
                Boolean valueOf = Boolean.valueOf(it.next().packageName.equals(str));
                bool = valueOf;
                if (valueOf.booleanValue()) {
                    bool = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool.booleanValue();
    }

    /**
     * Builds a map with the keys imei, imsi, phoneMode, model and sdk. phoneMode joins model and
     * release with ##, so model X1 and release 9 give X1##9. The identifier reads need phone-state
     * permission, and a SecurityException from them propagates.
     */
    public static Map<String, String> getPhoneInfo(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 54) != null) {
            return (Map) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 54).accessFunc(54, new Object[]{context}, null);
        }
        HashMap hashMap = new HashMap();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        String deviceId = telephonyManager.getDeviceId();
        String subscriberId = telephonyManager.getSubscriberId();
        String str2 = Build.MODEL;
        String str3 = Build.VERSION.RELEASE;
        hashMap.put("imei", deviceId);
        hashMap.put("imsi", subscriberId);
        hashMap.put("phoneMode", str2 + "##" + str3);
        hashMap.put("model", str2);
        hashMap.put("sdk", str3);
        return hashMap;
    }

    /**
     * Instance variant of installApk that takes a path. An empty path or a null context does
     * nothing, and launch failures are printed rather than thrown.
     */
    public void install(Context context, String str) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 55) != null) {
            ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 55).accessFunc(55, new Object[]{context, str}, this);
        } else if (TextUtils.isEmpty(str) || context == null) {
        } else {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.intent.action.VIEW");
                intent.setDataAndType(Uri.fromFile(new File(str)), "application/vnd.android.package-archive");
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the path overload, it adds no NEW_TASK flag and has no null check. Failures from
     * startActivity are caught and printed.
     */
    public void install(Context context, File file) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 56) != null) {
            ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 56).accessFunc(56, new Object[]{context, file}, this);
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Language code of the application context's configuration locale, such as en. It reads the
     * application-wide context, not one passed in by a caller.
     */
    public static String getSystemLanguage() {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 57) != null) {
            return (String) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 57).accessFunc(57, new Object[0], null);
        }
        return PalApplication.getContext().getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * Returns the country code of the context's locale, such as GB for en_GB. The result is the
     * empty string when the locale has no country.
     */
    public static String getCountryZipCode(Context context) {
        if (ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 58) != null) {
            return (String) ASMUtils.getInterface("d7c567d1c16a10160753771b0db2de4a", 58).accessFunc(58, new Object[]{context}, null);
        }
        return context.getResources().getConfiguration().locale.getCountry();
    }
}
