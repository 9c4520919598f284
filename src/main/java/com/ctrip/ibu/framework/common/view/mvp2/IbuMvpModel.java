/*
 * Keeps the IbuRequest objects currently in flight so they can be found by request id or
 * cancelled, one at a time or all at once. sendRequest adds a request to the list before giving it
 * to IbuNetworkClient and removes it when its result arrives, just before the caller's callback
 * runs. releaseRequest and releaseAll cancel through the client by request id, and autoRelease
 * ties releaseAll to a lifecycle's destroy event. Every read or change of the list happens while
 * holding this model's monitor, since network callbacks touch it too.
 */
package com.ctrip.ibu.framework.common.view.mvp2;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ctrip.ibu.network.IbuNetworkCallback;
import com.ctrip.ibu.network.IbuNetworkClient;
import com.ctrip.ibu.network.IbuNetworkResult;
import com.ctrip.ibu.network.cache.IbuCachePolicy;
import com.ctrip.ibu.network.request.IbuRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class IbuMvpModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Requests sent and not yet answered or released; a request sent twice appears twice, and each
     * result removes one entry.
     */
    private List<IbuRequest> mIbuRequests = new ArrayList<>();

    /**
     * Returns this, allowing calls to be chained; the observer runs releaseAll when owner reaches
     * ON_DESTROY, cancelling every tracked request.
     */
    public IbuMvpModel autoRelease(LifecycleOwner owner) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 14692, new Class[]{LifecycleOwner.class});
        if (proxyResult.isSupported) {
            return (IbuMvpModel) proxyResult.result;
        }
        owner.getLifecycle().addObserver(new LifecycleObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void release() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14700, new Class[0]).isSupported) {
                    return;
                }
                releaseAll();
            }
        });
        return this;
    }

    @Nullable
    public IbuRequest findRequest(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 14697, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (IbuRequest) proxyResult.result;
        }
        synchronized (this) {
            for (IbuRequest ibuRequest : mIbuRequests) {
                if (key.equals(ibuRequest.real().getRequestId())) {
                    return ibuRequest;
                }
            }
        }
        return null;
    }

    public void preload(IbuRequest ibuRequest) {
        if (PatchProxy.proxy(new Object[]{ibuRequest}, this, changeQuickRedirect, false, 14694, new Class[]{IbuRequest.class}).isSupported) {
            return;
        }
        // The request is not added to mIbuRequests and no callback is given, so releaseAll and
        // findRequest never see it.
        IbuNetworkClient.get().preLoadRequest(ibuRequest, null);
    }

    public void releaseAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14698, new Class[0]).isSupported) {
            return;
        }
        synchronized (this) {
            for (IbuRequest ibuRequest : mIbuRequests) {
                IbuNetworkClient.get().cancel(ibuRequest.real().getRequestId());
            }
            mIbuRequests.clear();
        }
    }

    public void releaseRequest(String requestId) {
        if (PatchProxy.proxy(new Object[]{requestId}, this, changeQuickRedirect, false, 14696, new Class[]{String.class}).isSupported) {
            return;
        }
        // Null or empty ids are ignored before reaching the client.
        if (TextUtils.isEmpty(requestId)) {
            return;
        }

        // Cancel goes to the client even when the id is not tracked here; the list entry is then
        // looked up and removed under a separate lock.
        IbuNetworkClient.get().cancel(requestId);
        IbuRequest ibuRequest = findRequest(requestId);
        if (ibuRequest != null) {
            synchronized (this) {
                mIbuRequests.remove(ibuRequest);
            }
        }
    }

    public <T> void sendPreloadRequest(IbuRequest ibuRequest, final IbuNetworkCallback<T> ibuNetworkCallback) {
        if (PatchProxy.proxy(new Object[]{ibuRequest, ibuNetworkCallback}, this, changeQuickRedirect, false, 14695, new Class[]{IbuRequest.class, IbuNetworkCallback.class}).isSupported) {
            return;
        }
        IbuCachePolicy cachePolicy = ibuRequest.real().getCachePolicy();
        // Rebuilds the cache policy with its first flag set to true while keeping the write flag,
        // cache key and valid time, then sends it like any other request.
        ibuRequest.setCachePolicy(new IbuCachePolicy(true, cachePolicy.isCanWrite(), cachePolicy.getCacheKey(), cachePolicy.getCacheValidTimeMillis()));
        sendRequest(ibuRequest, ibuNetworkCallback);
    }

    public <T> void sendRequest(final IbuRequest ibuRequest, final IbuNetworkCallback<T> ibuNetworkCallback) {
        if (PatchProxy.proxy(new Object[]{ibuRequest, ibuNetworkCallback}, this, changeQuickRedirect, false, 14693, new Class[]{IbuRequest.class, IbuNetworkCallback.class}).isSupported) {
            return;
        }
        synchronized (this) {
            // Added before the network call so that a releaseAll arriving while the request is in
            // flight still cancels it.
            mIbuRequests.add(ibuRequest);
        }
        IbuNetworkClient.get().sendRequest(ibuRequest, new IbuNetworkCallback<T>() {
            @Override
            public void onNetworkResult(IbuNetworkResult<T> ibuNetworkResult) {
                if (PatchProxy.proxy(new Object[]{ibuRequest, ibuNetworkCallback, ibuNetworkResult}, IbuMvpModel.this, changeQuickRedirect, false, 14699, new Class[]{IbuRequest.class, IbuNetworkCallback.class, IbuNetworkResult.class}).isSupported) {
                    return;
                }
                synchronized (IbuMvpModel.this) {
                    // Removed before the caller's callback runs, so findRequest no longer returns
                    // this request from within that callback.
                    mIbuRequests.remove(ibuRequest);
                }
                ibuNetworkCallback.onNetworkResult(ibuNetworkResult);
            }
        });
    }
}
