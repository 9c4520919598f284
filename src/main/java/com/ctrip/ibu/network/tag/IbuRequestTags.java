/*
 * Reads flags and trace data that callers attach to a request's tag map under the string keys
 * defined here. Every reader goes through parseRequestTag, which resolves the request to its real
 * form and looks the key up. A null request, a missing or empty tag map and an absent key all
 * yield null. Each reader then turns null into a default and a value of the wrong type into
 * IbuNetworkUnexpectError.
 */
package com.ctrip.ibu.network.tag;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ctrip.ibu.network.exception.IbuNetworkUnexpectError;
import com.ctrip.ibu.network.request.IbuRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class IbuRequestTags {
    /**
     * 是否接收主动取消任务的结果
     */
    public static final String NETWORK_ACCEPT_CANCEL_RESULT = "ibu.network.accept.cancel.result";
    /**
     * 是否禁用IbuNetworkPerformanceCollector，默认为false，如果为true则不产生性能信息
     */
    public static final String NETWORK_DISABLE_PERFORMANCE_COLLECTOR = "ibu.network.performance.collector.disable";
    /**
     * 设置同一个key的 request如果已经存在队列中，则该request直接被忽略，并收到一个空的响应
     */
    public static final String NETWORK_IGNORE_WHEN_EXIST_KEY = "ibu.network.ignore.when.exist.key";
    /**
     * 是否需要在请求线程池满的情况下，开启新的线程执行该请求，而不进行等待
     */
    public static final String NETWORK_ENABLE_REQUEST_NO_WAITING = "ibu.network.enable.request.no.waiting";
    /**
     * 设置IbuNetworkPerformanceCollector额外采集和Trace的数据
     */
    public static final String NETWORK_EXTRA_TRACE_DATA = "ibu.network.performance.extra.trace.datas";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否接收主动取消任务的结果
     */
    public static boolean isRequestAcceptCancelResult(IbuRequest request) {
        // When a Robust patch is installed for this method, its result is returned in place of the
        // body; every PatchProxy guard in this class works the same way.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 17225, new Class[]{IbuRequest.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Object v = parseRequestTag(request, NETWORK_ACCEPT_CANCEL_RESULT);
        if (v == null) {
            return false;
        }

        // (boolean) v casts to Boolean and then unboxes, so a tag holding, for example, the string
        // "true" fails with ClassCastException, which becomes IbuNetworkUnexpectError.
        try {
            return (boolean) v;
        } catch (Throwable e) {
            throw new IbuNetworkUnexpectError(NETWORK_ACCEPT_CANCEL_RESULT + " must be bool.");
        }
    }

    /**
     * 是否禁用IbuNetworkPerformanceCollector，默认为false，如果为true则不产生性能信息
     */
    public static boolean isRequestDisablePerformanceCollector(IbuRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 17226, new Class[]{IbuRequest.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Object v = parseRequestTag(request, NETWORK_DISABLE_PERFORMANCE_COLLECTOR);
        // An absent tag means performance data is collected.
        if (v == null) {
            return false;
        }

        try {
            return (boolean) v;
        } catch (Throwable e) {
            throw new IbuNetworkUnexpectError(NETWORK_DISABLE_PERFORMANCE_COLLECTOR + " must be bool.");
        }
    }

    /**
     * 获取额外的用于性能采集的信息
     */
    public static Map<String, Object> getRequestExtraTraceData(IbuRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 17227, new Class[]{IbuRequest.class});
        if (result.isSupported) {
            return (Map<String, Object>) result.result;
        }
        Object v = parseRequestTag(request, NETWORK_EXTRA_TRACE_DATA);
        if (v == null) {
            // A missing tag gives a fresh empty ArrayMap that is not stored back on the request,
            // so entries put into it are not seen by later calls.
            return new ArrayMap<>();
        }

        try {
            // Only the Map type is checked at runtime; key and value types are erased, so a Map
            // holding other types passes here.
            return (Map<String, Object>) v;
        } catch (Throwable e) {
            throw new IbuNetworkUnexpectError(NETWORK_EXTRA_TRACE_DATA + " must be Map<String, Object>.");
        }
    }

    @Nullable
    public static Object parseRequestTag(IbuRequest r, String tag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{r, tag}, null, changeQuickRedirect, true, 17228, new Class[]{IbuRequest.class, String.class});
        if (result.isSupported) {
            return result.result;
        }
        if (r == null) {
            return null;
        }

        // Tags are read from r.real(), not from r itself.
        Map<String, Object> tags = r.real().getTags();
        if (tags == null || tags.isEmpty()) {
            return null;
        }

        return tags.get(tag);
    }

}
