package ctrip.android.imlib.sdk.db.util;

import android.util.Log;

/**
 * A log tagged with the class that writes it.
 */
public class IMLogger {
    private final String tag;

    private IMLogger(String tag) {
        this.tag = tag;
    }

    public static IMLogger getLogger(Class<?> clazz) {
        return new IMLogger(clazz.getSimpleName());
    }

    public void d(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
