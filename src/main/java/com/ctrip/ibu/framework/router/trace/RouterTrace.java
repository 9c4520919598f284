/*
 * Reports router dispatch success or failure by reflectively calling a static trace(String, Map)
 * method on a class looked up by name. It passes the event name and the URL's host, scheme, path
 * and encoded query. Both public methods hand off to invokeTraceMethod, which catches and prints
 * any Exception so that tracing cannot break dispatch. Each method first asks PatchProxy whether a
 * patch handles the call and returns early if so, and matching AppMethodBeat.i/o ids bracket every
 * exit.
 */
package com.ctrip.ibu.framework.router.trace;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Router相关trace
 */
public class RouterTrace {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG;

    static {
        AppMethodBeat.i(24099);
        TAG = RouterTrace.class.getSimpleName();
        AppMethodBeat.o(24099);
    }

    private static void invokeTraceMethod(String methodName, String url) {
        AppMethodBeat.i(24098);
        // When a patch reports the call as supported, the body is skipped, and the o() call before
        // returning keeps the i/o pair balanced.
        if (PatchProxy.proxy(new Object[]{methodName, url}, null, changeQuickRedirect, true, 2863, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(24098);
            return;
        }
        try {
            // The class is looked up by reflection, so there is no compile-time dependency on it;
            // if it or its trace method is absent, the exception ends in the catch below.
            Class cls = Class.forName("com.ctrip.ibu.framework.common.trace.ubt.UbtUtil");
            Method method = cls.getMethod("trace", String.class, Map.class);
            Map<String, Object> traceParam = new HashMap<>();
            Uri uri = Uri.parse(url);
            // If parsing yields no Uri, the map stays empty but the trace call still goes out.
            if (uri != null) {
                traceParam.put("tag.url.dispatch.host", uri.getHost());
                traceParam.put("tag.url.dispatch.scheme", uri.getScheme());
                traceParam.put("tag.url.dispatch.path", uri.getPath());
                // getEncodedQuery keeps percent-escapes, so params are reported exactly as they
                // appear in the URL.
                traceParam.put("tag.url.dispatch.params", uri.getEncodedQuery());
            }
            method.invoke(null, methodName, traceParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(24098);
    }

    /**
     * 路由分发成功时进行打点
     */
    public static void traceUrlRouterDispatchSuc(String url) {
        AppMethodBeat.i(24096);
        if (PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 2861, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(24096);
            return;
        }
        invokeTraceMethod("trace.url.dispatch.suc", url);
        AppMethodBeat.o(24096);
    }

    /**
     * 路由分发失败时进行埋点
     */
    public static void traceUrlRouterDispatchFail(String url) {
        AppMethodBeat.i(24097);
        if (PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 2862, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(24097);
            return;
        }
        invokeTraceMethod("trace.url.dispatch.fail", url);
        AppMethodBeat.o(24097);
    }
}
