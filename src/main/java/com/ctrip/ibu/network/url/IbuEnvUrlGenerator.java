package com.ctrip.ibu.network.url;

import com.ctrip.ibu.network.env.IbuNetworkEnv;

/**
 * Builds the address on the gateway of the environment that currentIbuNetworkEnv names.
 */
public abstract class IbuEnvUrlGenerator implements IbuUrlGenerator {

    public abstract IbuNetworkEnv currentIbuNetworkEnv();

    @Override
    public String generate(String serviceCode, String businessKey) {
        return String.format(IbuUrlFormats.getFormatByEnv(currentIbuNetworkEnv()), serviceCode, businessKey);
    }
}
