/*
 * Holds five optional per-request lookups: the URL generator, converter factory, cache policy,
 * retry policy and protocol string. Each is an IbuNetworkGlobalConfigGetter that maps an
 * IbuRequest.Real to a value, so one config can give different answers for different requests. The
 * class only stores and returns these getters and never calls any of them. Any getter left unset
 * stays null, so callers must null-check before calling get.
 */
package com.ctrip.ibu.network.config;

import androidx.annotation.Nullable;

import com.ctrip.ibu.network.cache.IbuCachePolicy;
import com.ctrip.ibu.network.converter.IbuConverter;
import com.ctrip.ibu.network.retry.IbuRetryPolicy;
import com.ctrip.ibu.network.url.IbuUrlGenerator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Ibu network global config
 */
public class IbuNetworkGlobalConfig {

    /**
     * Each field stays null until its setter runs; setters also accept null, which clears a getter
     * again.
     */
    @Nullable
    private IbuNetworkGlobalConfigGetter<IbuUrlGenerator> mIbuUrlGeneratorConfigGetter;
    @Nullable
    private IbuNetworkGlobalConfigGetter<IbuConverter.Factory> mIbuConverterFactoryConfigGetter;
    @Nullable
    private IbuNetworkGlobalConfigGetter<IbuCachePolicy> mIbuCachePolicyConfigGetter;
    @Nullable
    private IbuNetworkGlobalConfigGetter<IbuRetryPolicy> mIbuRetryPolicyConfigGetter;
    @Nullable
    private IbuNetworkGlobalConfigGetter<String> mIbuProtocolConfigGetter;

    /**
     * Returns the stored getter as is, possibly null; no default is substituted.
     */
    public IbuNetworkGlobalConfigGetter<IbuCachePolicy> getIbuCachePolicyConfigGetter() {
        return mIbuCachePolicyConfigGetter;
    }

    public IbuNetworkGlobalConfigGetter<IbuConverter.Factory> getIbuConverterFactoryConfigGetter() {
        return mIbuConverterFactoryConfigGetter;
    }

    public IbuNetworkGlobalConfigGetter<String> getIbuProtocolConfigGetter() {
        return mIbuProtocolConfigGetter;
    }

    public IbuNetworkGlobalConfigGetter<IbuRetryPolicy> getIbuRetryPolicyConfigGetter() {
        return mIbuRetryPolicyConfigGetter;
    }

    public IbuNetworkGlobalConfigGetter<IbuUrlGenerator> getIbuUrlGeneratorConfigGetter() {
        return mIbuUrlGeneratorConfigGetter;
    }

    /**
     * Replaces any earlier getter, so the last call wins; the getter is held by reference, not
     * copied.
     */
    public void setIbuCachePolicyConfigGetter(IbuNetworkGlobalConfigGetter<IbuCachePolicy> getter) {
        this.mIbuCachePolicyConfigGetter = getter;
    }

    public void setIbuConverterFactoryConfigGetter(IbuNetworkGlobalConfigGetter<IbuConverter.Factory> getter) {
        this.mIbuConverterFactoryConfigGetter = getter;
    }

    /**
     * Unlike the other getters, which return config objects, the protocol getter returns a plain
     * String for each request.
     */
    public void setIbuProtocolConfigGetter(IbuNetworkGlobalConfigGetter<String> getter) {
        this.mIbuProtocolConfigGetter = getter;
    }

    public void setIbuRetryPolicyConfigGetter(IbuNetworkGlobalConfigGetter<IbuRetryPolicy> getter) {
        this.mIbuRetryPolicyConfigGetter = getter;
    }

    public void setIbuUrlGeneratorConfigGetter(IbuNetworkGlobalConfigGetter<IbuUrlGenerator> getter) {
        this.mIbuUrlGeneratorConfigGetter = getter;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17007, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints each getter through its own toString, or "null" for unset ones, so the output
        // depends on the getter implementations.
        return "IbuNetworkGlobalConfig{" +
                "mIbuUrlGeneratorConfigGetter=" + mIbuUrlGeneratorConfigGetter +
                ", mIbuConverterFactoryConfigGetter=" + mIbuConverterFactoryConfigGetter +
                ", mIbuCachePolicyConfigGetter=" + mIbuCachePolicyConfigGetter +
                ", mIbuRetryPolicyConfigGetter=" + mIbuRetryPolicyConfigGetter +
                ", mIbuProtocolConfigGetter=" + mIbuProtocolConfigGetter +
                '}';
    }

    /**
     * PatchProxy checks this in toString; when PatchProxy handles the call, its String is returned
     * instead of the built one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
