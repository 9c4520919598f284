/*
 * Scores the device on build fields, system properties and MD5 support to decide whether it looks
 * like an emulator, and records every value it read in a shared static map. isEmulator runs the
 * scoring in checkEmulatorStep2 only while the cached verdict is still null, then stores the
 * verdict and the step and final results, or a stack trace if scoring threw. Later calls reuse the
 * cached verdict and pass the same map to the optional callback. Property reads go through
 * getProperty, and the MD5 check goes through checkMD5.
 */
package com.ctrip.ibu.utility;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class EmulatorCheckUtil {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the returned result isSupported,
     * that result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first isEmulator call completes; afterwards it holds the verdict, which is
     * false if scoring threw, so scoring does not run again.
     */
    private static Boolean isEmulatorDevice;
    /**
     * Keys under which read values and outcomes are stored in checkResultInfo.
     */
    private static final String BASE_BAND = "baseband",
            PRODUCT_BOARD = "product.board",
            BOARD_PLATFORM = "board.platform",
            KERNEL_QEMU = "kernel.qemu",
            SDK_VERSION = "sdk.version",
            PRODUCT_MODEL = "product.model",
            PRODUCT_BRAND = "product.brand",
            PRODUCT_MANUFACTURER = "product.manufacturer",
            PRODUCT_NAME = "product.name",
            HARDWARE = "hardware",
            BUILD_FLAVOR = "build.flavor",
            MD5_GENERATOR = "md5.generator",
            CHECK_EMULATOR_RESULT = "CheckEmulatorResult",
            CHECK_EMULATOR_STEP1_RESULT = "CheckEmulatorStep1Result",
            CHECK_EMULATOR_STEP2_RESULT = "CheckEmulatorStep2Result",
            CHECK_EMULATOR_ERROR = "CheckEmulatorError";
    /**
     * The single map that is filled by the first isEmulator call and handed to every callback
     * afterwards; it is cleared only just before that one scoring run.
     */
    private static final Map<String, String> checkResultInfo = new HashMap<>();

    /**
     * Receives the shared result map on each isEmulator call, whether or not the verdict was
     * already cached.
     */
    public interface EmulatorCheckCallback {
        void checkResultInfo(Map<String, String> map);
    }

    private static boolean checkEmulatorStep2(Map<String, String> hashMap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{hashMap}, null, changeQuickRedirect, true, 18218, new Class[]{Map.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int detectCnt = 0;
        final int sdkVersion = Build.VERSION.SDK_INT;
        // Running below the build's configured minimum SDK adds 10, which alone crosses the
        // threshold.
        if (sdkVersion < ContextHolder.sBuildParams.minSdkVersion) {
            detectCnt += 10;
        }
        hashMap.put(SDK_VERSION, String.valueOf(sdkVersion));
        //1、Build设置的模拟器Flag (1项标记1分)
        String model = Build.MODEL;
        // A null model would throw here; isEmulator catches the exception, records it and returns
        // false.
        if (model.equals("sdk") || model.equals("google_sdk")) {
            detectCnt += 1;
        }
        hashMap.put(PRODUCT_MODEL, model);
        String brand = Build.BRAND;
        if (brand.contains("generic")) {
            detectCnt += 1;
        }
        hashMap.put(PRODUCT_BRAND, brand);
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.contains("Genymotion")) {
            detectCnt += 1;
        }
        hashMap.put(PRODUCT_MANUFACTURER, manufacturer);
        String product = Build.PRODUCT;
        if (product.contains("vbox")) {
            detectCnt += 1;
        }
        hashMap.put(PRODUCT_NAME, product);
        //2、模拟器存在特定硬件特征 (1项标记1分)
        /*
        Nox模拟器 hardware属性目前是nox
        ttvm 天天模拟器
         */
        String hardware = Build.HARDWARE;
        // A missing hardware string counts as a marker, and the name is lowercased before
        // matching.
        if (hardware == null || (hardware.toLowerCase().contains("ttvm") || hardware.toLowerCase().contains("nox"))) {
            detectCnt += 1;
        }
        hashMap.put(HARDWARE, hardware);
        String browardHwName = Build.BOARD;
        // A null board, or a board containing either "android" or "goldfish", adds one point.
        if (browardHwName == null || browardHwName.contains("android") | browardHwName.contains("goldfish")) {
            detectCnt += 1;
        }
        hashMap.put(PRODUCT_BOARD, browardHwName);
        // getProperty returns null when SystemProperties cannot be read, and null counts as a
        // marker. If all three property reads fail, platform, baseband and flavor already add 3,
        // so one further marker tips the verdict.
        String boardPlatform = getProperty("ro.board.platform");
        if (boardPlatform == null || boardPlatform.contains("android")) {
            detectCnt += 1;
        }
        hashMap.put(BOARD_PLATFORM, boardPlatform);
        String baseBand = getProperty("gsm.version.baseband");
        if (baseBand == null || baseBand.contains("1.0.0.0")) {
            detectCnt += 1;
        }
        hashMap.put(BASE_BAND, baseBand);
        String flavor = getProperty("ro.build.flavor");
        if (flavor == null || flavor.contains("vbox") || flavor.contains("sdk_gphone")) {
            detectCnt += 1;
        }
        hashMap.put(BUILD_FLAVOR, flavor);
        //3、内核qemu标记 ro.kernel.qemu 为 1 (加10分）
        final String kernelQemu = getProperty("ro.kernel.qemu");
        // TextUtils.equals tolerates a null property and simply does not match.
        if (TextUtils.equals(kernelQemu, "1")) {
            detectCnt += 10;
        }
        hashMap.put(KERNEL_QEMU, kernelQemu);
        //4、md5加密异常(不支持MD5加密，加4分）
        final boolean hasMD5Generator = checkMD5();
        if (!hasMD5Generator) {
            detectCnt += 4;
        }
        hashMap.put(MD5_GENERATOR, hasMD5Generator ? "1" : "0");
        // Threshold: 4 or more points means emulator.
        return detectCnt > 3;
    }


    /**
     * Returns true when the platform's MessageDigest provides MD5, and false when getInstance
     * throws NoSuchAlgorithmException.
     */
    private static boolean checkMD5() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18220, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            MessageDigest.getInstance("MD5");
            return true;
        } catch (NoSuchAlgorithmException e) {
            return false;
        }
    }

    /**
     * Calls android.os.SystemProperties.get(String) through reflection. Any failure is logged and
     * yields null, which the scoring treats as a marker.
     */
    @Nullable
    private static String getProperty(String propName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{propName}, null, changeQuickRedirect, true, 18219, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        String value = null;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            value = (String) clazz.getDeclaredMethod("get", String.class).invoke(null,
                    propName);
        } catch (Exception e) {
            CTLog.t("EmulatorInformation").e(e);
        }
        return value;
    }

    public static boolean isEmulator(@NonNull Context context, @Nullable EmulatorCheckCallback emulatorCheckCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, emulatorCheckCallback}, null, changeQuickRedirect, true, 18217, new Class[]{Context.class, EmulatorCheckCallback.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Scoring happens only on the first call; the map is cleared so that a new run starts
        // empty.
        if (isEmulatorDevice == null) {
            checkResultInfo.clear();
            try {
                isEmulatorDevice = checkEmulatorStep2(checkResultInfo);
                checkResultInfo.put(CHECK_EMULATOR_STEP2_RESULT, String.valueOf(isEmulatorDevice));
            } catch (Exception e) {
                CTLog.t("EmulatorCheck").e(e);
                // A failure during scoring leaves the device classified as not an emulator, and
                // the stack trace is kept under CHECK_EMULATOR_ERROR.
                isEmulatorDevice = false;
                checkResultInfo.put(CHECK_EMULATOR_ERROR, Log.getStackTraceString(e));
            }
            checkResultInfo.put(CHECK_EMULATOR_RESULT, String.valueOf(isEmulatorDevice));
        }
        // The callback sees the same map on every call, including calls answered from the cached
        // verdict.
        if (emulatorCheckCallback != null) {
            emulatorCheckCallback.checkResultInfo(checkResultInfo);
        }
        return isEmulatorDevice;
    }

}
