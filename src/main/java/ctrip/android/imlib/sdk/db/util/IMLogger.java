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

    /** Logs msg as a format with args filled in. */
    public void d(String format, Object... args) {
        d(format(format, args));
    }

    /** Logs msg as a format with args filled in. */
    public void e(String format, Object... args) {
        e(format(format, args));
    }

    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
