/*
 * Holds an enable flag for logging, but its log methods do nothing beyond the PatchProxy call, so
 * output happens only if a patch supplies it.
 */
package ctrip.android.pay.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LogUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This runs during class initialization, before the two initializers below, so isEnabled sees
     * the default false for enabled and returns it. The next line then sets initialized back to
     * false.
     */
    public static boolean enabled = isEnabled();
    static boolean initialized = false;
    private static boolean traceEnabled = false;
    private static boolean verboseEnabled = false;

    // The log methods only keep the patch hook; they write nothing.
    public static void logDebug(String tag, String message) {
        PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 45351, new Class[]{String.class, String.class});
    }

    public static void logError(String tag, String message) {
        PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 45359, new Class[]{String.class, String.class});
    }

    public static void logInfo(String message) {
        PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 45350, new Class[]{String.class});
    }

    public static void logWarn(String message) {
        PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 45358, new Class[]{String.class});
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Both branches return the current flag; the first call only sets initialized to true.
     */
    public static boolean isEnabled() {
        if (initialized) {
            return enabled;
        }
        initialized = true;
        return enabled;
    }
}
