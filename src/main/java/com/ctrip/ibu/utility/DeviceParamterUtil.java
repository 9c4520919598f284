/*
 * Static helpers that read device and app facts from Android framework APIs: build fields, display
 * metrics, IMEI, total memory, a local IP address, manifest metadata and foreground state. Each
 * method that calls PatchProxy.proxy returns the proxy's result when isSupported is true and
 * otherwise runs its own body. getImei keeps its value in the static sImei, which DeviceIdUtil's
 * older ID path reads through getImei. getDeviceId in turn delegates back to DeviceIdUtil. Apart
 * from passing a usable Context, the methods need no call order.
 */
package com.ctrip.ibu.utility;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceParamterUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cached IMEI. Empty means it has not been read yet or is unavailable, so getImei repeats the
     * lookup on every call until a non-empty value is stored. It is public and mutable, so other
     * code can overwrite it.
     */
    public static String sImei = "";

    /**
     * @return Device Model
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * @return os version
     */
    public static int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * @return width of screen，pixel
     */
    public static int getScreenPixelsWidth(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18195, new Class[]{Context.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @return height of screen，pixel
     */
    public static int getScreenPixelsHeight(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18196, new Class[]{Context.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * @return height of screen，dp
     */
    public static int getScreenDpHeight(final Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18197, new Class[]{Context.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Get screen density
        float scale = context.getResources().getDisplayMetrics().density;
        // Use the density of the screen to convert pixels into dp
        int intHeight = (int) Math.ceil(context.getResources().getDisplayMetrics().heightPixels / scale);
        // The division was rounded up. For example, 2340 px at density 2.75 is 850.9 dp, returned
        // as 851.
        return intHeight;
    }

    public static float getScreenDensity(final Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18198, new Class[]{Context.class});
        if (result.isSupported) {
            return (Float) result.result;
        }
        // Falls back to density 1, where pixels equal dp, if reading the resources throws, such as
        // for a null context.
        try {
            return context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return 1;
        }
    }

    public static int getStatusBarHeight(final Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 18199, new Class[]{Activity.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Stays 0 if anything below throws, for example with a null activity or window.
        int statusBarHeight = 0;
        try {
            Rect rectangle = new Rect();
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            // The top edge of the decor view's visible display frame is taken as the status bar
            // height.
            statusBarHeight = rectangle.top;
        } catch (Exception ignored) {
        }
        return statusBarHeight;
    }

    // Convert screen pixels to dp
    @Deprecated
    public static int px2dip(final Context context, final float px) {
        float scale = getScreenDensity(context);
        // Worked example: 100 px at density 3 is 33.33, plus 0.5 is 33.83, truncated to 33; 101 px
        // gives 34.17 and so 34.
        int dp = (int) (px / scale + 0.5f); // +0.5f for rounding
        return dp;
    }

    /**
     * Converts device-independent pixels (dp) to pixels based on screen density
     */
    @Deprecated
    public static int dip2px(final Context context,
                             final float dp) {
        final float scale = getScreenScale(context);
        // Same round-to-nearest trick as px2dip: 16 dp at density 2.75 is 44.0, plus 0.5 is 44.5,
        // truncated to 44.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Same lookup and fallback of 1 as getScreenDensity, used only by dip2px.
     */
    private static float getScreenScale(final Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18194, new Class[]{Context.class});
        if (result.isSupported) {
            return (Float) result.result;
        }
        try {
            return context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return 1;
        }
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18200, new Class[]{Context.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(sImei)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Returns the still-empty cache without querying when there is no telephony service,
            // READ_PHONE_STATE is not granted, or the API level is above P.
            if (tm == null
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    || Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                return sImei;
            }
            try {
                // A null ID is stored as empty so the next call tries again, and an exception
                // leaves sImei unchanged.
                String deviceId = tm.getDeviceId();
                sImei = deviceId == null ? "" : deviceId;
            } catch (Exception ignore) { // Need to ignore such errors
            }
        }
        return sImei;
    }

    public static String getDeviceMemorySize(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18201, new Class[]{Context.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        String size = "";
        if (am != null) {
            am.getMemoryInfo(memoryInfo);
            // Formats total RAM in bytes as a localized size string; the result stays "" when
            // ActivityManager is unavailable.
            String memoryInfoString = Formatter.formatFileSize(context, memoryInfo.totalMem);
            if (memoryInfoString != null) {
                size = memoryInfoString;
            }
        }
        return size;
    }

    /**
     * obtain device id
     */
    public static String getDeviceId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18202, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Delegates to DeviceIdUtil, which generates and persists the ID on first use, so this
        // call may do preferences and hashing work.
        return DeviceIdUtil.getDeviceId();
    }

    /**
     * get identifier
     */
    public static int getIdentifier(Context context, String name, String defType, String defPackage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, name, defType, defPackage}, null, changeQuickRedirect, true, 18203, new Class[]{Context.class, String.class, String.class, String.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null context yields 0, the same value Resources.getIdentifier returns when no resource
        // matches.
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, defType, defPackage);
    }

    /**
     * get ip address
     *
     * @throws SocketException
     */
    public static String getIPAddress() throws SocketException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18204, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        String ipv6 = null;
        // Walks interfaces in enumeration order and returns the first non-loopback IPv4 address at
        // once. The first non-loopback non-IPv4 address seen is kept as a fallback.
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) {
                if (!inetAddress.isLoopbackAddress()) {
                    String hostAddress = inetAddress.getHostAddress();
                    if (isIPv4Address(hostAddress)) {
                        return hostAddress;
                    } else if (ipv6 == null) {
                        // Strips the scope suffix after '%', so "fe80::1%wlan0" becomes "fe80::1".
                        int s = hostAddress.indexOf('%');
                        if (s < 0) {
                            ipv6 = hostAddress;
                        } else {
                            ipv6 = hostAddress.substring(0, s);
                        }
                    }
                }
            }
        }
        // Returns "" rather than null when no usable address was found.
        return TextUtils.isEmpty(ipv6) ? "" : ipv6;
    }

    private static boolean isIPv4Address(final String input) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18205, new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String regex = "^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        if (matcher.matches()) {
            int count = matcher.groupCount();
            for (int i = 1; i <= count; i++) {
                int oneNumber = Integer.parseInt(matcher.group(i));
                if (oneNumber < 0 || oneNumber > 255) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Nullable
    public static String loadFromMetadata(final Context context, final String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key}, null, changeQuickRedirect, true, 18206, new Class[]{Context.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Null when the app has no meta-data bundle, when the key is absent, or when the value
            // under the key is not a String, since Bundle.getString returns null in that case.
            return applicationInfo.metaData == null ? null : applicationInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is logged and the method falls through to return null.
            CTLog.e("loadFromMetadata", e.getMessage(), e);
        }
        return null;
    }

    /**
     * Is the app running in the foreground
     */
    public static boolean isRunOnForeground(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18207, new Class[]{Context.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        if (activityManager == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which is treated as not in the foreground.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess != null) {
                // Only a process whose name equals the package name and whose importance is
                // IMPORTANCE_FOREGROUND counts, so other processes of the app are ignored.
                if (packageName.equals(appProcess.processName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

}
