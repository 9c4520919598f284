/*
 * Holds a global show-log switch and a family of static log calls by level (v, d, i, e), with tag,
 * message, throwable and object variants. Every log call hands its arguments to PatchProxy first.
 * Past that check each body only closes its trace marker, except eWithUBT, which also builds a
 * small map. The switch starts false: the static block reads it through xlgEnabled before any
 * setter can run, and setxlgEnable overrides it later.
 */
package ctrip.android.pay.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class LogUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared switch read by xlgEnabled; it is public, so code can flip it directly as well as
     * through setxlgEnable.
     */
    public static boolean isCanShowLog;
    private static final String TAG = "LogUtil";
    /**
     * Package-private marker that xlgEnabled sets on its first call; it changes no result, since
     * both branches return isCanShowLog.
     */
    static boolean xlgInitialized;

    /**
     * Within this class both toast flags are only ever assigned false, in the static block.
     */
    private static boolean isReadFlagAlreadyForToast;
    private static boolean isCanShowLogForToast;

    static {
        AppMethodBeat.i(87789);
        // Trace: fields without initializers are still false here, so xlgEnabled sets
        // xlgInitialized to true and returns false; isCanShowLog therefore starts false.
        isCanShowLog = xlgEnabled();
        // Resets the marker that xlgEnabled just set, so the next xlgEnabled call takes its
        // first-call branch again.
        xlgInitialized = false;
        isReadFlagAlreadyForToast = false;
        isCanShowLogForToast = false;
        AppMethodBeat.o(87789);
    }

    /**
     * debug 日志提供者接口
     */
    public interface DebugLogProvider {
        /**
         * 返回调试日志
         *
         * @return
         */
        String getLogStr();
    }

    /**
     * 设置 日志开关
     *
     * @param canShowLog true 可展示日志
     */
    public static void setxlgEnable(boolean canShowLog) {
        // Takes effect on the next xlgEnabled call, which returns this value whether or not it has
        // run before; no patch dispatch or trace markers wrap this setter.
        LogUtil.isCanShowLog = canShowLog;
    }

    public static void obj(String tag, String baseMsg, Object params) {
        AppMethodBeat.i(87779);
        // The Object array, the parameter types and the return type passed here mirror this
        // method's own signature, so a patch receives the same arguments.
        if (PatchProxy.proxy(new Object[] {tag, baseMsg, params}, null, changeQuickRedirect, true, 23084, new Class[] {String.class, String.class, Object.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(87779);
            return;
        }
        AppMethodBeat.o(87779);
    }

    public static void fmt(String tag, String logText, Object... format) {
        AppMethodBeat.i(87780);
        // Varargs arrive as one Object[], which is why the type list names Object[].class rather
        // than Object.class.
        if (PatchProxy.proxy(new Object[] {tag, logText, format}, null, changeQuickRedirect, true, 23085, new Class[] {String.class, String.class, Object[].class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(87780);
            return;
        }
        AppMethodBeat.o(87780);
    }

    private static String formatString(String logText, Object... format) {
        AppMethodBeat.i(87781);
        PatchProxyResult result = PatchProxy.proxy(new Object[] {logText, format}, null, changeQuickRedirect, true, 23086, new Class[] {String.class, Object[].class},
                String.class);
        if (result.isSupported)
        {
            // A patched implementation supplies the formatted string through result.result, which
            // the cast returns as-is.
            String dispatched = (String) result.result;
            AppMethodBeat.o(87781);
            return dispatched;
        }
        // With no arguments the text is returned raw, so "rate 5%" or "a %s" passes through
        // instead of throwing from String.format; with arguments, "pay %s" and "ok" give "pay ok",
        // and a mismatched pattern throws an IllegalFormatException.
        String formatted = format == null || format.length == 0 ? logText : String.format(logText, format);
        AppMethodBeat.o(87781);
        return formatted;
    }

    /**
     * A null tag, msg or e is accepted, since these bodies only pass the values on to PatchProxy
     * and never dereference them.
     */
    public static void e(String tag, String msg, Throwable e) {
        AppMethodBeat.i(87786);
        if (PatchProxy.proxy(new Object[] {tag, msg, e}, null, changeQuickRedirect, true, 23091, new Class[] {String.class, String.class, Throwable.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(87786);
            return;
        }
        AppMethodBeat.o(87786);
    }

    public static void d(String tag, String msg, Throwable e) {
        AppMethodBeat.i(87777);
        if (PatchProxy.proxy(new Object[] {tag, msg, e}, null, changeQuickRedirect, true, 23082, new Class[] {String.class, String.class, Throwable.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(87777);
            return;
        }
        AppMethodBeat.o(87777);
    }

    public static void v(String tag, String msg) {
        AppMethodBeat.i(87773);
        if (PatchProxy.proxy(new Object[] {tag, msg}, null, changeQuickRedirect, true, 23078, new Class[] {String.class, String.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(87773);
            return;
        }
        AppMethodBeat.o(87773);
    }

    public static void d(String tag, String msg) {
        AppMethodBeat.i(87776);
        if (PatchProxy.proxy(new Object[] {tag, msg}, null, changeQuickRedirect, true, 23081, new Class[] {String.class, String.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(87776);
            return;
        }
        AppMethodBeat.o(87776);
    }

    public static void i(String tag, String msg) {
        AppMethodBeat.i(87785);
        if (PatchProxy.proxy(new Object[] {tag, msg}, null, changeQuickRedirect, true, 23090, new Class[] {String.class, String.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(87785);
            return;
        }
        AppMethodBeat.o(87785);
    }

    public static void e(String tag, String msg) {
        AppMethodBeat.i(87784);
        if (PatchProxy.proxy(new Object[] {tag, msg}, null, changeQuickRedirect, true, 23089, new Class[] {String.class, String.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(87784);
            return;
        }
        AppMethodBeat.o(87784);
    }

    public static void v(String msg, Throwable e) {
        AppMethodBeat.i(87774);
        if (PatchProxy.proxy(new Object[] {msg, e}, null, changeQuickRedirect, true, 23079, new Class[] {String.class, Throwable.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(87774);
            return;
        }
        AppMethodBeat.o(87774);
    }

    public static void v(String msg) {
        AppMethodBeat.i(87772);
        if (PatchProxy.proxy(new Object[] {msg}, null, changeQuickRedirect, true, 23077, new Class[] {String.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(87772);
            return;
        }
        AppMethodBeat.o(87772);
    }

    public static void d(String msg, Throwable e) {
        AppMethodBeat.i(87778);
        if (PatchProxy.proxy(new Object[] {msg, e}, null, changeQuickRedirect, true, 23083, new Class[] {String.class, Throwable.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(87778);
            return;
        }
        AppMethodBeat.o(87778);
    }

    public static void d(String msg) {
        AppMethodBeat.i(87775);
        if (PatchProxy.proxy(new Object[] {msg}, null, changeQuickRedirect, true, 23080, new Class[] {String.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(87775);
            return;
        }
        AppMethodBeat.o(87775);
    }

    public static void e(String msg, Throwable e) {
        AppMethodBeat.i(87787);
        if (PatchProxy.proxy(new Object[] {msg, e}, null, changeQuickRedirect, true, 23092, new Class[] {String.class, Throwable.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(87787);
            return;
        }
        AppMethodBeat.o(87787);
    }

    public static void e(String msg) {
        AppMethodBeat.i(87783);
        if (PatchProxy.proxy(new Object[] {msg}, null, changeQuickRedirect, true, 23088, new Class[] {String.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(87783);
            return;
        }
        AppMethodBeat.o(87783);
    }

    public static void eWithUBT(String url, Throwable throwable) {
        AppMethodBeat.i(87782);
        if (PatchProxy.proxy(new Object[] {url, throwable}, null, changeQuickRedirect, true, 23087, new Class[] {String.class, Throwable.class},
                Void.TYPE).isSupported)
        {
            AppMethodBeat.o(87782);
            return;
        }
        // Stores the url under "msg" and, only for a non-null throwable, its toString under
        // "exception"; a null throwable leaves a single entry.
        Map<String, String> datas = new HashMap<>();
        datas.put("msg",url);
        if (throwable != null)
            datas.put("exception", throwable.toString());
        AppMethodBeat.o(87782);
    }

    private static String buildMessage(String msg) {
        AppMethodBeat.i(87788);
        PatchProxyResult result = PatchProxy.proxy(new Object[] {msg}, null, changeQuickRedirect, true, 23093, new Class[] {String.class},
                String.class);
        if (result.isSupported)
        {
            String dispatched = (String) result.result;
            AppMethodBeat.o(87788);
            return dispatched;
        }
        // Frame 0 is buildMessage, frame 1 the method that called it and frame 2 that method's
        // caller; a call chain shallower than three frames throws ArrayIndexOutOfBoundsException.
        StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];
        // String concatenation turns a null msg into the text "null" rather than failing.
        String message = ""+msg;
        AppMethodBeat.o(87788);
        return message;
    }

    /**
     * No patch dispatch or trace markers here; the static initializer calls it directly.
     */
    public static boolean xlgEnabled() {
        // Either branch returns the current flag; the only difference is that the first call also
        // records xlgInitialized.
        if (xlgInitialized) {
            return isCanShowLog;
        }
        xlgInitialized = true;
        return isCanShowLog;
    }
}
