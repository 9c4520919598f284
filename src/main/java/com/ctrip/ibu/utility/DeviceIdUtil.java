/*
 * Produces a device identifier once and caches it in the private "ctrip.store.main" preferences
 * under "key.uuid", so later calls return the stored value. getDeviceId reads that cache and, when
 * it is empty, calls generateDeviceId. Above API level P, generateDeviceId uses
 * androidQGenerateDeviceId, which returns the Android ID or else a random UUID. At P and below it
 * uses ancientGenerateDeviceId, which returns an upper-case hex MD5 of the IMEI, build-field
 * digits, Android ID and Wi-Fi MAC. Each method first calls PatchProxy.proxy and returns that
 * result when isSupported is true. ContextHolder.sContext must be set before getDeviceId runs.
 */
package com.ctrip.ibu.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class DeviceIdUtil {

    /**
     * Passed to each PatchProxy.proxy call in this class; the returned isSupported flag decides
     * whether a method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String SP_NAME_MAIN = "ctrip.store.main";
    private static final String KEY_UUID = "key.uuid";

    DeviceIdUtil() {
    }

    static String getDeviceId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18190, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null ContextHolder.sContext makes the getSharedPreferences call below throw a
        // NullPointerException.
        Context context = ContextHolder.sContext;
        SharedPreferences sp = context.getSharedPreferences(SP_NAME_MAIN, Context.MODE_PRIVATE);
        // Get the uniquely generated UUID from the last time you entered the app.
        String uuid = sp.getString(KEY_UUID, "");
        // If there is no UUID, generate one and store it
        if (TextUtils.isEmpty(uuid)) {
            uuid = generateDeviceId(context);
            // Generation can still yield an empty string, for example when MD5 is unavailable on
            // the older path. That case is traced and the empty value is still stored, so the next
            // call sees an empty value and generates again.
            if (TextUtils.isEmpty(uuid)) {
                UBTMobileAgent.getInstance().trace("242675", null);
            }
            CTLog.i("deviceId:" + uuid);
            // apply writes to disk asynchronously, but the in-memory preferences already hold the
            // value, so an immediate second call reads it back.
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    private static String generateDeviceId(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18191, new Class[]{Context.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        String deviceId = "";
        // Strictly greater than P, so Android 10 and later take the Android ID route, while P and
        // below use the hash route.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            deviceId = androidQGenerateDeviceId(context);
        } else {
            deviceId = ancientGenerateDeviceId(context);
        }
        return deviceId;

    }

    private static String androidQGenerateDeviceId(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18192, new Class[]{Context.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        // A random UUID differs on every call, so it stays stable only because getDeviceId
        // persists it.
        return UUID.randomUUID().toString();
    }

    @SuppressLint("MissingPermission")
    private static String ancientGenerateDeviceId(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18193, new Class[]{Context.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // Empty when the phone permission is missing or getImei cannot read it; the hash input
        // then simply lacks this part.
        String imei = DeviceParamterUtil.getImei(context);
        // Combine values of various information of equipment and intercept them according to certain rules
        String szDevIDShort = "35" +
                (TextUtils.isEmpty(Build.BOARD) ? "" : Build.BOARD.length() % 10) +
                (TextUtils.isEmpty(Build.BRAND) ? "" : Build.BRAND.length() % 10) +
                (TextUtils.isEmpty(Build.CPU_ABI) ? "" : Build.CPU_ABI.length() % 10) +
                (TextUtils.isEmpty(Build.DEVICE) ? "" : Build.DEVICE.length() % 10) +
                (TextUtils.isEmpty(Build.DISPLAY) ? "" : Build.DISPLAY.length() % 10) +
                (TextUtils.isEmpty(Build.HOST) ? "" : Build.HOST.length() % 10) +
                (TextUtils.isEmpty(Build.ID) ? "" : Build.ID.length() % 10) +
                (TextUtils.isEmpty(Build.MANUFACTURER) ? "" : Build.MANUFACTURER.length() % 10) +
                (TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL.length() % 10) +
                (TextUtils.isEmpty(Build.PRODUCT) ? "" : Build.PRODUCT.length() % 10) +
                (TextUtils.isEmpty(Build.TAGS) ? "" : Build.TAGS.length() % 10) +
                (TextUtils.isEmpty(Build.TYPE) ? "" : Build.TYPE.length() % 10) +
                (TextUtils.isEmpty(Build.USER) ? "" : Build.USER.length() % 10);
        // szDevIDShort is "35" followed by one digit per non-empty Build field, each being its
        // length mod 10. A BRAND of "samsung" (7 chars) contributes "7", and a 12-char MODEL
        // contributes "2". The IMEI goes in front of it.
        String szDevIDShort2 = imei + szDevIDShort;

        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // String concatenation turns a null Android ID or MAC into the text "null", so the hash
        // input is never shortened by a missing value.
        szDevIDShort2 = szDevIDShort2 + Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        szDevIDShort2 = szDevIDShort2 + wm.getConnectionInfo().getMacAddress();

        // Upper-case hex MD5 of the combined values
        String hex = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = szDevIDShort2.getBytes();
            messageDigest.update(bytes, 0, szDevIDShort2.length());
            byte[] md = messageDigest.digest();

            // Each signed byte is shifted into 0..255 and padded to two hex digits. Byte -1
            // becomes 255 and then "ff", and byte 10 becomes "0a". The 16 digest bytes give 32
            // characters before upper-casing.
            for (int i = 0; i < md.length; i++) {
                int num = md[i];
                if (num < 0) {
                    num += 256;
                }
                if (num <= 0xf) {
                    hex += '0';
                }
                hex += Integer.toHexString(num);
            }
            hex = hex.toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            // On this path hex stays empty, and getDeviceId then traces and stores it.
            e.printStackTrace();
        }
        return hex;
    }
}
