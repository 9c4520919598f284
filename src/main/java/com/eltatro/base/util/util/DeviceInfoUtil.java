package com.eltatro.base.util.util;

import android.os.Build;
import android.util.DisplayMetrics;

import ctrip.foundation.config.AppInfoConfig;

import java.util.Map;
import java.util.TimeZone;

/**
 * Device helpers of the newer screens: the older com.eltatro.train.utils.DeviceInfoUtil plus the
 * calls those screens added.
 */
public class DeviceInfoUtil extends com.eltatro.train.utils.DeviceInfoUtil {

    /**
     * The device info map that the hybrid pages get (same keys as getDeviceInfoMap).
     */
    public static Map<String, String> c() {
        return getDeviceInfoMap();
    }

    public static String getDeviceId() {
        return AppInfoConfig.getDeviceId();
    }

    public static int dipToPixel(float dipValue) {
        return getPixelFromDip(dipValue);
    }

    public static int dipToPixelByMetrics(DisplayMetrics metrics, float dipValue) {
        return getPixelFromDip(metrics, dipValue);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String getImei() {
        return getTelePhoneIMEI();
    }

    public static String getImsi() {
        return getTelePhoneIMSI();
    }

    public static String getDeviceName() {
        return Build.DEVICE;
    }

    public static String getAppVersion() {
        return AppInfoConfig.getAppVersionName();
    }
}
