/*
 * Wraps the shared IbuNetworkClient in a single instance that offers preload and cache-reading
 * send entry points. The constructor captures IbuNetworkClient.get() once, and get() returns the
 * holder's instance unless the PatchProxy hook supplies a result. sendRequest requires a non-empty
 * cache key, then rewrites the request's policy to read from cache before passing it to the
 * client. The preload methods and hasPreloadingRequest forward directly to the client.
 */
package com.ctrip.ibu.network.preload;

import android.text.TextUtils;

import com.ctrip.ibu.network.IbuNetworkCallback;
import com.ctrip.ibu.network.IbuNetworkClient;
import com.ctrip.ibu.network.Log4Network;
import com.ctrip.ibu.network.cache.IbuCachePolicy;
import com.ctrip.ibu.network.exception.IbuNetworkUnexpectError;
import com.ctrip.ibu.network.request.IbuRequest;
import com.facebook.infer.annotation.SuppressLint;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Forwards preload requests and cache-read requests to {@link IbuNetworkClient}.
 */
@Deprecated
public class IbuNetworkPreload {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final IbuNetworkClient mIbuNetworkClient;

    private IbuNetworkPreload() {
        mIbuNetworkClient = IbuNetworkClient.get();
    }

    public static IbuNetworkPreload get() {
        // When an installed redirect supports this call, its result is returned instead of the
        // held instance.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17147, new Class[0]);
        if (proxy.isSupported) {
            return (IbuNetworkPreload) proxy.result;
        }
        return InstanceHolder.sInstance;
    }

    @Deprecated
    @SuppressLint({"infer"})
    public <T> boolean sendRequest(IbuRequest ibuRequest, IbuNetworkCallback<T> ibuNetworkCallback) {
        // Bracketed tag of service code, business key and request id, used only to prefix the
        // start log line.
        String format = String.format("[%s][%s][%s]", ibuRequest.real().getServiceCode(), ibuRequest.real().getBusinessKey(), ibuRequest.real().getRequestId());
        Log4Network.d("%s preload request start...", format);
        IbuCachePolicy cachePolicy = ibuRequest.real().getCachePolicy();
        // TextUtils.isEmpty treats null as empty, so a missing key throws before the policy is
        // changed or anything is sent.
        if (TextUtils.isEmpty(cachePolicy.getCacheKey())) {
            throw new IbuNetworkUnexpectError("ibuRequest in IbuNetworkPreload must have cache key.");
        }
        // Force reading from the cache while keeping the original write/key/validity settings
        ibuRequest.setCachePolicy(new IbuCachePolicy(true, cachePolicy.isCanWrite(), cachePolicy.getCacheKey(), cachePolicy.getCacheValidTimeMillis()));
        this.mIbuNetworkClient.sendRequest(ibuRequest, ibuNetworkCallback);
        // The result is false on every path that returns, whatever the client does with the
        // request.
        return false;
    }

    @Deprecated
    public void preload(IbuRequest ibuRequest) {
        preload(ibuRequest, null);
    }

    @Deprecated
    @SuppressLint({"infer"})
    public <T> void preload(IbuRequest ibuRequest, IbuNetworkCallback<T> ibuNetworkCallback) {
        this.mIbuNetworkClient.preLoadRequest(ibuRequest, ibuNetworkCallback);
    }

    @Deprecated
    public boolean hasPreloadingRequest(String str) {
        // Reads the client through IbuNetworkClient.get() rather than the captured field.
        return IbuNetworkClient.get().hasPreloadingRequest(str);
    }

    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built when the holder class is first initialized, which the JVM does once under its
         * class-initialization lock.
         */
        private static IbuNetworkPreload sInstance = new IbuNetworkPreload();

        private InstanceHolder() {
        }
    }
}
