/*
 * Heuristic checks of the runtime environment: root from known su binaries or a test-keys build,
 * Xposed from whether its bridge class can be found, and an emulator from substrings of the build
 * identity. Each check reads the device afresh and keeps no state.
 */
package com.ctrip.ibu.performance.spider;

import android.content.Context;
import android.os.Build;

import java.io.File;

/** Environment checks reported with the startup trace: root, Xposed, emulator. */
public class EasyProtectorLib {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su",
            "/vendor/bin/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su"
    };

    public interface EmulatorCheckCallback {
        void findEmulator(String emulatorInfo);
    }

    public static boolean checkIsRoot() {
        // The first su path that exists returns true; only the file's existence is checked, not
        // whether it runs.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }

    public static boolean checkIsXposedExist() {
        try {
            // Passing false loads the class without running its static initializers; any
            // Throwable, including a LinkageError, counts as absent.
            Class.forName("de.robv.android.xposed.XposedBridge", false, ClassLoader.getSystemClassLoader());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** True when the build looks like an emulator's; the callback, if any, gets what matched. */
    public static boolean checkIsRunningInEmulator(Context context, EmulatorCheckCallback callback) {
        String info = Build.FINGERPRINT + "/" + Build.MODEL + "/" + Build.MANUFACTURER + "/" + Build.HARDWARE + "/" + Build.PRODUCT;
        // Matching runs on the lower-cased joined string, so letter case in the build fields does
        // not matter; "generic" is tested only as a prefix, which is the fingerprint's start.
        String lower = info.toLowerCase();
        boolean emulator = lower.startsWith("generic") || lower.contains("emulator") || lower.contains("sdk_gphone")
                || lower.contains("goldfish") || lower.contains("ranchu") || lower.contains("genymotion")
                || lower.contains("robolectric");
        if (emulator && callback != null) {
            callback.findEmulator(info);
        }
        return emulator;
    }
}
