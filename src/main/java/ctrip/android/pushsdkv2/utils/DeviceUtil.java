/*
 * Tells, for each phone maker, whether the device's manufacturer or brand names that maker.
 */
package ctrip.android.pushsdkv2.utils;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * Which phone maker's push channel this device has, from its manufacturer and brand.
 */
public class DeviceUtil {

    public static boolean isHonorDevice(Context context) {
        return is("honor");
    }

    public static boolean isHWDevice(Context context) {
        return is("huawei");
    }

    public static boolean isXMDevice(Context context) {
        return is("xiaomi") || is("redmi");
    }

    public static boolean isOppoDevice(Context context) {
        return is("oppo") || is("oneplus") || is("realme");
    }

    public static boolean isViVoDevice(Context context) {
        return is("vivo") || is("iqoo");
    }

    private static boolean is(String maker) {
        String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER.toLowerCase(Locale.US) : "";
        String brand = Build.BRAND != null ? Build.BRAND.toLowerCase(Locale.US) : "";
        // Both fields are lowercased and matched by substring, so a phone whose manufacturer is
        // "HUAWEI" and whose brand is "HONOR" passes both isHWDevice and isHonorDevice.
        return manufacturer.contains(maker) || brand.contains(maker);
    }
}
