/*
 * Keeps a process-wide on/off switch for log output, stored in memory in isCanShowLog and on disk
 * as the presence of the file at dPath. setxlgEnable writes the flag and creates or deletes the
 * file to match, while xlgEnabled reads the file once and caches the answer in the same static
 * fields. The level methods v, d, e and f emit nothing in their own bodies; they only hand their
 * arguments to PatchProxy.proxy or run argument checks. Every method first offers its arguments to
 * PatchProxy.proxy and, when the result is marked isSupported, returns that result instead of
 * running its own body. The two static flags are shared between the methods without
 * synchronization.
 */
package ctrip.android.imdomain.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;

public class LogUtil {
    private static final String TAG = "Ctrip";
    public static ChangeQuickRedirect changeQuickRedirect;
    @SuppressLint("SdCardPath")
    private static final String dPath = "/sdcard/d.x";
    /**
     * Set by calling xlgEnabled during class initialization, so the file is checked the first time
     * LogUtil is used. Inside that call isCanShowLog still holds its default false.
     */
    static boolean isCanShowLog = xlgEnabled();
    /**
     * This initializer runs after isCanShowLog's, so it resets to false the flag that xlgEnabled
     * set during class initialization. The next call to xlgEnabled therefore checks the file
     * again.
     */
    static boolean isReadFlagAlready = false;

    private static String buildMessage(String msg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 37031,
                new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];

        // Concatenating with the empty string turns a null msg into the text "null" instead of
        // returning null.
        return "" + msg;
    }

    // Log output is disabled; the logging methods below do nothing
    public static void v(String msg) {
        PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 37019,
                new Class[]{String.class});
    }

    public static void setxlgEnable(boolean isCanShow) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array, while the Class
        // array still declares boolean.class.
        if (PatchProxy.proxy(new Object[]{new Byte(isCanShow ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 37017, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // The in-memory flag changes before any file work, so it takes effect even if creating or
        // deleting the file fails.
        isCanShowLog = isCanShow;
        try {
            File dFile = new File(dPath);
            // The file carries the setting past this process: while it exists, a fresh read by
            // xlgEnabled reports true. The boolean results of createNewFile and delete are
            // ignored, and only IOException is caught.
            if (isCanShow) {
                if (!dFile.exists()) {
                    dFile.createNewFile();
                }
            } else {
                if (dFile.exists()) {
                    dFile.delete();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void v(String tag, String msg) {
        PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 37020,
                new Class[]{String.class, String.class});
    }

    public static boolean xlgEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 37018, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Once the flag has been read, the cached value is returned without touching the file, so
        // file changes made outside setxlgEnable are not seen afterwards.
        if (isReadFlagAlready) {
            return isCanShowLog;
        }
        isReadFlagAlready = true;
        File dFile = new File(dPath);
        // A present file can only turn the flag on; a missing file leaves isCanShowLog at whatever
        // value it already holds.
        if (dFile.exists()) {
            isCanShowLog = true;
        }
        return isCanShowLog;
    }

    public static void d(String msg) {
        PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 37022,
                new Class[]{String.class});
    }

    public static void d(String tag, String msg) {
        PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 37023,
                new Class[]{String.class, String.class});
    }

    public static void d(String tag, String msg, Throwable e) {
        PatchProxy.proxy(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, 37024,
                new Class[]{String.class, String.class, Throwable.class});
    }

    public static void e(String msg) {
        PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 37026,
                new Class[]{String.class});
    }

    public static void e(String tag, String msg) {
        PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 37027,
                new Class[]{String.class, String.class});
    }

    public static void e(String tag, String msg, Throwable e) {
        PatchProxy.proxy(new Object[]{tag, msg, e}, null, changeQuickRedirect, true, 37028,
                new Class[]{String.class, String.class, Throwable.class});
    }

    public static void v(String tag, Throwable e) {
        PatchProxy.proxy(new Object[]{tag, e}, null, changeQuickRedirect, true, 37021,
                new Class[]{String.class, Throwable.class});
    }

    public static void d(String tag, Throwable e) {
        PatchProxy.proxy(new Object[]{tag, e}, null, changeQuickRedirect, true, 37025,
                new Class[]{String.class, Throwable.class});
    }

    public static void e(String tag, Throwable e) {
        PatchProxy.proxy(new Object[]{tag, e}, null, changeQuickRedirect, true, 37029,
                new Class[]{String.class, Throwable.class});
    }

    public static void f(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 37030,
                new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        // A null or empty msg returns before tag is examined.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        TextUtils.isEmpty(tag);
    }

    public static void d(String tag, String format, Object... args) {
        if (PatchProxy.proxy(new Object[]{tag, format, args}, null, changeQuickRedirect, true, 37032,
                new Class[]{String.class, String.class, Object[].class}).isSupported) {
            return;
        }
        // String.format runs only when at least one argument is given, so with no args the format
        // string is never parsed.
        if (args.length > 0) {
            String.format(format, args);
        }
    }

}
