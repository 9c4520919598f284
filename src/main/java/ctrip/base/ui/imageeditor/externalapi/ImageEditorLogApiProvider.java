/*
 * Thin static wrappers that pass the image editor's analytics calls straight to UBTLogUtil:
 * traces, metrics, user actions, developer traces, traces with options, and building an aggregate
 * map from parallel key and value arrays. Each keeps UBTLogUtil's own signature, so editor code
 * depends only on this class, and a patch can intercept any single logging call.
 */
package ctrip.base.ui.imageeditor.externalapi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.UBTLogUtil;

import java.util.Map;

public class ImageEditorLogApiProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void logTrace(String event, Map<String, ?> data) {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{event, data}, null, changeQuickRedirect, true, 56033, new Class[]{String.class, Map.class});
        if (pr.isSupported) {
            return;
        }
        UBTLogUtil.logTrace(event, data);
    }

    public static void logMetric(String key, Number value, Map<String, ?> tags) {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{key, value, tags}, null, changeQuickRedirect, true, 56034, new Class[]{String.class, Number.class, Map.class});
        if (pr.isSupported) {
            return;
        }
        UBTLogUtil.logMetric(key, value, tags);
    }

    /**
     * Unlike the other methods, data is typed Map<String, Object> to match UBTLogUtil.logAction,
     * so a Map<String, String> cannot be passed directly.
     */
    public static void logAction(String actionType, Map<String, Object> data) {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{actionType, data}, null, changeQuickRedirect, true, 56035, new Class[]{String.class, Map.class});
        if (pr.isSupported) {
            return;
        }
        UBTLogUtil.logAction(actionType, data);
    }

    public static void logDevTrace(String key, Map<String, ?> data) {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{key, data}, null, changeQuickRedirect, true, 56036, new Class[]{String.class, Map.class});
        if (pr.isSupported) {
            return;
        }
        UBTLogUtil.logDevTrace(key, data);
    }

    /**
     * Keys and values travel as parallel arrays; how mismatched lengths or nulls are handled is
     * left entirely to UBTLogUtil.
     */
    public static Map<String, String> getCustomerAggregateMap(String[] keys, String[] values) {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{keys, values}, null, changeQuickRedirect, true, 56037, new Class[]{String[].class, String[].class});
        if (pr.isSupported) {
            // Unchecked cast: whatever a patch returns is treated as Map<String, String> without
            // verification.
            return (Map<String, String>) pr.result;
        }
        return UBTLogUtil.getCustomerAggregateMap(keys, values);
    }

    public static void logTraceWithOption(String key, Map<String, ?> data, Map<String, String> option) {
        PatchProxyResult pr = PatchProxy.proxy(new Object[]{key, data, option}, null, changeQuickRedirect, true, 56038, new Class[]{String.class, Map.class, Map.class});
        if (pr.isSupported) {
            return;
        }
        UBTLogUtil.logTraceWithOption(key, data, option);
    }
}
