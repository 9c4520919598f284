package com.ctrip.ubt.mobile.util;

import android.util.Log;

/**
 * The UBT agent's lines to logcat.
 */
public class LogCatUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
