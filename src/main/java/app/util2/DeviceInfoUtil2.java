/*
 * Static helpers that report network type, MAC address, screen size, locale, version strings,
 * process name and app signature hash, start activities from any context, and probe network
 * reachability. Every method first offers its arguments to PatchProxy through the shared
 * changeQuickRedirect field and returns the patched result when one is supplied; otherwise its own
 * body runs. AppMethodBeat.i and AppMethodBeat.o bracket each method with one id, and the normal
 * return paths call o before leaving. The version helpers read ServerEnvConfig.instance rather
 * than the package manager. The MAC lookup tries WifiInfo, then the network interfaces, then a
 * sysfs file read with Wi-Fi switched on. The process checks all compare getProcessName against
 * the package name plus a suffix.
 */
package app.util2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.common.ServerEnvConfig;
import app.locale.HelpUrls;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.ubt.UbtUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

public class DeviceInfoUtil2 {
    /**
     * Shared by every method as the redirect handle passed to PatchProxy.proxy; while it is null
     * no patch is in place and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps the active connection to "WIFI", "2G", "3G" or "4G", or to the raw subtype name for
     * mobile subtypes it does not list; it returns "" when nothing is connected or the type is
     * neither Wi-Fi nor mobile.
     */
    public static String getNetworkType(Context context) {
        // The id given to AppMethodBeat.i must match the one given to AppMethodBeat.o on each
        // exit, which is why every return below repeats the o call.
        AppMethodBeat.i(5197);
        // A patch that claims this call sets isSupported, and its result is cast and returned
        // instead of running the body below; the other methods open with the same check under
        // their own ids.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24465, new Class[]{Context.class});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(5197);
            return result;
        }
        String networkType = "";
        // The string "connectivity" is the value of Context.CONNECTIVITY_SERVICE;
        // getActiveNetworkInfo gives null when no network is active, which the check below turns
        // into "".
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                AppMethodBeat.o(5197);
                return "WIFI";
            }
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The subtype name is taken before the switch so that the default branch can
                // return it for subtypes that have no case.
                networkType = activeNetworkInfo.getSubtypeName();
                switch (activeNetworkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        AppMethodBeat.o(5197);
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        AppMethodBeat.o(5197);
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        AppMethodBeat.o(5197);
                        return "4G";
                    default:
                        AppMethodBeat.o(5197);
                        // An unlisted subtype whose name is "TD-SCDMA", "WCDMA" or "CDMA2000" (any
                        // case) counts as "3G"; any other unlisted subtype, for example
                        // NETWORK_TYPE_NR, returns its subtype name as it stands.
                        return (networkType.equalsIgnoreCase("TD-SCDMA") || networkType.equalsIgnoreCase("WCDMA") || networkType.equalsIgnoreCase("CDMA2000")) ? "3G" : networkType;
                }
            }
        }
        // Reached when there is no connected network or its type is neither Wi-Fi nor mobile, so
        // the initial "" is returned.
        AppMethodBeat.o(5197);
        return networkType;
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it; a null stream gives "No Contents"
     * instead of an exception.
     */
    private static String readStream(InputStream inputStream) throws IOException {
        AppMethodBeat.i(5208);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inputStream}, null, changeQuickRedirect, true, 24476, new Class[]{InputStream.class});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(5208);
            return result;
        } else if (inputStream == null) {
            AppMethodBeat.o(5208);
            return "No Contents";
        } else {
            StringWriter stringWriter = new StringWriter();
            // Characters are copied in chunks of up to 2048; a 5000-character stream takes three
            // reads of 2048, 2048 and 904 before read returns -1.
            char[] buffer = new char[2048];
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    stringWriter.write(buffer, 0, read);
                }
            } finally {
                // The stream is closed even when a read throws, and the IOException then reaches
                // the caller after the tracing exit mark in this finally block.
                inputStream.close();
                AppMethodBeat.o(5208);
            }
            return stringWriter.toString();
        }
    }

    /**
     * Multiplies dp by the display density and rounds by adding 0.5 before the int cast; with
     * density 2.75 and dp 10, 27.5 + 0.5 = 28.0 gives 28. The cast truncates toward zero, so dp
     * -10 at density 2 gives -19.5 and then -19.
     */
    public static int dpToPx(Context context, double dp) {
        AppMethodBeat.i(5183);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Double(dp)}, null, changeQuickRedirect, true, 24451, new Class[]{Context.class, Double.TYPE});
        if (proxy.isSupported) {
            int result = (Integer) proxy.result;
            AppMethodBeat.o(5183);
            return result;
        }
        int px = (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5d);
        AppMethodBeat.o(5183);
        return px;
    }

    /**
     * The caller's intent object is changed in place: the new-task flag stays on it after this
     * call.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        AppMethodBeat.i(5215);
        if (PatchProxy.proxy(new Object[]{context, intent}, null, changeQuickRedirect, true, 24483, new Class[]{Context.class, Intent.class}).isSupported) {
            AppMethodBeat.o(5215);
            return;
        }
        // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        AppMethodBeat.o(5215);
    }

    /**
     * A result is requested only from an Activity with a positive requestCode; a non-activity
     * context or a requestCode of 0 or below falls back to a plain startActivity, and no result
     * comes back.
     */
    public static void startActivityForResultSafely(Context context, Intent intent, int requestCode) {
        AppMethodBeat.i(5216);
        if (PatchProxy.proxy(new Object[]{context, intent, new Integer(requestCode)}, null, changeQuickRedirect, true, 24484, new Class[]{Context.class, Intent.class, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(5216);
            return;
        }
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (requestCode > 0 && isActivity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
        AppMethodBeat.o(5216);
    }

    /**
     * Switches Wi-Fi on so the interface address file can be read, then sets Wi-Fi back. Any
     * earlier state other than enabled, including a transitional one, ends with Wi-Fi off. A
     * failure while reading still restores Wi-Fi and then throws to the caller.
     */
    private static String getWifiMacFromFile(WifiManager wifiManager) throws Exception {
        AppMethodBeat.i(5207);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{wifiManager}, null, changeQuickRedirect, true, 24475, new Class[]{WifiManager.class});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(5207);
            return result;
        }
        // Read before enabling Wi-Fi, since afterwards the state would always report enabling or
        // enabled.
        int wifiState = wifiManager.getWifiState();
        wifiManager.setWifiEnabled(true);
        String readStream;
        try {
            // readStream returns the file text without trimming, so any line ending in the file
            // stays in the returned address.
            File file = new File("/sys/class/net/wlan0/address");
            FileInputStream fileInputStream = new FileInputStream(file);
            readStream = readStream(fileInputStream);
            fileInputStream.close();
        } finally {
            // Restore the previous state
            boolean enable = false;
            if (WifiManager.WIFI_STATE_ENABLED == wifiState) {
                enable = true;
            }
            wifiManager.setWifiEnabled(enable);
        }
        AppMethodBeat.o(5207);
        return readStream;
    }

    /**
     * Looks up the interface named wlan0 and formats its hardware address as upper-case hex pairs
     * joined by colons; it returns "" when that interface reports no address and null when no
     * wlan0 exists or listing the interfaces throws.
     */
    private static String getMacFromInterfaces() {
        AppMethodBeat.i(5206);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24474, new Class[0]);
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(5206);
            return result;
        }
        try {
            Iterator it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (it.hasNext()) {
                NetworkInterface networkInterface = (NetworkInterface) it.next();
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null) {
                        AppMethodBeat.o(5206);
                        return "";
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    int length = hardwareAddress.length;
                    for (int i = 0; i < length; i++) {
                        // For a negative Byte, %02X formats the value plus 256, so bytes 0x0A and
                        // (byte) 0xFF give "0A:FF:" before the trailing colon is removed.
                        stringBuilder.append(String.format("%02X:", new Object[]{Byte.valueOf(hardwareAddress[i])}));
                    }
                    // Guards the trailing-colon removal for an empty address array, which then
                    // yields "".
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    String mac = stringBuilder.toString();
                    AppMethodBeat.o(5206);
                    return mac;
                }
            }
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(5206);
        return null;
    }

    /**
     * Tries three sources in order: the connection info, the wlan0 interface, then the sysfs file.
     * Any exception, including one from the file read, ends in the placeholder address
     * "02:00:00:00:00:00".
     */
    public static String getMacAddress(Context context) {
        AppMethodBeat.i(5205);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24473, new Class[]{Context.class});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(5205);
            return result;
        }
        try {
            // The application context is used so that the Wi-Fi service is not fetched through a
            // short-lived activity context.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo == null) {
                AppMethodBeat.o(5205);
                return "02:00:00:00:00:00";
            }
            String macAddress = connectionInfo.getMacAddress();
            // Newer systems hide the real address behind this placeholder
            if ("02:00:00:00:00:00".equals(macAddress)) {
                // An interface found without a hardware address returns "" here; only a null
                // result, meaning no wlan0 or a listing failure, moves on to the file read that
                // toggles Wi-Fi.
                macAddress = getMacFromInterfaces();
                if (macAddress == null) {
                    String fileMac = getWifiMacFromFile(wifiManager);
                    AppMethodBeat.o(5205);
                    return fileMac;
                }
                AppMethodBeat.o(5205);
                return macAddress;
            } else if (macAddress != null) {
                AppMethodBeat.o(5205);
                return macAddress;
            } else {
                AppMethodBeat.o(5205);
                return "";
            }
        } catch (Exception ignored) {
            AppMethodBeat.o(5205);
            return "02:00:00:00:00:00";
        }
    }

    /**
     * Appends four zeros to the decimal config version code, so a code of 812 gives "8120000".
     */
    public static String getPrefixedDeviceCode(Context context) {
        AppMethodBeat.i(5176);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24444, new Class[]{Context.class});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(5176);
            return result;
        }
        String code = getConfigVersionCode(context) + "0000";
        AppMethodBeat.o(5176);
        return code;
    }

    /**
     * Returns the region of the configuration locale; a locale without a region gives "".
     */
    public static String getCountryCode(Context context) {
        AppMethodBeat.i(5214);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24482, new Class[]{Context.class});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(5214);
            return result;
        }
        String country = context.getResources().getConfiguration().locale.getCountry();
        AppMethodBeat.o(5214);
        return country;
    }

    /**
     * From API 28 the platform call Application.getProcessName is used; on older releases the name
     * comes from reflection, which yields "" if it fails.
     */
    public static String getProcessName() {
        AppMethodBeat.i(5219);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24487, new Class[0]);
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(5219);
            return result;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            AppMethodBeat.o(5219);
            return processName;
        } else {
            String processName = getProcessNameReflect();
            AppMethodBeat.o(5219);
            return processName;
        }
    }

    private static String getProcessNameReflect() {
        AppMethodBeat.i(5220);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24488, new Class[0]);
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(5220);
            return result;
        }
        String processName = "";
        try {
            // The class is loaded without initialising it, and the static currentProcessName
            // method is invoked with a null receiver; any Throwable on this path leaves the result
            // as "".
            Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader()).getDeclaredMethod("currentProcessName", new Class[0]);
            declaredMethod.setAccessible(true);
            Object name = declaredMethod.invoke(null, new Object[0]);
            // A null or non-String return keeps the "" default.
            if (name instanceof String) {
                processName = (String) name;
            }
        } catch (Throwable ignored) {
        }
        AppMethodBeat.o(5220);
        return processName;
    }

    /**
     * Only the two caught exceptions give ""; any other exception reaches the caller.
     */
    public static String getAppSignatureHash() {
        AppMethodBeat.i(5209);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24477, new Class[0]);
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(5209);
            return result;
        }
        String hash = "";
        try {
            // The package name is fixed, so the hash is of that package's signing certificates,
            // not necessarily of the calling app's.
            Signature[] signatures = FoundationContextHolder.getApplication().getPackageManager().getPackageInfo("com.eltatro.train", PackageManager.GET_SIGNATURES).signatures;
            int length = signatures.length;
            // A fresh digest is made for each signature and hash is overwritten on each pass, so
            // with several signatures only the last one's hash is returned, and an empty array
            // leaves "".
            for (int i = 0; i < length; i++) {
                MessageDigest instance = MessageDigest.getInstance("SHA");
                instance.update(signatures[i].toByteArray());
                // "SHA" is SHA-1, a 20-byte digest. Base64.DEFAULT appends a newline, so the result
                // is 28 characters plus "\n".
                hash = Base64.encodeToString(instance.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ignored) {
        }
        AppMethodBeat.o(5209);
        return hash;
    }

    /**
     * Reads the ro.serialno system property by reflection; it returns "unknown" when the property
     * is unset and null when the reflective call throws.
     */
    public static String getSerialNumber() {
        AppMethodBeat.i(5175);
        String defaultValue = "unknown";
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24443, new Class[0]);
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(5175);
            return result;
        }
        String serial = null;
        try {
            Class cls = Class.forName("android.os.SystemProperties");
            // The get method is static, so the class object passed as receiver to invoke is
            // ignored.
            serial = (String) cls.getMethod("get", new Class[]{String.class, String.class}).invoke(cls, new Object[]{"ro.serialno", defaultValue});
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(5175);
        return serial;
    }

    /**
     * Uses the app-wide context from FoundationContextHolder, so the result follows the
     * application's configuration locale rather than any particular activity's.
     */
    public static String getLanguageCode() {
        AppMethodBeat.i(5213);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24481, new Class[0]);
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(5213);
            return result;
        }
        String language = FoundationContextHolder.getContext().getResources().getConfiguration().locale.getLanguage();
        AppMethodBeat.o(5213);
        return language;
    }

    /**
     * Turns the inner version's first part into hundredths and keeps its second part as text; any
     * parse or index failure falls back to getVersionString.
     */
    public static String getFormattedVersion() {
        AppMethodBeat.i(5218);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24486, new Class[0]);
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(5218);
            return result;
        }
        String formatted;
        try {
            String[] split = ServerEnvConfig.instance.getInnerVersion().split("\\.");
            // For "812.3" this is 812 / 100 = 8.12 and then "8.12.3"; "800.3" gives "8.0.3"
            // because the float prints as 8.0. Parts after the second are dropped, and a value
            // without a dot throws and takes the fallback.
            formatted = (Float.parseFloat(split[0]) / 100.0f) + "." + split[1];
        } catch (Exception ignored) {
            String fallback = getVersionString();
            AppMethodBeat.o(5218);
            return fallback;
        }
        AppMethodBeat.o(5218);
        return formatted;
    }

    /**
     * Encodes major.minor.patch as major * 100 + minor + patch / 1000 and prints three decimals;
     * an empty version name gives "100.000".
     */
    public static String getVersionNumber(Context context) {
        AppMethodBeat.i(5179);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24447, new Class[]{Context.class});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(5179);
            return result;
        }
        double d;
        String versionName = ServerEnvConfig.instance.getVersionName();
        if (StringUtil.isEmpty(versionName)) {
            d = 100.0d;
        } else {
            // A suffix after the first hyphen is dropped, so "8.12.3-beta" is read as "8.12.3".
            if (versionName.contains("-")) {
                versionName = versionName.substring(0, versionName.indexOf("-"));
            }
            String[] split = versionName.split("\\.");
            // For 8.12.3 this gives 8 * 100 + 12 = 812, plus 3 / 1000, so "812.003". A name with
            // fewer than three parts or a non-numeric part throws here and the exception reaches
            // the caller.
            d = (Double.valueOf(split[0]).doubleValue() * 100.0d) + Double.valueOf(split[1]).doubleValue();
            versionName = split[2];
            d += Double.valueOf(versionName).doubleValue() / 1000.0d;
        }
        // %.3f is formatted with Locale.US, so the decimal separator is always a dot.
        String number = String.format(Locale.US, "%.3f", new Object[]{Double.valueOf(d)});
        AppMethodBeat.o(5179);
        return number;
    }

    /**
     * Returns the version code held by ServerEnvConfig, not the one from the installed package.
     */
    public static int getConfigVersionCode(Context context) {
        AppMethodBeat.i(5177);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24445, new Class[]{Context.class});
        if (proxy.isSupported) {
            int result = (Integer) proxy.result;
            AppMethodBeat.o(5177);
            return result;
        }
        int versionCode = ServerEnvConfig.instance.getVersionCode();
        AppMethodBeat.o(5177);
        return versionCode;
    }

    /**
     * Returns the installed versionCode of the named package, or 0 when the package is not found
     * or the lookup hits a NullPointerException.
     */
    public static int getVersionCode(Context context, String packageName) {
        AppMethodBeat.i(5180);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, packageName}, null, changeQuickRedirect, true, 24448, new Class[]{Context.class, String.class});
        if (proxy.isSupported) {
            int result = (Integer) proxy.result;
            AppMethodBeat.o(5180);
            return result;
        }
        PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException | NullPointerException ignored) {
        }
        AppMethodBeat.o(5180);
        return versionCode;
    }

    /**
     * Returns the version name held by ServerEnvConfig, and is also the fallback of
     * getFormattedVersion.
     */
    public static String getVersionString() {
        AppMethodBeat.i(5178);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24446, new Class[0]);
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(5178);
            return result;
        }
        String versionName = ServerEnvConfig.instance.getVersionName();
        AppMethodBeat.o(5178);
        return versionName;
    }

    /**
     * Returns the installed versionName of the named package, or "" when it is not found or the
     * lookup hits a NullPointerException.
     */
    public static String getVersionName(Context context, String packageName) {
        AppMethodBeat.i(5181);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, packageName}, null, changeQuickRedirect, true, 24449, new Class[]{Context.class, String.class});
        if (proxy.isSupported) {
            String result = (String) proxy.result;
            AppMethodBeat.o(5181);
            return result;
        }
        PackageManager packageManager = context.getPackageManager();
        String versionName = "";
        try {
            versionName = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException | NullPointerException ignored) {
        }
        AppMethodBeat.o(5181);
        return versionName;
    }

    /**
     * Pixel height of the default display as filled into DisplayMetrics; height and width swap
     * when the device rotates.
     */
    public static int getScreenHeight(Context context) {
        AppMethodBeat.i(5199);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24467, new Class[]{Context.class});
        if (proxy.isSupported) {
            int result = (Integer) proxy.result;
            AppMethodBeat.o(5199);
            return result;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        AppMethodBeat.o(5199);
        return heightPixels;
    }

    /**
     * Pixel width of the default display, taken the same way as getScreenHeight.
     */
    public static int getScreenWidth(Context context) {
        AppMethodBeat.i(5198);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24466, new Class[]{Context.class});
        if (proxy.isSupported) {
            int result = (Integer) proxy.result;
            AppMethodBeat.o(5198);
            return result;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        AppMethodBeat.o(5198);
        return widthPixels;
    }

    /**
     * True only when the current process name equals the package name followed by the suffix, for
     * example the package name plus ":remote"; any exception, such as a null process name, gives
     * false.
     */
    public static boolean isCurrentProcess(Context context, String processSuffix) {
        AppMethodBeat.i(5223);
        boolean matches = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, processSuffix}, null, changeQuickRedirect, true, 24491, new Class[]{Context.class, String.class});
        if (proxy.isSupported) {
            boolean result = (Boolean) proxy.result;
            AppMethodBeat.o(5223);
            return result;
        }
        try {
            if (getProcessName().equals(context.getPackageName() + processSuffix)) {
                matches = true;
            }
            AppMethodBeat.o(5223);
            return matches;
        } catch (Exception ignored) {
            AppMethodBeat.o(5223);
            return false;
        }
    }

    /**
     * Same comparison as isCurrentProcess with the fixed suffix ":hbccompilev2".
     */
    public static boolean isHbcCompileProcess(Context context) {
        AppMethodBeat.i(5221);
        boolean matches = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24489, new Class[]{Context.class});
        if (proxy.isSupported) {
            boolean result = (Boolean) proxy.result;
            AppMethodBeat.o(5221);
            return result;
        }
        try {
            if (getProcessName().equals(context.getPackageName() + ":hbccompilev2")) {
                matches = true;
            }
            AppMethodBeat.o(5221);
            return matches;
        } catch (Exception ignored) {
            AppMethodBeat.o(5221);
            return false;
        }
    }

    /**
     * Same comparison as isCurrentProcess with the fixed suffix ":pushservice".
     */
    public static boolean isPushServiceProcess(Context context) {
        AppMethodBeat.i(5222);
        boolean matches = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24490, new Class[]{Context.class});
        if (proxy.isSupported) {
            boolean result = (Boolean) proxy.result;
            AppMethodBeat.o(5222);
            return result;
        }
        try {
            if (getProcessName().equals(context.getPackageName() + ":pushservice")) {
                matches = true;
            }
            AppMethodBeat.o(5222);
            return matches;
        } catch (Exception ignored) {
            AppMethodBeat.o(5222);
            return false;
        }
    }

    /**
     * Runs a single-packet ping and waits for it to finish; exit code 0 gives true and any other
     * code false. A failure to start the process or an interrupted wait is thrown to the caller.
     */
    public static boolean pingHost(String host) throws IOException, InterruptedException {
        AppMethodBeat.i(5169);
        boolean reachable = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{host}, null, changeQuickRedirect, true, 24437, new Class[]{String.class});
        if (proxy.isSupported) {
            boolean result = (Boolean) proxy.result;
            AppMethodBeat.o(5169);
            return result;
        }
        // The host is passed as a single argument so it cannot add options to the command
        if (Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", host}).waitFor() == 0) {
            reachable = true;
        }
        AppMethodBeat.o(5169);
        return reachable;
    }

    /**
     * The host is the last slash-separated part of the help web URL; String.split drops trailing
     * empty strings, so a URL ending in "/" still yields the host.
     */
    public static boolean isNetworkReachable() {
        AppMethodBeat.i(5168);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24436, new Class[0]);
        if (proxy.isSupported) {
            boolean result = (Boolean) proxy.result;
            AppMethodBeat.o(5168);
            return result;
        }
        try {
            String[] split = HelpUrls.getWebUrl().split("/");
            String host = split[split.length - 1];
            // The ping command runs only when the five-second isReachable probe returns false.
            if (InetAddress.getByName(host).isReachable(5000) || pingHost(host)) {
                AppMethodBeat.o(5168);
                return true;
            }
            AppMethodBeat.o(5168);
            return false;
        } catch (Exception e) {
            UbtUtil.traceException("TPNetwork_Exception", e.getMessage());
            AppMethodBeat.o(5168);
            return false;
        }
    }
}
