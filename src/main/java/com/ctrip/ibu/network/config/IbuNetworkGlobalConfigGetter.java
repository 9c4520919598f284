package com.ctrip.ibu.network.config;

import com.ctrip.ibu.network.request.IbuRequest;

/**
 * Ibu network global config getter
 *
 * @param <T> config object
 */
public interface IbuNetworkGlobalConfigGetter<T> {

    /**
     * get config
     *
     * @param request request
     * @return config
     */
    T get(IbuRequest.Real request);
}
