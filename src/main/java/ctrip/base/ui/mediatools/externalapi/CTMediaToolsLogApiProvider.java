/*
 * Routes the media tools' analytics events to UBTLogUtil: actions, page views, dev traces, traces
 * and metrics. Dev traces, traces and metrics send their maps through wrapperAdapterMapLog, which
 * replaces a null map with a new empty HashMap. Actions and page views pass their maps on
 * unchanged, null included. Every method first lets PatchProxy take over the call.
 */
package ctrip.base.ui.mediatools.externalapi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * LOG
 */
public class CTMediaToolsLogApiProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void logAction(String actionCode, Map<String, Object> data) {
        if (PatchProxy.proxy(new Object[]{actionCode, data}, null, changeQuickRedirect, true, 57309, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        // Unlike logTrace, no null-map substitution happens here; data reaches UBTLogUtil exactly
        // as given.
        UBTLogUtil.logAction(actionCode, data);
    }

    public static void logDevTrace(String logName, Map<String, Object> logMap) {
        if (PatchProxy.proxy(new Object[]{logName, logMap}, null, changeQuickRedirect, true, 57307, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        UBTLogUtil.logDevTrace(logName,  wrapperAdapterMapLog(logMap));
    }

    public static void logMetric(String metric, Number value, Map<String, Object> tag) {
        if (PatchProxy.proxy(new Object[]{metric, value, tag}, null, changeQuickRedirect, true, 57306, new Class[]{String.class, Number.class, Map.class}).isSupported) {
            return;
        }
        // value is forwarded as any Number type. Only the tag map goes through null substitution.
        UBTLogUtil.logMetric(metric, value, wrapperAdapterMapLog(tag));
    }


    public static void logPageView(String page, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{page, map}, null, changeQuickRedirect, true, 57310, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        // The map is passed on unchanged, so a null map reaches UBTLogUtil as null.
        UBTLogUtil.logPageView(page,map);
    }


    public static void logTrace(String logName, Map<String, Object> logMap) {
        if (PatchProxy.proxy(new Object[]{logName, logMap}, null, changeQuickRedirect, true, 57308, new Class[]{String.class, Map.class}).isSupported) {
            return;
        }
        UBTLogUtil.logTrace(logName,  wrapperAdapterMapLog(logMap));
    }

    /**
     * A non-null map is returned as the same object, not a copy; only null is replaced. For
     * example, logTrace(name, null) logs with an empty HashMap.
     */
    private static Map<String,Object> wrapperAdapterMapLog(Map<String, Object> map){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, null, changeQuickRedirect, true, 57311, new Class[]{Map.class});
        if (proxyResult.isSupported) {
            return (Map<String,Object>) proxyResult.result;
        }

        if(map == null){
            return new HashMap();
        }
        Map logTempMap = map;
        return logTempMap;
    }

}
