/*
 * A lazily created singleton that implements IJavaApiHandler by handing each call to whichever
 * handler was last attached. The Holder class's static initializer builds the instance and
 * attaches the default IBUJavaApiHandler on the first call to instance(), so callers get a working
 * handler without any setup. A later call to attach replaces that handler for every lookup that
 * follows.
 */
package com.ctrip.ibu.framework.common.communiaction.config.javaapi;

import android.net.Uri;

import androidx.annotation.NonNull;

@Deprecated
public class IBUJavaApiServer implements IJavaApiHandler {

    private IJavaApiHandler mHandler;

    private IBUJavaApiServer() {}

    public static class Holder {
        private static final IBUJavaApiServer INSTANCE;

        static {
            INSTANCE = new IBUJavaApiServer();
            INSTANCE.attach(IBUJavaApiServerConfig.IBUJavaApiHandler.newInstance());
        }

        private Holder() {}
    }

    public static IBUJavaApiServer instance() {
        return Holder.INSTANCE;
    }

    /**
     * 设置配置类
     *
     * @param handler IbuJavaApiHandler
     */
    public void attach(@NonNull IJavaApiHandler handler) {
        mHandler = handler;
    }

    @Override
    public String getApiKey(String serviceCode) {
        return mHandler.getApiKey(serviceCode);
    }

    @Override
    public String getSecretKey(String serviceCode) {
        return mHandler.getSecretKey(serviceCode);
    }

    @Override
    public Uri getUri(String serviceCode, String method) {
        return mHandler.getUri(serviceCode, method);
    }

}
