/*
 * Thin wrappers over android.util.Log that print only while sEnable is true; each message goes
 * through String.valueOf, so a null message prints as "null".
 */
package com.ctrip.ibu.localization.util;

import android.util.Log;

public class LogcatUtil {

    /** Set from SharkConfiguration.logcat when Shark is pre-initialised. */
    public static boolean sEnable = false;

    public static void d(String tag, String msg) {
        // The flag is read on every call, so changing sEnable takes effect at once.
        if (sEnable) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (sEnable) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (sEnable) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (sEnable) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
