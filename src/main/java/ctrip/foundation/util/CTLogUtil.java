package ctrip.foundation.util;

import android.util.Log;

/**
 * Lifecycle log lines that are kept whatever the debug switch says.
 */
public class CTLogUtil {

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * Lines go straight to the system log, so there is nothing held back to write out.
     */
    public static void flush() {
    }
}
