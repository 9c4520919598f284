/*
 * Holds priority-ordered URI handlers and routes a request to them, optionally through one
 * UriInterceptor. handle is the entry point. When an interceptor is set, it receives the request
 * together with this center, and its return value is the result. It can reach the handlers through
 * dispatchToHandlers, which walks them from highest priority down and stops at the first that
 * accepts.
 */
package ctrip.foundation.crouter.core;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HandlerCenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final SortedHandlerList<CtripUriHandler> handlers = new SortedHandlerList<>();

    /**
     * Replaceable through setInterceptor. While it is null, handle dispatches directly.
     */
    protected UriInterceptor interceptor;

    public HandlerCenter addHandler(@NonNull CtripUriHandler handler, int priority) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{handler, priority}, this, changeQuickRedirect, false, 64717, new Class[]{CtripUriHandler.class, Integer.TYPE});
        if (proxy.isSupported) {
            return (HandlerCenter) proxy.result;
        }
        handlers.insert(handler, priority);
        return this;
    }


    public boolean handle(@NonNull CTUriRequest uriRequest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uriRequest}, this, changeQuickRedirect, false, 64719, new Class[]{CTUriRequest.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // An empty list returns false before the interceptor is consulted, so no interceptor runs
        // while no handlers are registered.
        if (handlers == null || handlers.isEmpty()) {
            return false;
        }

        if (interceptor != null) {
            return interceptor.intercept(uriRequest, this);
        }

        return dispatchToHandlers(uriRequest);
    }

    public boolean dispatchToHandlers(@NonNull CTUriRequest uriRequest) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uriRequest}, this, changeQuickRedirect, false, 64718, new Class[]{CTUriRequest.class});
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (handlers == null || handlers.isEmpty()) {
            return false;
        }

        // Order comes from SortedHandlerList: higher priority first, and equal priorities in
        // insertion order. Handlers after the first one returning true are not called.
        for (CtripUriHandler uriHandler : handlers) {
            if (uriHandler.handleUri(uriRequest)) {
                return true;
            }
        }
        return false;
    }

    public void setInterceptor(UriInterceptor interceptor) {
        this.interceptor = interceptor;
    }

}
