/*
 * Collects static Android helpers used across the app: app and package version lookups, screen
 * metrics and unit conversion, phone, SMS and install intents, network and server reachability
 * checks, soft-keyboard control, view visibility toggling, cache clean-up and device identifiers
 * such as serial number, MAC address and signing hash. Most methods first hand their arguments to
 * PatchProxy.proxy together with the shared changeQuickRedirect field and, when the result is
 * marked supported, return that result instead of running their own body. Most methods also
 * bracket their work with AppMethodBeat.i and AppMethodBeat.o under one id per method, calling o
 * on their normal return paths. Apart from these static fields the methods share no state and can
 * be called in any order. The MAC lookup is the one chain: getAdresseMAC falls back to an
 * interface scan and then to a file read.
 */
package com.eltatro.base.util.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.environment.TPEnvConfig;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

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
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * All helpers are static except the two install overloads, which need an AppUtil instance but read
 * no instance field.
 */
public class AppUtil {
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";

    public static long exitTime = 0;
    public static final long WAIT_TIME = 2000L;
    /**
     * Redirect handle read by the PatchProxy.proxy calls of this class; the two anonymous classes
     * below declare their own field of the same name, which shadows this one inside them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Reads the ro.serialno system property through reflection.
     */
    public static String getSerialNumber() {
        AppMethodBeat.i(69804);
        // When PatchProxy reports the call as supported, its result replaces the whole method
        // body; the cast must match the return type passed as the last Class argument (String
        // here), and the same guard repeats in the methods below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8685,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69804);
            return (String) proxyResult.result;
        }

        String serial = null;
        try {
            // android.os.SystemProperties is not part of the public SDK, so it is reached by
            // reflection; get(key, default) returns the property value or the given default.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", new Class[]{String.class,
                    String.class});
            // Returns "unknown" when ro.serialno is unset; if the reflection itself fails, the
            // stack is printed and serial stays null, so callers can receive either value.
            serial = (String) get.invoke(c, new Object[]{"ro.serialno",
                    "unknown"});
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        AppMethodBeat.o(69804);
        return serial;

    }

    /**
     * Appends four zeros to the numeric version code as text, so a version code of 52 yields
     * "520000"; cxt only reaches getVersionCode, which reads TPEnvConfig instead of the context.
     */
    public static String getAppVersionCode(Context cxt) {
        AppMethodBeat.i(69805);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cxt}, null, changeQuickRedirect, true, 8686,
                new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69805);
            return (String) proxyResult.result;
        }


        int version = getVersionCode(cxt);
        AppMethodBeat.o(69805);
        return version + "0000";


    }

    /**
     * Reads the running app's version name from TPEnvConfig rather than from PackageManager,
     * unlike the two-argument overload below.
     */
    public static String getVersionName() {
        AppMethodBeat.i(69807);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8688,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69807);
            return (String) proxyResult.result;
        }

        String versionName = TPEnvConfig.getAppVersionName();
        AppMethodBeat.o(69807);
        return versionName;

    }

    /**
     * 获取指定包名应用的版本名，取不到时返回空串
     */
    public static String getVersionName(Context context, String packageName) {
        AppMethodBeat.i(69810);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, packageName}, null, changeQuickRedirect,
                true, 8691, new Class[]{Context.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69810);
            return (String) proxyResult.result;
        }

        PackageManager packageManager = context.getPackageManager();
        String versionName = "";
        try {
            // A missing package, or a NullPointerException raised during the lookup, is swallowed
            // and leaves the empty string; a package that exists but declares no versionName
            // returns null rather than "".
            versionName = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
        }
        AppMethodBeat.o(69810);
        return versionName;
    }

    /**
     * Returns TPEnvConfig's version code; the context is passed only to the patch proxy.
     */
    public static int getVersionCode(Context context) {
        AppMethodBeat.i(69806);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8687,
                new Class[]{Context.class}, int.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69806);
            return (Integer) proxyResult.result;
        }

        int versionCode = TPEnvConfig.getAppVersionCode();
        AppMethodBeat.o(69806);
        return versionCode;

    }

    /**
     * 获取指定包名应用的版本号，取不到时返回0
     */
    public static int getVersionCode(Context context, String packageName) {
        AppMethodBeat.i(69809);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, packageName}, null, changeQuickRedirect,
                true, 8690, new Class[]{Context.class, String.class}, int.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69809);
            return (Integer) proxyResult.result;
        }

        PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            // Reads the int versionCode field; on a missing package or a NullPointerException
            // during the lookup the initial 0 is returned.
            versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
        }
        AppMethodBeat.o(69809);
        return versionCode;
    }

    /**
     * Turns a dotted version name into the number major * 100 + minor + patch / 1000, returned as
     * text with three decimals.
     */
    public static String getTrainPalVersionCode(Context cxt) {
        AppMethodBeat.i(69808);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cxt}, null, changeQuickRedirect, true, 8689,
                new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69808);
            return (String) proxyResult.result;
        }


        double lineVersionCode = 100;
        String versionName = TPEnvConfig.getAppVersionName();
        if (!ctrip.foundation.util.StringUtil.isEmpty(versionName)) {

            String[] verArray = null;

            // Everything from the first '-' on is dropped, so a suffix such as "-beta" never
            // reaches Double.valueOf.
            if (versionName.contains("-"))
                verArray = versionName.substring(0, versionName.indexOf("-")).split("\\.");
            else
                verArray = versionName.split("\\.");
            // Needs at least three numeric parts: with fewer, verArray[2] throws
            // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException,
            // neither caught here. Example: "2.3.15-beta" becomes "2.3.15", then 2 * 100 + 3 + 15
            // / 1000 = 203.015, formatted below as "203.015".
            lineVersionCode = Double.valueOf(verArray[0]) * 100 + Double.valueOf(verArray[1]) + Double.valueOf(verArray[2]) / 1000;
        }

        // Formatted with Locale.US, so the decimal separator is always a dot. With no version name
        // the result is "100.000".
        String formatted = String.format(Locale.US, "%.3f", lineVersionCode);
        AppMethodBeat.o(69808);
        return formatted;


    }

    /**
     * Pixel width of the default display, taken from the WindowManager reached through cxt;
     * getMetrics fills a fresh DisplayMetrics on each call.
     */
    public static int getWindowWidth(Context cxt) {
        AppMethodBeat.i(69827);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cxt}, null, changeQuickRedirect, true, 8708,
                new Class[]{Context.class}, int.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69827);
            return (Integer) proxyResult.result;
        }

        WindowManager manager = (WindowManager) cxt.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        AppMethodBeat.o(69827);
        return displayMetrics.widthPixels;
    }


    /**
     * Same lookup as getWindowWidth, returning heightPixels instead.
     */
    public static int getWindowHeigh(Context cxt) {
        AppMethodBeat.i(69828);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cxt}, null, changeQuickRedirect, true, 8709,
                new Class[]{Context.class}, int.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69828);
            return (Integer) proxyResult.result;
        }

        WindowManager manager = (WindowManager) cxt.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        AppMethodBeat.o(69828);
        return displayMetrics.heightPixels;

    }

    /**
     * 获取已安装的应用列表
     */

    public static List<ApplicationInfo> getInstallAppInfo(Context context) {
        AppMethodBeat.i(69820);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8701,
                new Class[]{Context.class}, List.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69820);
            return (List) proxyResult.result;
        }

        // GET_META_DATA makes each ApplicationInfo carry its metaData bundle; the list is returned
        // as PackageManager gives it, without filtering.
        List<ApplicationInfo> applications = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
        AppMethodBeat.o(69820);
        return applications;
    }

    /**
     * 根据包名判断是否已经安装某款app
     */
    public static boolean hasInstallByPackageName(Context context, String packageName) {
        // Scans the whole getInstallAppInfo list on every call, comparing package names exactly;
        // returns at the first match, and a null packageName never matches because equals(null) is
        // false.
        AppMethodBeat.i(69821);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, packageName}, null, changeQuickRedirect,
                true, 8702, new Class[]{Context.class, String.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69821);
            return (Boolean) proxyResult.result;
        }

//    	通过for循环判断即可判断是否安装
        for (ApplicationInfo applicationInfo : AppUtil.getInstallAppInfo(context)) {
//    		判断包名是否相等
            if (applicationInfo.packageName.equals(packageName)) {
                AppMethodBeat.o(69821);
                return true;
            }
        }
//	    如果遍历后没找到，返回false
        AppMethodBeat.o(69821);
        return false;
    }

    public static boolean isInstalledApp(Context context, String packageName) {
        return true;
    }


    /**
     * 根据手机分辨率从DP转成PX
     */
    public static int dip2px(Context context, double dpValue) {
        AppMethodBeat.i(69812);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Double(dpValue)}, null,
                changeQuickRedirect, true, 8693, new Class[]{Context.class, double.class}, int.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69812);
            return (Integer) proxyResult.result;
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for non-negative values: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, so 28px. A negative value is truncated toward zero after
        // the shift, so -10dp gives -27.
        int px = (int) (dpValue * scale + 0.5);
        AppMethodBeat.o(69812);
        return px;
    }

    /**
     * 根据手机的分辨率从PX转成DP
     */
    public static int px2dip(Context context, double pxValue) {
        AppMethodBeat.i(69813);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Double(pxValue)}, null,
                changeQuickRedirect, true, 8694, new Class[]{Context.class, double.class}, int.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69813);
            return (Integer) proxyResult.result;
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding: 28px at density 2.75 is 10.18 + 0.5 = 10.68,
        // cast to 10dp.
        int dip = (int) (pxValue / scale + 0.5);
        AppMethodBeat.o(69813);
        return dip;
    }

    /**
     * 根据手机分辨率从SP转成PX
     */
    public static int sp2px(Context context, float spValue) {
        AppMethodBeat.i(69814);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Float(spValue)}, null,
                changeQuickRedirect, true, 8695, new Class[]{Context.class, float.class}, int.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69814);
            return (Integer) proxyResult.result;
        }

        // applyDimension scales SP by the display's scaledDensity, which follows the user's font
        // size setting, and the cast truncates without rounding: 14sp at a scaledDensity of 3.3 is
        // 46.2, returned as 46.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics());
        AppMethodBeat.o(69814);
        return px;
    }

    /**
     * 直接拨打电话，不需要用户确认
     */
    public static void callPhone(Context context, String phoneNumber) {
        AppMethodBeat.i(69822);
        if (PatchProxy.proxy(new Object[]{context, phoneNumber}, null, changeQuickRedirect, true, 8703,
                new Class[]{Context.class, String.class}, void.class).isSupported) {
            AppMethodBeat.o(69822);
            return;
        }

        // ACTION_CALL places the call without showing the dialer, so it needs the CALL_PHONE
        // permission; without it startActivity throws a SecurityException that this method does
        // not catch.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri
                .parse("tel:" + phoneNumber));
        context.startActivity(intent);
        AppMethodBeat.o(69822);

    }

    /**
     * 跳转到拨号界面 需要用户确认
     */
    public static void dialPhone(Context context, String phoneNumber) {
        AppMethodBeat.i(69823);
        if (PatchProxy.proxy(new Object[]{context, phoneNumber}, null, changeQuickRedirect, true, 8704,
                new Class[]{Context.class, String.class}, void.class).isSupported) {
            AppMethodBeat.o(69823);
            return;
        }

        Intent intent = new Intent();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
        AppMethodBeat.o(69823);
    }


    /**
     * 发送短信
     */
    public static void sendMessage(String number, String body, Context context) {
        AppMethodBeat.i(69824);
        if (PatchProxy.proxy(new Object[]{number, body, context}, null, changeQuickRedirect, true, 8705,
                new Class[]{String.class, String.class, Context.class}, void.class).isSupported) {
            AppMethodBeat.o(69824);
            return;
        }

        // The smsto: URI carries the recipient and the sms_body extra pre-fills the text;
        // ACTION_SENDTO opens a compose screen, and sending stays with the messaging app.
        Uri smsToUri = Uri.parse("smsto:" + number);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", body);
        context.startActivity(intent);
        AppMethodBeat.o(69824);
    }

    /**
     * 获得国家代码
     */
    public static String getCountryZipCode(Context context) {
        AppMethodBeat.i(69843);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8724,
                new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69843);
            return (String) proxyResult.result;
        }

        // Country part of the resource configuration's locale, such as "CN" or "US"; it is the
        // empty string when that locale has no country.
        String locale = context.getResources().getConfiguration().locale.getCountry();
        AppMethodBeat.o(69843);
        return locale;
    }

    /**
     * 获得系统语言
     */
    public static String getSystemLanguage() {
        AppMethodBeat.i(69842);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8723,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69842);
            return (String) proxyResult.result;
        }

        // Reads the application context held by PalApplication rather than any caller context,
        // returning a language code such as "zh" or "en".
        String calulater = PalApplication.getContext().getResources().getConfiguration().locale.getLanguage();
        AppMethodBeat.o(69842);
        return calulater;
    }

    public static String getIMEI(Context context) {
        return "unknown";
    }


    /**
     * 获取手机信息：IMEI、IMSI、手机型号和系统版本
     */
    public static Map<String, String> getPhoneInfo(Context context) {
        AppMethodBeat.i(69839);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8720,
                new Class[]{Context.class}, Map.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69839);
            return (Map) proxyResult.result;
        }


        Map<String, String> infoMap = new HashMap<>();

        // getDeviceId and getSubscriberId below need the phone-state permission and throw
        // SecurityException without it, which is not caught here.
        TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);


        String imei = mTelephonyMgr.getDeviceId();

        String imsi = mTelephonyMgr.getSubscriberId();

        String model = android.os.Build.MODEL; // 手机型号

        String sdk = android.os.Build.VERSION.RELEASE; // 系统版本

        // Both identifiers may come back null; HashMap stores them as null values under their
        // keys.
        infoMap.put("imei", imei);

        infoMap.put("imsi", imsi);

        // phoneMode joins model and release with "##", so model M1 on release 13 gives "M1##13";
        // model and sdk are also stored under their own keys.
        infoMap.put("phoneMode", model + "##" + sdk);
        infoMap.put("model", model);
        infoMap.put("sdk", sdk);


        AppMethodBeat.o(69839);
        return infoMap;
    }

    /**
     * 获得屏幕尺寸信息
     */

    public static DisplayMetrics getScreenSize(Activity mActivity) {
        AppMethodBeat.i(69811);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mActivity}, null, changeQuickRedirect, true, 8692,
                new Class[]{Activity.class}, DisplayMetrics.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69811);
            return (DisplayMetrics) proxyResult.result;
        }

        // Fills a new DisplayMetrics from the activity's own WindowManager, so mActivity must be
        // non-null; the returned object belongs to the caller.
        DisplayMetrics outMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        AppMethodBeat.o(69811);
        return outMetrics;

    }

    /**
     * 检查指定服务是否已在运行
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        AppMethodBeat.i(69792);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mContext, className}, null, changeQuickRedirect,
                true, 8673, new Class[]{Context.class, String.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69792);
            return (Boolean) proxyResult.result;
        }

        boolean isRunning = false;

        ActivityManager activityManager = (ActivityManager)
                mContext.getSystemService(Context.ACTIVITY_SERVICE);


        // Integer.MAX_VALUE asks for every running service the platform will report; the loop
        // keeps going after a match, which does not change the result.
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(Integer.MAX_VALUE);

        for (ActivityManager.RunningServiceInfo serviceInfo : serviceList) {
            // className must be the fully qualified name, because it is compared with the service
            // ComponentName's getClassName().
            if (className.equals(serviceInfo.service.getClassName())) {
                isRunning = true;
            }
        }
        AppMethodBeat.o(69792);
        return isRunning;
    }


    /**
     * 强制停止指定服务
     *
     * @param mContext anyContext
     * @param className MyServices.class.getName()
     */
    public static boolean stopRunningService(Context mContext, String className) {
        AppMethodBeat.i(69794);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mContext, className}, null, changeQuickRedirect,
                true, 8675, new Class[]{Context.class, String.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69794);
            return (Boolean) proxyResult.result;
        }

        Intent intent = null;
        try {
            // Resolves the service class by its fully qualified name; an unknown name is printed
            // and leaves intent null.
            intent = new Intent(mContext, Class.forName(className));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Short-circuits on a null intent so stopService is never reached with it; otherwise
        // returns stopService's answer, true only when a running service was stopped.
        boolean stopped = intent != null && mContext.stopService(intent);
        AppMethodBeat.o(69794);
        return stopped;
    }

    public static boolean isNetworkAvailable(Context context) {
        AppMethodBeat.i(69795);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8676,
                new Class[]{Context.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69795);
            return (Boolean) proxyResult.result;
        }

        try {
            // Any exception, such as one from a missing network-state permission, falls to the
            // empty catch and yields false.
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                // Requires both isConnected and the CONNECTED state; a null active network means
                // no connection.
                if (info != null && info.isConnected()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        AppMethodBeat.o(69795);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(69795);
        return false;
    }

    /**
     * Same checks as isNetworkAvailable, but shows a toast when the active network is missing or
     * not connected.
     */
    public static boolean isNetworkAvailableMsg(Context context, int i) {
        AppMethodBeat.i(69799);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(i)}, null,
                changeQuickRedirect, true, 8680, new Class[]{Context.class, int.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69799);
            return (Boolean) proxyResult.result;
        }

        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null ConnectivityManager or any exception returns false without showing a toast.
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        AppMethodBeat.o(69799);
                        return true;
                    } else {
                        MaterialToast.showToast("网络无连接");
                    }
                } else {
                    MaterialToast.showToast("网络无连接");
                }
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(69799);
        return false;
    }

    /**
     * Runs the shell ping with a single packet and blocks until the process exits; exit code 0
     * means a reply arrived. IOException from exec and InterruptedException from waitFor reach the
     * caller.
     */
    public static boolean isPingSuccess(String host) throws IOException, InterruptedException {
        AppMethodBeat.i(69798);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{host}, null, changeQuickRedirect, true, 8679,
                new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69798);
            return (Boolean) proxyResult.result;
        }

        boolean res;
        res = (Runtime.getRuntime().exec("ping -c 1 " + host).waitFor() == 0);
        AppMethodBeat.o(69798);
        return res;
    }

    public static boolean isServerReachable() {
        AppMethodBeat.i(69796);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8677,
                new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69796);
            return (Boolean) proxyResult.result;
        }

        try {
            String[] serverArray = PalConfig.getBaseUrl().split("/");
            String server = serverArray[serverArray.length - 1];

            //request for reachability
            boolean reachSuccess = InetAddress.getByName(server).isReachable(5000);
            // isReachable waits up to 5000 ms; when it fails, a shell ping to the same name is the
            // second try, so the worst case adds the ping's own run time to those five seconds.
            if (reachSuccess) {
                AppMethodBeat.o(69796);
                return true;
            } else {
                boolean pingSuccess = isPingSuccess(server);
                AppMethodBeat.o(69796);
                return pingSuccess;
            }
        } catch (Exception exception) {
            // DNS failure, ping errors and an interrupted wait all end here: the message goes to
            // UbtUtil as a TPNetwork_Exception dev trace and the answer is false.
            UbtUtil.sendDevErrorTrace("TPNetwork_Exception", exception.getMessage());
            AppMethodBeat.o(69796);
            return false;
        }
    }

    public static boolean isServerReachableByRequest(Context context) {
        AppMethodBeat.i(69797);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8678,
                new Class[]{Context.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69797);
            return (Boolean) proxyResult.result;
        }

        boolean res = false;
        try {
            // Sends a request through TrainService on the calling thread; the server counts as
            // reachable when a response arrives with any code other than -1, while a null response
            // or any exception counts as unreachable.
            ResponseModel responseModel = TrainService.getInstance().syncRequestLog(context);
            if (responseModel != null) {
                if (responseModel.getCode() != -1) {
                    res = true;
                }
            }
        } catch (Exception e) {
            UbtUtil.sendDevErrorTrace("TPNetwork_Exception", e.getMessage());
        }
        AppMethodBeat.o(69797);
        return res;
    }

    public static boolean isGpsEnabled(Context context) {
        AppMethodBeat.i(69800);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8681,
                new Class[]{Context.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69800);
            return (Boolean) proxyResult.result;
        }

        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Checks the GPS provider only; a device locating through the network provider alone still
        // reports false.
        boolean result = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        AppMethodBeat.o(69800);
        return result;
    }

    public static boolean isWifiEnabled(Context context) {
        AppMethodBeat.i(69801);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8682,
                new Class[]{Context.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69801);
            return (Boolean) proxyResult.result;
        }

        // The WifiManager is taken from the application context; isWifiEnabled reflects whether
        // the Wi-Fi radio is switched on, not whether a network is joined.
        WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        boolean isConnected = wifiMan.isWifiEnabled();
        AppMethodBeat.o(69801);
        return isConnected;
    }

    public static boolean isWifi(Context context) {
        AppMethodBeat.i(69802);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8683,
                new Class[]{Context.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69802);
            return (Boolean) proxyResult.result;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        // True when the active network's type is Wi-Fi, whether or not it has finished connecting;
        // a null active network gives false.
        boolean wifi = !(null == activeNetInfo) && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
        AppMethodBeat.o(69802);
        return wifi;
    }

    public static boolean is3G(Context context) {
        AppMethodBeat.i(69803);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8684,
                new Class[]{Context.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69803);
            return (Boolean) proxyResult.result;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        // True for any mobile active network, whatever its generation; a null active network gives
        // false.
        boolean mobile = !(null == activeNetInfo) && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        AppMethodBeat.o(69803);
        return mobile;
    }

    public static String GetNetworkType(Context context) {
        AppMethodBeat.i(69826);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8707,
                new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69826);
            return (String) proxyResult.result;
        }


        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        String networkTypeName = "";
        // An absent or disconnected active network yields the empty string, as does a connected
        // network that is neither Wi-Fi nor mobile.
        if ((null == networkInfo) || !networkInfo.isConnected()) {
            networkTypeName = "";
        } else {
            String wifi = "WIFI";
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkTypeName = wifi;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

                // The subtype name is read before the switch because the default branch falls back
                // to it.
                String subTypeName = networkInfo.getSubtypeName();
                String twoG = "2G";
                String threeG = "3G";
                String fourG = "4G";
                // NETWORK_TYPE_CDMA  电信的2G
                // NETWORK_TYPE_EDGE  2G
                // NETWORK_TYPE_GPRS  2G
                // NETWORK_TYPE_EVDO_0  电信的3G
                // NETWORK_TYPE_EVDO_A  电信的3G
                //NETWORK_TYPE_HSDPA   电信3G联通3G
                //NETWORK_TYPE_HSPA   移动的3G
                //NETWORK_TYPE_HSUPA   联通3G
                //NETWORK_TYPE_UMTS   移动的3G
                switch (networkInfo.getSubtype()) {
                    // Known subtypes map to fixed labels: GPRS, EDGE, CDMA, 1xRTT and IDEN are 2G;
                    // LTE is 4G; UMTS, the EVDO and HSPA families and EHRPD are 3G.
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        networkTypeName = threeG;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        networkTypeName = threeG;
                        break;

                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        networkTypeName = twoG;
                        break;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        networkTypeName = twoG;
                        break;
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        networkTypeName = twoG;
                        break;
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkTypeName = twoG;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        networkTypeName = threeG;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        networkTypeName = threeG;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        networkTypeName = threeG;
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        networkTypeName = twoG;
                        break;

                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        networkTypeName = threeG;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        networkTypeName = threeG;
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        networkTypeName = threeG;
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkTypeName = fourG;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        networkTypeName = threeG;
                        break;
                    // Unlisted subtypes are matched by name, ignoring case, against the three 3G
                    // technology names; any other name is returned as the platform reports it, so
                    // callers can receive strings beyond "2G", "3G", "4G", "WIFI" and "".
                    default:
                        // 中国移动 联通 电信 三种3G制式
                        if (subTypeName.equalsIgnoreCase("TD-SCDMA") || subTypeName.equalsIgnoreCase("WCDMA") || subTypeName.equalsIgnoreCase("CDMA2000")) {
                            networkTypeName = threeG;
                        } else {
                            networkTypeName = subTypeName;
                        }
                        break;
                }
            } else {
                networkTypeName = "";
            }


        }


        AppMethodBeat.o(69826);
        return networkTypeName;
    }

    /**
     * 判断网络类型：0 没有网络，1 WIFI，2 2G，3 其他移动网络
     */

    public static int isWifiOr2GNetWork(Context context) {
        AppMethodBeat.i(69825);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8706,
                new Class[]{Context.class}, int.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69825);
            return (Integer) proxyResult.result;
        }

        int net_type = 0; //没有网络
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = manager.getActiveNetworkInfo();
        // Uses isAvailable rather than isConnected, so a network that is available but still
        // connecting counts; a null active network stays at 0.
        if (info != null && info.isAvailable()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                net_type = 1; //WIFI网络
            } else if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // This 2 is provisional: every branch of the switch below sets net_type again.
                net_type = 2; //2G网络
                switch (info.getSubtype()) {

                    case TelephonyManager.NETWORK_TYPE_GPRS:    //联通2g
                    case TelephonyManager.NETWORK_TYPE_CDMA:    //电信2g
                    case TelephonyManager.NETWORK_TYPE_EDGE:    //移动2g
                        net_type = 2;
                        break;
                    default:
                        // Every mobile subtype other than GPRS, CDMA and EDGE gives 3, including
                        // 1xRTT and IDEN, which GetNetworkType labels 2G. Connected types other
                        // than Wi-Fi and mobile keep 0.
                        net_type = 3;
                        break;
                }
            }
        } else {
            net_type = 0; //没有网络
        }
        AppMethodBeat.o(69825);
        return net_type;

    }


    public static void showInputMethod(View v) {
        AppMethodBeat.i(69818);
        if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 8699, new Class[]{View.class},
                void.class).isSupported) {
            AppMethodBeat.o(69818);
            return;
        }


        // toggleSoftInput flips the keyboard, showing it when hidden and hiding it when shown, so
        // calling this while the keyboard is up closes it; the view only supplies a context and is
        // not given focus.
        if (v != null && v.getContext() != null) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        AppMethodBeat.o(69818);

    }


    public static void showInputMethod(Activity activity) {
        AppMethodBeat.i(69819);
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 8700, new Class[]{Activity.class},
                void.class).isSupported) {
            AppMethodBeat.o(69819);
            return;
        }


        // 获取InputMethodManager，这是一个系统服务
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles only when the activity has a focused view; without one nothing happens. The same
        // flip behaviour as the View overload applies.
        if (activity != null && activity.getCurrentFocus() != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        AppMethodBeat.o(69819);
    }

    public static boolean hideInputMethod(View v) {
        AppMethodBeat.i(69815);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 8696,
                new Class[]{View.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69815);
            return (Boolean) proxyResult.result;
        }


        if (v != null && v.getContext() != null) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED open; the boolean is
            // hideSoftInputFromWindow's own result. A null view or context returns false without
            // touching the keyboard.
            boolean hidden = imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            AppMethodBeat.o(69815);
            return hidden;
        }
        AppMethodBeat.o(69815);
        return false;

    }

    public static boolean hideInputMethod(Activity activity) {
        AppMethodBeat.i(69817);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 8698,
                new Class[]{Activity.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69817);
            return (Boolean) proxyResult.result;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view false is returned before any hide attempt; the focused view's
        // window token selects the window whose keyboard is closed.
        if (activity.getCurrentFocus() == null) {
            AppMethodBeat.o(69817);
            return false;
        }
        boolean hidden = imm.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        AppMethodBeat.o(69817);
        return hidden;
    }

    public static boolean hideInputMethodForce(View v) {
        AppMethodBeat.i(69816);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 8697,
                new Class[]{View.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69816);
            return (Boolean) proxyResult.result;
        }


        if (v != null && v.getContext() != null) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 hides the keyboard however it was shown, including SHOW_FORCED, which the
            // HIDE_NOT_ALWAYS variants above leave open.
            boolean hidden = imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            AppMethodBeat.o(69816);
            return hidden;
        }
        AppMethodBeat.o(69816);
        return false;
    }

    /**
     * 获得状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        AppMethodBeat.i(69829);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8710,
                new Class[]{Context.class}, int.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69829);
            return (Integer) proxyResult.result;
        }


        try {
            // Reads the framework's internal dimension id for status_bar_height through reflection
            // on com.android.internal.R$dimen, then resolves that id to pixels with this context's
            // resources. Any failure, such as the class or field being unavailable, prints the
            // stack and returns 0, so callers must treat 0 as unknown.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            int height = context.getResources().getDimensionPixelSize(x);
            AppMethodBeat.o(69829);
            return height;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(69829);
        return 0;
    }

    public static boolean toggle(View v) {
        AppMethodBeat.i(69830);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 8711,
                new Class[]{View.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69830);
            return (Boolean) proxyResult.result;
        }


        // Only GONE counts as hidden: a GONE view becomes VISIBLE and true is returned, while a
        // VISIBLE or INVISIBLE view becomes GONE and false is returned.
        if (v.getVisibility() == View.GONE) {
            v.setVisibility(View.VISIBLE);
            AppMethodBeat.o(69830);
            return true;
        } else {
            v.setVisibility(View.GONE);
            AppMethodBeat.o(69830);
            return false;
        }
    }

    public static void setToggle(View v, final View target) {
        AppMethodBeat.i(69831);
        if (PatchProxy.proxy(new Object[]{v, target}, null, changeQuickRedirect, true, 8712,
                new Class[]{View.class, View.class}, void.class).isSupported) {
            AppMethodBeat.o(69831);
            return;
        }

        // Replaces any click listener already set on v; each click flips target through toggle and
        // discards its boolean.
        v.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(69789);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8729,
                        new Class[]{View.class}, void.class).isSupported) {
                    // The click is reported through UbtCollectUtils on both the patched and the
                    // normal path, so a patched handler is still counted.
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(69789);
                    return;
                }
                toggle(target);
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(69789);
            }
        });
        AppMethodBeat.o(69831);
    }

    /**
     * 判断app是否在前台
     * 判断混合栈的最上面的Activity的包名是不是自己
     */
    public static boolean isCurrentAppTop(Context context) {
        AppMethodBeat.i(69833);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8714,
                new Class[]{Context.class}, boolean.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69833);
            return (Boolean) proxyResult.result;
        }

        // The last entry of PalApplication's activityList is treated as the topmost activity; an
        // empty or null list returns false.
        List<Activity> activityStack = PalApplication.getInstance().activityList;

        if (CommonUtils.isEmptyOrNull(activityStack)) {
            AppMethodBeat.o(69833);
            return false;
        }

        String packageName = activityStack.get(activityStack.size() - 1).getPackageName();

        // Compares that activity's package with the caller's package name.
        boolean isTop = packageName.equals(context.getPackageName());
        AppMethodBeat.o(69833);
        return isTop;
    }

    /**
     * 递归删除缓存文件夹中过期的文件
     *
     * @param dir             缓存文件夹路径
     * @param deleteStartTime 删除这一时间之前修改的文件
     * @return 删除的文件数
     */
    public static int clearCacheFolder(File dir, long deleteStartTime) {
        AppMethodBeat.i(69832);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dir, new Long(deleteStartTime)}, null,
                changeQuickRedirect, true, 8713, new Class[]{File.class, long.class}, int.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69832);
            return (Integer) proxyResult.result;
        }

        // A null path or a plain file returns 0 without touching the disk.
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // listFiles can return null on an I/O error; the resulting exception is caught
                // below, which ends the loop at this level but keeps the count gathered so far.
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        // Subdirectories are cleared first because File.delete removes a directory
                        // only once it is empty; the directory itself then gets a delete attempt
                        // if its own timestamp is older than deleteStartTime.
                        deletedFiles += clearCacheFolder(child, deleteStartTime);
                    }
                    if (child.lastModified() < deleteStartTime) {

                        // Only successful deletes count, so a file that could not be removed or a
                        // directory left non-empty adds nothing. Example: an old directory holding
                        // two old files yields 2 from the recursion, plus 1 if the directory
                        // itself is then removed.
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(69832);
        return deletedFiles;
    }

    public static String getAdresseMAC(Context context) {
        AppMethodBeat.i(69834);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8715,
                new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69834);
            return (String) proxyResult.result;
        }


        try {
            // Three sources are tried in order, WifiInfo, then the wlan0 interface, then the sysfs
            // file, moving on only while WifiInfo reports the fixed marshmallowMacAddress value.
            WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInf = wifiMan.getConnectionInfo();
            if (wifiInf != null) {
                String macAddr = null;

                macAddr = wifiInf.getMacAddress();
                if (marshmallowMacAddress.equals(macAddr)) {
                    macAddr = getAdressMacByInterface();
                    // The file read is reached only when the interface scan found no wlan0 or
                    // failed; an empty string from a wlan0 without a hardware address is returned
                    // as it is.
                    if (macAddr == null) {
                        macAddr = getAddressMacByFile(wifiMan);
                    }
                } else if (macAddr == null) {
                    // A null address that is not the fixed value becomes the empty string.
                    macAddr = "";
                }

                AppMethodBeat.o(69834);
                return macAddr;
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(69834);
        // A missing WifiInfo or any exception, including one thrown by the file fallback, ends
        // here with the fixed value.
        return marshmallowMacAddress;
    }

    // 系统不再返回真实 MAC 时给出的默认值
    private static final String marshmallowMacAddress = "02:00:00:00:00:00";

    /**
     * sysfs path of the wlan0 hardware address, read by getAddressMacByFile.
     */
    private static final String fileAddressMac = "/sys/class/net/wlan0/address";

    /**
     * 通过 wlan0 网络接口获取 MAC 地址
     */
    private static String getAdressMacByInterface() {
        AppMethodBeat.i(69835);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8716,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69835);
            return (String) proxyResult.result;
        }


        try {
            // Walks the network interfaces and stops at the first one named wlan0, ignoring case.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes != null) {
                        StringBuilder res1 = new StringBuilder();
                        for (byte b : macBytes) {
                            // Each byte becomes two upper-case hex digits and a colon; %02X prints
                            // a byte as unsigned, so (byte) 0xF0 gives "F0". Example: bytes 1A 2B
                            // C3 build "1A:2B:C3:", and the trailing colon is removed below.
                            res1.append(String.format("%02X:", b));
                        }
                        if (res1.length() > 0) {
                            res1.deleteCharAt(res1.length() - 1);
                        }
                        AppMethodBeat.o(69835);
                        return res1.toString();
                    } else {
                        AppMethodBeat.o(69835);
                        // A wlan0 without a hardware address returns the empty string, which
                        // getAdresseMAC passes on unchanged.
                        return "";
                    }
                }
            }
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(69835);
        // null means no wlan0 interface was found or enumeration failed, which sends getAdresseMAC
        // on to the file read.
        return null;
    }

    /**
     * 从系统文件读取 wlan0 的 MAC 地址，读取期间临时打开 WIFI
     */
    private static String getAddressMacByFile(WifiManager wifiMan) throws Exception {
        AppMethodBeat.i(69836);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{wifiMan}, null, changeQuickRedirect, true, 8717,
                new Class[]{WifiManager.class}, String.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69836);
            return (String) proxyResult.result;
        }


        String ret;
        // The current state is captured before Wi-Fi is forced on so the finally block can put it
        // back; any state other than WIFI_STATE_ENABLED, including enabling or unknown, is
        // restored as disabled.
        int wifiState = wifiMan.getWifiState();
        wifiMan.setWifiEnabled(true);
        try {
            File fl = new File(fileAddressMac);
            FileInputStream fin = new FileInputStream(fl);
            // Returns the file's whole content as read, including any trailing newline.
            ret = crunchifyGetStringFromStream(fin);
            fin.close();
        } finally {
            // Wi-Fi is set back even when the read throws.
            boolean enabled = WifiManager.WIFI_STATE_ENABLED == wifiState;
            wifiMan.setWifiEnabled(enabled);
        }
        AppMethodBeat.o(69836);
        return ret;
    }

    /**
     * 将输入流内容读取为字符串，读取后关闭流
     */
    private static String crunchifyGetStringFromStream(InputStream crunchifyStream) throws IOException {
        AppMethodBeat.i(69837);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{crunchifyStream}, null, changeQuickRedirect, true,
                8718, new Class[]{InputStream.class}, String.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69837);
            return (String) proxyResult.result;
        }


        if (crunchifyStream != null) {
            Writer crunchifyWriter = new StringWriter();

            // Copies in 2048-char chunks decoded as UTF-8 until read returns -1, then returns the
            // accumulated text.
            char[] crunchifyBuffer = new char[2048];
            try {
                Reader crunchifyReader = new BufferedReader(new InputStreamReader(crunchifyStream, StandardCharsets.UTF_8));
                int counter;
                while ((counter = crunchifyReader.read(crunchifyBuffer)) != -1) {
                    crunchifyWriter.write(crunchifyBuffer, 0, counter);
                }
            } catch (Throwable e) {
                // On any failure the stream is closed, the trace span ended and the same Throwable
                // rethrown.
                crunchifyStream.close();
                AppMethodBeat.o(69837);
                throw e;
            }
            crunchifyStream.close();
            AppMethodBeat.o(69837);
            return crunchifyWriter.toString();
        } else {
            AppMethodBeat.o(69837);
            // A null stream yields the literal "No Contents" rather than null or an empty string.
            return "No Contents";
        }
    }


    public static void startActivity(Context context, Intent intent) {
        AppMethodBeat.i(69844);
        if (PatchProxy.proxy(new Object[]{context, intent}, null, changeQuickRedirect, true, 8725,
                new Class[]{Context.class, Intent.class}, void.class).isSupported) {
            AppMethodBeat.o(69844);
            return;
        }

        // The flag is written into the caller's own Intent object, so reusing that Intent later
        // carries it along.
        if (!(context instanceof Activity)) {
            // 非 Activity 的上下文需要新建任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        AppMethodBeat.o(69844);
    }

    public static void startActivityForResult(Context context, Intent intent, int requestCode) {
        AppMethodBeat.i(69845);
        if (PatchProxy.proxy(new Object[]{context, intent, new Integer(requestCode)}, null, changeQuickRedirect, true,
                8726, new Class[]{Context.class, Intent.class, int.class}, void.class).isSupported) {
            AppMethodBeat.o(69845);
            return;
        }

        boolean isActivity = context instanceof Activity;

        if (!isActivity) {
            // 非 Activity 的上下文需要新建任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A result is requested only when requestCode is positive and the context is an Activity;
        // otherwise the start is plain and no onActivityResult follows, even when a non-Activity
        // context passed a positive code.
        if (requestCode > 0 && isActivity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        AppMethodBeat.o(69845);

    }

    public static void startActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        AppMethodBeat.i(69846);
        if (PatchProxy.proxy(new Object[]{fragment, intent, new Integer(requestCode)}, null, changeQuickRedirect, true,
                8727, new Class[]{Fragment.class, Intent.class, int.class}, void.class).isSupported) {
            AppMethodBeat.o(69846);
            return;
        }

        // A requestCode of 0 or below falls back to a plain start, so no result is delivered to
        // the fragment.
        if (requestCode > 0 && (fragment != null)) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivity(intent);
        }
        AppMethodBeat.o(69846);

    }

    /**
     * 获取应用签名的 SHA 摘要（Base64 编码）
     */
    public static String getKeyHash() {
        AppMethodBeat.i(69838);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8719,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69838);
            return (String) proxyResult.result;
        }

        // Stays empty when the package looked up below is not installed or the digest algorithm is
        // unavailable.
        String keyHash = "";

        try {
            // Looks up a fixed package name rather than the running context's own package.
            PackageInfo info = PalApplication.getInstance().getApplicationContext()
                    .getPackageManager().getPackageInfo("com.eltatro.train",
                            PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" names SHA-1 in the standard Java algorithm names; a new digest per
                // signature makes each hash cover one signature only, and the loop keeps the last
                // one.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT wraps lines and ends with a newline, so the returned string
                // carries a trailing line break.
                keyHash = android.util.Base64.encodeToString(md.digest(),
                        android.util.Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {


        }
        AppMethodBeat.o(69838);
        return keyHash;
    }

    /**
     * 获取设备的CPU核心数，获取失败时返回1
     */
    public static int getNumCores() {
        AppMethodBeat.i(69793);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8674,
                new Class[0], int.class);
        if (proxyResult.isSupported) {
            AppMethodBeat.o(69793);
            return (Integer) proxyResult.result;
        }

        // Counts per-core device directories under sysfs: a directory holding cpu0 to cpu7 plus
        // cpufreq and cpuidle gives 8.
        try {
            //Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");

            //Filter to only list the devices we care about
            File[] files = dir.listFiles(new FileFilter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // The pattern matches exactly "cpu" followed by one digit, so cpufreq and cpuidle
                // are excluded and cores numbered 10 or above are not counted.
                @Override
                public boolean accept(File pathname) {
                    AppMethodBeat.i(69788);
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pathname}, this, changeQuickRedirect,
                            false, 8728, new Class[]{File.class}, boolean.class);
                    if (proxyResult.isSupported) {
                        AppMethodBeat.o(69788);
                        return (Boolean) proxyResult.result;
                    }

                    //Check if filename is "cpu", followed by a single digit number
                    boolean matches = Pattern.matches("cpu[0-9]", pathname.getName());
                    AppMethodBeat.o(69788);
                    return matches;
                }

            });

            //Return the number of cores (virtual CPU devices)
            int length = files.length;
            AppMethodBeat.o(69793);
            return length;
        } catch (Exception e) {
            AppMethodBeat.o(69793);
            // Any failure, including a null result from listFiles, reports a single core.
            return 1;
        }
    }

    public static void uninstallApk(Context context, String uninstall_packageName) {
        AppMethodBeat.i(69791);
        if (PatchProxy.proxy(new Object[]{context, uninstall_packageName}, null, changeQuickRedirect, true, 8672,
                new Class[]{Context.class, String.class}, void.class).isSupported) {
            AppMethodBeat.o(69791);
            return;
        }

        // ACTION_DELETE with a package: URI opens the system uninstall confirmation; nothing is
        // removed unless the user confirms.
        Intent intent = new Intent(Intent.ACTION_DELETE);
        intent.setData(Uri.parse("package:" + uninstall_packageName));
        context.startActivity(intent);
        AppMethodBeat.o(69791);
    }

    public static void installApk(Context context, File apk_file_path) {
        AppMethodBeat.i(69790);
        if (PatchProxy.proxy(new Object[]{context, apk_file_path}, null, changeQuickRedirect, true, 8671,
                new Class[]{Context.class, File.class}, void.class).isSupported) {
            AppMethodBeat.o(69790);
            return;
        }

        Intent intent = new Intent();
        // NEW_TASK lets any context start the installer; the file: URI comes from Uri.fromFile,
        // and the MIME type marks the file as an APK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk_file_path), "application/vnd.android.package-archive");
        context.startActivity(intent);
        AppMethodBeat.o(69790);
    }

    /**
     * Starts the installer from act without NEW_TASK, which suits an Activity context; any
     * exception from startActivity is printed and swallowed.
     */
    public void install(Context act, File file) {
        AppMethodBeat.i(69841);
        if (PatchProxy.proxy(new Object[]{act, file}, this, changeQuickRedirect, false, 8722,
                new Class[]{Context.class, File.class}, void.class).isSupported) {
            AppMethodBeat.o(69841);
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            act.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppMethodBeat.o(69841);
    }

    public void install(Context context, String apkPath) {
        AppMethodBeat.i(69840);
        if (PatchProxy.proxy(new Object[]{context, apkPath}, this, changeQuickRedirect, false, 8721,
                new Class[]{Context.class, String.class}, void.class).isSupported) {
            AppMethodBeat.o(69840);
            return;
        }

        // A null context or an empty path skips the start without any message.
        if (!TextUtils.isEmpty(apkPath) && context != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // setFlags replaces any flags already on the Intent with NEW_TASK alone; the
                // setAction call that follows keeps ACTION_VIEW.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(apkPath)),
                        "application/vnd.android.package-archive");
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(69840);

    }
}
