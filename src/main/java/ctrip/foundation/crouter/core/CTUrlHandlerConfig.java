/*
 * Configuration built through Builder that carries a handler-to-priority map, a pre-handle
 * interceptor and a global completion listener. When no listener is given, the default one is
 * used, which only logs start, success and error with the request url at debug level. The handler
 * map is stored as given, so an unset map stays null.
 */
package ctrip.foundation.crouter.core;

import androidx.annotation.NonNull;

import ctrip.foundation.util.LogUtil;

import java.util.Map;

public class CTUrlHandlerConfig {
    private final static String tag = "CTUrlHandlerCenter";
    private ICTUriInterceptor preHandleInterceptor;
    private ICTRouterCompleteListener mGlobalCompleteListener;
    /**
     * Maps each handler to its priority, and DefaultPriority is 0.
     */
    private Map<CtripUriHandler, Integer> mHandlers;

    public ICTRouterCompleteListener getGlobalCompleteListener() {
        return mGlobalCompleteListener;
    }

    public Map<CtripUriHandler, Integer> getHandlers() {
        return mHandlers;
    }
    public static final int DefaultPriority = 0;

    public ICTUriInterceptor getPreHandleInterceptor() {
        return preHandleInterceptor;
    }

    public static class Builder {
        private ICTRouterCompleteListener mGlobalCompleteListener;
        private Map<CtripUriHandler, Integer> mHandlers;
        private ICTUriInterceptor interceptor;

        public Builder() {
        }

        public Builder globalCompleteListener(ICTRouterCompleteListener completeListener) {
            this.mGlobalCompleteListener = completeListener;
            return this;
        }

        public Builder handlers(Map<CtripUriHandler, Integer> handlers) {
            this.mHandlers = handlers;
            return this;
        }

        public Builder preHandleInterceptor(ICTUriInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        /**
         * Each call creates a new config from the builder's current fields.
         */
        public CTUrlHandlerConfig build() {
            return new CTUrlHandlerConfig(this);
        }
    }

    /**
     * Field initializers run before the constructor body, so this is already non-null when the
     * constructor checks for a missing listener.
     */
    private ICTRouterCompleteListener defaultGlobalCompleteListener = new ICTRouterCompleteListener() {
        @Override
        public void onStart(@NonNull CTUriRequest request) {
            LogUtil.d(tag, "CtripRouter go start, url:" + request.getUrl());
        }

        @Override
        public void onSuccess(@NonNull CTUriRequest request) {
            LogUtil.d(tag, "CtripRouter go success, url:" + request.getUrl());
        }

        @Override
        public void onError(@NonNull CTUriRequest request, int resultCode) {
            // Only logs the result code and takes no other action on failure.
            LogUtil.d(tag, "CtripRouter go error, url:" + request.getUrl() + "; resultCode:" + resultCode);

        }
    };

    private CTUrlHandlerConfig(Builder builder) {

        mHandlers = builder.mHandlers;
        // The default is also written back into the builder, so a later build from the same
        // builder reuses this config's default listener.
        if(builder.mGlobalCompleteListener == null){
            builder.mGlobalCompleteListener = defaultGlobalCompleteListener;
        }
        this.mGlobalCompleteListener = builder.mGlobalCompleteListener;
        this.preHandleInterceptor = builder.interceptor;
    }
}
