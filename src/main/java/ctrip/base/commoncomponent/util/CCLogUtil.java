/*
 * Thin logging facade that forwards metric and trace events to UBTLogUtil, after giving a Robust
 * patch the chance to take over each call.
 */
package ctrip.base.commoncomponent.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.foundation.util.UBTLogUtil;

import java.util.Map;

public class CCLogUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void d(String str) {

        if (!PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 53379, new Class[]{String.class}).isSupported) {

        }
    }

    /**
     * UBT metric. 性能监控
     */
    public static void logMetric(String message, Number value, Map<String, ?> tag) {
        // When a patch reports support it replaces the call entirely, and the metric is not
        // forwarded to UBT.
        if (PatchProxy.proxy(new Object[]{message, value, tag}, null, changeQuickRedirect, true, 53378, new Class[]{String.class, Number.class, Map.class}).isSupported) {
            return;
        }
        UBTLogUtil.logMetric(message, value, tag);
    }


    /**
     * UBT log event. 自定义日志打点
     */
    public static void logTrace(String eventId, Map<String, ?> tag) {
        if (!PatchProxy.proxy(new Object[]{eventId, tag}, null, changeQuickRedirect, true, 53377, new Class[]{String.class, Map.class}).isSupported) {
            // Event id and tag map pass through unchanged; the map's values may be of any type.
            UBTLogUtil.logTrace(eventId, tag);
        }
    }


}
