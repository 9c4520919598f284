package com.eltatro.lib.tonet.scope

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

/**
 * Only sets the method to GET; other RequestOptions fields stay unchanged.
 */
object InnerTonetScopeGet2 : Function1<RequestOptions, Unit> {
    override fun invoke(config: RequestOptions) {
        config.method = CTHTTPRequest.HTTPMethod.GET
    }
}
