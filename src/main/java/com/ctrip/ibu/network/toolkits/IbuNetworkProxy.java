package com.ctrip.ibu.network.toolkits;

import androidx.annotation.Nullable;

import com.ctrip.ibu.network.request.IbuRequestHead;

import java.util.Map;

/**
 * What the app hands to the network layer at init: how to build a request head, and the page
 * context added to the network traces.
 */
public class IbuNetworkProxy {

    private static final IbuNetworkProxy sInstance = new IbuNetworkProxy();

    @Nullable
    private IbuRequestHeadCreator ibuRequestHeadCreator;
    @Nullable
    private IbuEnvGetter ibuEnvGetter;

    private IbuNetworkProxy() {
    }

    public static IbuNetworkProxy get() {
        return sInstance;
    }

    @Nullable
    public IbuRequestHeadCreator getIbuRequestHeadCreator() {
        return ibuRequestHeadCreator;
    }

    public void setIbuRequestHeadCreator(@Nullable IbuRequestHeadCreator creator) {
        this.ibuRequestHeadCreator = creator;
    }

    @Nullable
    public IbuEnvGetter getIbuEnvGetter() {
        return ibuEnvGetter;
    }

    public void setIbuEnvGetter(@Nullable IbuEnvGetter getter) {
        this.ibuEnvGetter = getter;
    }

    public interface IbuRequestHeadCreator {
        IbuRequestHead create();
    }

    public interface IbuEnvGetter {
        @Nullable
        Map<String, Object> getCurrentEnv();
    }
}
