/*
 * Creates LogcatLogger instances and holds the process-wide switches that each of them checks on
 * every log call.
 */
package ctrip.android.bundle.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LoggerFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each LogcatLogger reads these on every call, so setting them also affects loggers already
     * created.
     */
    public static boolean isNeedLog = true;
    public static Logger.LogLevel minLevel = Logger.LogLevel.DBUG;

    public static Logger getLogcatLogger(String tag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, null, changeQuickRedirect, true, 35207, new Class[]{String.class});
        if (proxy.isSupported) {
            return (Logger) proxy.result;
        }
        // Passing a null class makes createLogger use the tag.
        return createLogger(tag, null);
    }

    private static Logger createLogger(String tag, Class<?> clazz) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag, clazz}, null, changeQuickRedirect, true, 35208, new Class[]{String.class, Class.class});
        if (proxy.isSupported) {
            return (Logger) proxy.result;
        }
        // When both are given, the class's simple name takes priority over the tag.
        if (clazz != null) {
            return new LogcatLogger(clazz);
        }
        return new LogcatLogger(tag);
    }
}
