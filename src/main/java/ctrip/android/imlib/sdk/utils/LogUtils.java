/*
 * Sends debug and error lines to the Android log, under the fixed IMSDK tag or a caller's tag.
 * String.valueOf turns a null message into the text "null".
 */
package ctrip.android.imlib.sdk.utils;

import android.util.Log;

/**
 * Debug log of the IM SDK.
 */
public class LogUtils {
    private static final String TAG = "IMSDK";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
