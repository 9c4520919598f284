package com.eltatro.lib.tonet.scope

import ctrip.android.httpv2.CTHTTPRequest
import qc.RequestConfig

/**
 * Only sets the method to POST; other RequestConfig fields stay unchanged.
 */
object InnerTonetScopePost2 : Function1<RequestConfig, Unit> {
    override fun invoke(config: RequestConfig) {
        config.method = CTHTTPRequest.HTTPMethod.POST
    }
}
