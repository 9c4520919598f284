package com.eltatro.lib.tonet.scope

import ctrip.android.httpv2.CTHTTPRequest
import qc.RequestConfig

/**
 * Same effect as InnerTonetScopeGet2: sets GET and changes nothing else.
 */
object InnerTonetScopeGet4 : Function1<RequestConfig, Unit> {
    override fun invoke(config: RequestConfig) {
        config.method = CTHTTPRequest.HTTPMethod.GET
    }
}
