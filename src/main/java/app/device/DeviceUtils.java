package app.device;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Debug;
import android.util.DisplayMetrics;

import androidx.core.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Facts about the device and this process that reports attach: process name, memory, app version,
 * root and screen size. Memory figures are in megabytes.
 */
public class DeviceUtils {
    private static final long MB = 1024L * 1024L;
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sbin/su", "/vendor/bin/su", "/su/bin/su"};

    /** The name of the running process, or null when it can't be read. */
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** True when processName is the app's main process (named as the package). */
    public static boolean isMainProcess(Context context, String processName) {
        return context.getPackageName().equals(processName);
    }

    /**
     * The device's total RAM and this process's PSS, in MB; either is null when it can't be read.
     */
    public static Pair<String, String> getMemoryInfo(Context context) {
        String ram = null;
        String pss = null;
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(memoryInfo);
            ram = String.valueOf(memoryInfo.totalMem / MB);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Debug.MemoryInfo processMemory = new Debug.MemoryInfo();
            Debug.getMemoryInfo(processMemory);
            // getTotalPss is in kB.
            pss = String.valueOf(processMemory.getTotalPss() / 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Pair<>(ram, pss);
    }

    /** The Java heap in use and its limit, in MB, as "used/max". */
    public static String getHeapInfo() {
        Runtime runtime = Runtime.getRuntime();
        long used = (runtime.totalMemory() - runtime.freeMemory()) / MB;
        return used + "/" + runtime.maxMemory() / MB;
    }

    /** The app's version code and name, or null when the package can't be read. */
    public static Pair<Integer, String> getAppVersionInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new Pair<>(info.versionCode, info.versionName);
        } catch (Exception e) {
            return null;
        }
    }

    /** True when an su binary is present in one of the usual places. */
    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** The screen's width and height in pixels. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
