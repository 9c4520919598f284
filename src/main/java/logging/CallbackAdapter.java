package logging;

import android.util.Log;

/**
 * The SOTP request log: lines go to the system log under the tag "CtripBusiness" when that tag's
 * debug level is on (adb shell setprop log.tag.CtripBusiness DEBUG).
 */
public class CallbackAdapter {

    private static final String TAG = "CtripBusiness";

    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String message) {
        if (isEnabled()) {
            Log.d(TAG, message);
        }
    }
}
