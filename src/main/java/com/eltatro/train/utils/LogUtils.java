package com.eltatro.train.utils;

/**
 * The older screens' name for the log helpers of com.eltatro.base.util.util.LogUtils.
 */
public class LogUtils {
    private LogUtils() {
    }

    public static void d(String message) {
        com.eltatro.base.util.util.LogUtils.d(message);
    }

    public static void e(String message) {
        com.eltatro.base.util.util.LogUtils.e(message);
    }
}
