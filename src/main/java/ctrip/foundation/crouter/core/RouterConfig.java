/*
 * Carries the handler map, completion listener and interceptor that CTRouter.init copies into its
 * HandlerCenter, and is built through RouterConfigBuilder. When the builder holds no listener, the
 * constructor substitutes a default listener that only logs each stage with the request URL. The
 * handler map is stored by reference, not copied.
 */
package ctrip.foundation.crouter.core;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.LogUtil;

import java.util.Map;

public class RouterConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each RouterConfig creates its own instance of this logging listener. All three callbacks log
     * under the same tag, and onError adds the result code, for example 404 when no handler
     * accepted the request.
     */
    private CompleteListener defaultListener = new CompleteListener() {
        @Override
        public void onStart(@NonNull CTUriRequest request) {
            if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 64723, new Class[]{CTUriRequest.class}).isSupported) {
                return;
            }
            LogUtil.d("CTUrlHandlerCenter", "CtripRouter go start, url:" + request.getUrl());
        }

        @Override
        public void onSuccess(@NonNull CTUriRequest request) {
            if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 64724, new Class[]{CTUriRequest.class}).isSupported) {
                return;
            }
            LogUtil.d("CTUrlHandlerCenter", "CtripRouter go success, url:" + request.getUrl());
        }

        @Override
        public void onError(@NonNull CTUriRequest request, int resultCode) {
            if (PatchProxy.proxy(new Object[]{request, resultCode}, this, changeQuickRedirect, false, 64725, new Class[]{CTUriRequest.class, Integer.TYPE}).isSupported) {
                return;
            }
            LogUtil.d("CTUrlHandlerCenter", "CtripRouter go error, url:" + request.getUrl() + "; resultCode:" + resultCode);
        }
    };

    /**
     * Keys are handlers and values are their priorities. CTRouter.init skips null keys.
     */
    private Map<CtripUriHandler, Integer> handlers;
    private CompleteListener listener;
    private UriInterceptor interceptor;

    public CompleteListener getListener() {
        return listener;
    }

    public Map<CtripUriHandler, Integer> getHandlers() {
        return handlers;
    }

    public UriInterceptor getInterceptor() {
        return interceptor;
    }

    private RouterConfig(RouterConfigBuilder builder) {
        this.handlers = builder.handlers;
        // Writes the default back into the builder. A second build from the same builder therefore
        // reuses the first config's default listener instance.
        if (builder.listener == null) {
            builder.listener = defaultListener;
        }
        this.listener = builder.listener;
        this.interceptor = builder.interceptor;
    }

    public static class RouterConfigBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Map<CtripUriHandler, Integer> handlers;
        private CompleteListener listener;
        private UriInterceptor interceptor;

        /**
         * @return paramConfig
         */
        public RouterConfig build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64726, new Class[0]);
            if (proxy.isSupported) {
                return (RouterConfig) proxy.result;
            }
            return new RouterConfig(this);
        }

        /**
         * @param handlers the behavior handlers who add to HandlerCenter
         */
        public RouterConfigBuilder setHandlers(Map<CtripUriHandler, Integer> handlers) {
            this.handlers = handlers;
            return this;
        }

        /**
         * @param interceptor interceptor set on the HandlerCenter
         */
        public RouterConfigBuilder setInterceptor(UriInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }
    }
}
