/*
 * Holds the shared base request for the location service, with its service code and a one-retry
 * policy, which LocationRequest copies via newBuilder for each call.
 */
package com.ctrip.ibu.framework.baseview.widget.location.request;

import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.retry.IbuRetryPolicy;

public class IbuLocationRequest {
    public static final String SERVICE_CODE = "13373";
    public static IbuRequest LONCATION_REQUEST = new IbuRequest.Builder()
            .serviceCode(SERVICE_CODE)
            .retryPolicy(IbuRetryPolicy.retry1Policy())
            .build()
            ;
}
