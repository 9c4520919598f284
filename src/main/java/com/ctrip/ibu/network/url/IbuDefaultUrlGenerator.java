package com.ctrip.ibu.network.url;

import com.ctrip.ibu.network.env.IbuNetworkEnv;
import com.ctrip.ibu.network.env.IbuNetworkEnvManager;

/**
 * The generator of requests that name none: the gateway of the app's current network environment.
 */
public class IbuDefaultUrlGenerator extends IbuEnvUrlGenerator {

    @Override
    public IbuNetworkEnv currentIbuNetworkEnv() {
        return IbuNetworkEnvManager.getIbuNetworkEnv();
    }

    @Override
    public String toString() {
        return "IbuDefaultUrlGenerator{env=" + currentIbuNetworkEnv() + "}";
    }
}
