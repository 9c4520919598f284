/*
 * Routes logging and page-info calls through one static, swappable delegate, so callers never need
 * a reference to the logging backend. Each static method first lets a hot patch on
 * changeQuickRedirect answer. Otherwise it forwards its arguments unchanged to the delegate set by
 * setCrnActionLoggerImpl. Until that setter runs with a non-null value, log calls are dropped and
 * getUBTPageInfo returns null.
 */
package ctrip.crn.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class CRNActionLogger {
    /**
     * Robust patch slot. When PatchProxy.proxy finds a patch here that handles the call,
     * isSupported is true and the patched result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single process-wide delegate. While it is null, the forwarding methods do nothing, or return
     * null for getUBTPageInfo.
     */
    private static CRNActionLoggerImpl crnActionLoggerImpl;

    /**
     * Contract the host supplies. Each static method below maps one-to-one onto a method of this
     * interface.
     */
    public interface CRNActionLoggerImpl {
        Map<String, String> getUBTPageInfo();

        void logDevTrace(String eventName, Map<String, Object> metricsInfo);

        void logMetrics(String eventName, Map<String, Object> metricsInfo);

        void logNumberMetrics(String eventName, double metricsValue, Map<String, Object> metricsInfo);
    }

    public static Map<String, String> getUBTPageInfo() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64387, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        if (crnActionLoggerImpl != null) {
            return crnActionLoggerImpl.getUBTPageInfo();
        }
        return null;
    }

    public static void logDevTrace(String eventName, Map<String, Object> metricsInfo) {
        if (PatchProxy.proxy(new Object[]{eventName, metricsInfo}, null, changeQuickRedirect, true, 64388, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        if (crnActionLoggerImpl != null) {
            crnActionLoggerImpl.logDevTrace(eventName, metricsInfo);
        }
    }

    public static void logMetrics(String eventName, Map<String, Object> metricsInfo) {
        if (PatchProxy.proxy(new Object[]{eventName, metricsInfo}, null, changeQuickRedirect, true, 64386, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        if (crnActionLoggerImpl != null) {
            crnActionLoggerImpl.logMetrics(eventName, metricsInfo);
        }
    }

    public static void logNumberMetrics(String eventName, double metricsValue, Map<String, Object> metricsInfo) {
        // The double is boxed because the patch proxy takes its arguments as an Object array.
        // Double.TYPE records that the real parameter is a primitive double.
        if (PatchProxy.proxy(new Object[]{eventName, new Double(metricsValue), metricsInfo}, null, changeQuickRedirect, true, 64389, new Class[]{String.class, Double.TYPE, Map.class}).isSupported) {
            return;
        }
        if (crnActionLoggerImpl != null) {
            crnActionLoggerImpl.logNumberMetrics(eventName, metricsValue, metricsInfo);
        }
    }

    /**
     * Replaces any earlier delegate, and passing null turns forwarding off again. The field is
     * read and written without synchronization.
     */
    public static void setCrnActionLoggerImpl(CRNActionLoggerImpl loggerImpl) {
        crnActionLoggerImpl = loggerImpl;
    }
}
