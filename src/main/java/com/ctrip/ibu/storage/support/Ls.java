/*
 * Gates every log call behind a static switch set by init, then forwards level, tag, message, two
 * count values and an optional throwable to CTLog.logAll. Until init runs with true, every method
 * returns without logging anything. Each method first offers the call to PatchProxy and returns at
 * once when it reports isSupported. The Object... overloads run String.format only after the
 * switch check, so disabled logging costs no formatting. init also stores a TraceProxy that Ls
 * only hands back through getTraceProxy.
 */
package com.ctrip.ibu.storage.support;

import android.util.Log;

import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.Initializer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 日志打印工具类。
 * <p>
 * 通过{@link Ls#init(boolean, TraceProxy)}的第一个参数控制是否输出日志。
 */
public class Ls {
    /**
     * Passed as both count arguments to CTLog.logAll; debug4 and info4 raise only the first one,
     * to 4.
     */
    private static final int METHOD_COUNT = 3;
    public static final String MODULE_DB = "IBU_DB";
    public static final String MODULE_SUPPORT = "IBU_Support";
    public static final String MODULE_FILE = "IBU_File";
    public static final String MODULE_PREFERENCE = "IBU_Preference";
    public static final String MODULE_CACHE = "IBU_Cache";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * False by default, so logging stays off if init is never called.
     */
    private static boolean sIsEnable = false;
    /**
     * Null until init runs; getTraceProxy returns whatever was passed last, null included.
     */
    private static TraceProxy sTraceProxy;

    private Ls() {
    }

    /**
     * Plain static writes with no guard, so a later call replaces both values.
     */
    @Initializer
    public static void init(boolean isEnable, TraceProxy proxy) {
        sIsEnable = isEnable;
        sTraceProxy = proxy;
    }

    /**
     * Callback for reporting throwables; nothing in Ls itself invokes it.
     */
    public interface TraceProxy {
        void exception(Throwable throwable);
    }

    public static TraceProxy getTraceProxy() {
        return sTraceProxy;
    }

    /**
     * This form logs msg as given, so a percent sign in it prints literally; a call with only tag
     * and msg resolves to this overload, not the varargs one.
     */
    public static void debug(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 17676, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        // Checked after the PatchProxy hook and before any work on the message.
        if (!sIsEnable) {
            return;
        }
        CTLog.logAll(Log.DEBUG, tag, msg, METHOD_COUNT, METHOD_COUNT, null);
    }

    public static void debug(String tag, String msg, Object... args) {
        if (PatchProxy.proxy(new Object[]{tag, msg, args}, null, changeQuickRedirect, true, 17678, new Class[]{String.class, String.class, Object[].class}).isSupported) {
            return;
        }
        if (!sIsEnable) {
            return;
        }
        // Runs only when logging is on; a format string that does not match args throws an
        // IllegalFormatException from here up to the caller.
        msg = String.format(msg, args);

        CTLog.logAll(Log.DEBUG, tag, msg, METHOD_COUNT, METHOD_COUNT, null);
    }

    /**
     * 显示四层方法调用栈，一般用于作为公共组件时，需要多显示一层内部调用
     */
    public static void debug4(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 17677, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        if (!sIsEnable) {
            return;
        }
        // Passes 4 in the first count slot, one more than debug, while the second slot stays at 3.
        CTLog.logAll(Log.DEBUG, tag, msg, METHOD_COUNT + 1, METHOD_COUNT, null);
    }

    public static void debug4(String tag, String msg, Object... args) {
        if (PatchProxy.proxy(new Object[]{tag, msg, args}, null, changeQuickRedirect, true, 17679, new Class[]{String.class, String.class, Object[].class}).isSupported) {
            return;
        }
        if (!sIsEnable) {
            return;
        }
        msg = String.format(msg, args);
        CTLog.logAll(Log.DEBUG, tag, msg, METHOD_COUNT + 1, METHOD_COUNT, null);
    }

    public static void info(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 17680, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        if (!sIsEnable) {
            return;
        }
        CTLog.logAll(Log.INFO, tag, msg, METHOD_COUNT, METHOD_COUNT, null);
    }

    public static void info(String tag, String msg, Object... args) {
        if (PatchProxy.proxy(new Object[]{tag, msg, args}, null, changeQuickRedirect, true, 17681, new Class[]{String.class, String.class, Object[].class}).isSupported) {
            return;
        }
        if (!sIsEnable) {
            return;
        }
        msg = String.format(msg, args);

        CTLog.logAll(Log.INFO, tag, msg, METHOD_COUNT, METHOD_COUNT, null);
    }

    /**
     * 显示四层方法调用栈，一般用于作为公共组件时，需要多显示一层内部调用
     */
    public static void info4(String tag, String msg, Object... args) {
        // info4 has only the varargs form, so even a plain message goes through String.format.
        if (PatchProxy.proxy(new Object[]{tag, msg, args}, null, changeQuickRedirect, true, 17682, new Class[]{String.class, String.class, Object[].class}).isSupported) {
            return;
        }
        if (!sIsEnable) {
            return;
        }
        msg = String.format(msg, args);

        CTLog.logAll(Log.INFO, tag, msg, METHOD_COUNT + 1, METHOD_COUNT, null);
    }

    public static void warn(String tag, String msg, Object... args) {
        if (PatchProxy.proxy(new Object[]{tag, msg, args}, null, changeQuickRedirect, true, 17683, new Class[]{String.class, String.class, Object[].class}).isSupported) {
            return;
        }
        if (!sIsEnable) {
            return;
        }
        // warn has only the formatting form, so every message goes through String.format and a
        // literal percent sign must be written as %%.
        msg = String.format(msg, args);
        CTLog.logAll(Log.WARN, tag, msg, METHOD_COUNT, METHOD_COUNT, null);
    }

    /**
     * Two-argument form: no formatting and no throwable, null goes in the last slot.
     */
    public static void error(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 17684, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        if (!sIsEnable) {
            return;
        }
        CTLog.logAll(Log.ERROR, tag, msg, METHOD_COUNT, METHOD_COUNT, null);
    }

    public static void error(String tag, Throwable throwable, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, throwable, msg}, null, changeQuickRedirect, true, 17685, new Class[]{String.class, Throwable.class, String.class}).isSupported) {
            return;
        }
        if (!sIsEnable) {
            return;
        }
        // The throwable travels in the last argument of logAll, where the other forms pass null.
        CTLog.logAll(Log.ERROR, tag, msg, METHOD_COUNT, METHOD_COUNT, throwable);
    }

    public static void error(String tag, String msg, Object... args) {
        if (PatchProxy.proxy(new Object[]{tag, msg, args}, null, changeQuickRedirect, true, 17686, new Class[]{String.class, String.class, Object[].class}).isSupported) {
            return;
        }
        if (!sIsEnable) {
            return;
        }
        msg = String.format(msg, args);

        CTLog.logAll(Log.ERROR, tag, msg, METHOD_COUNT, METHOD_COUNT, null);
    }

    public static void error(String tag, Throwable throwable, String msg, Object... args) {
        if (PatchProxy.proxy(new Object[]{tag, throwable, msg, args}, null, changeQuickRedirect, true, 17687, new Class[]{String.class, Throwable.class, String.class, Object[].class}).isSupported) {
            return;
        }
        if (!sIsEnable) {
            return;
        }
        // The message is formatted from args first; the throwable is forwarded separately and
        // never used as a format argument.
        msg = String.format(msg, args);

        CTLog.logAll(Log.ERROR, tag, msg, METHOD_COUNT, METHOD_COUNT, throwable);
    }
}
