package com.ctrip.ibu.framework.model.request;

import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.retry.IbuRetryPolicy;

/**
 * support the basic config of ibu service tel request
 */
public class IbuServiceTelRequest {

    public static final String SERVICE_CODE = "13909";

    /**
     * Shared template for all tel requests: one service code plus the retry1Policy retry policy.
     */
    public static IbuRequest SERVICETEL = new IbuRequest.Builder()
            .serviceCode(SERVICE_CODE)
            .retryPolicy(IbuRetryPolicy.retry1Policy())
            .build();
}
