package com.ctrip.ibu.framework.common.communiaction.config.javaapi;

import android.net.Uri;

/**
 * Source of per-service keys and endpoints. IBUJavaApiServer passes all three calls to one
 * attached implementation.
 */
@Deprecated
public interface IJavaApiHandler {

    /**
     * 根据不同的Api Code来给不同的api key
     *
     * @param serviceCode param
     * @return api key
     */
    String getApiKey(String serviceCode);

    /**
     * 根据不同的Api Code来给不同的secret key
     *
     * @param serviceCode param
     * @return secret key
     */
    String getSecretKey(String serviceCode);

    /**
     * 根据 api code 与 method 来生成{@link Uri}
     *
     * @param serviceCode serviceCode
     * @param method method
     * @return {@link Uri}
     */
    Uri getUri(String serviceCode, String method);

}
