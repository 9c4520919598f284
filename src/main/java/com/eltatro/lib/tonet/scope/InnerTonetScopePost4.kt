package com.eltatro.lib.tonet.scope

import ctrip.android.httpv2.CTHTTPRequest
import qc.RequestConfig

/**
 * Same effect as InnerTonetScopePost2: sets POST and changes nothing else.
 */
object InnerTonetScopePost4 : Function1<RequestConfig, Unit> {
    override fun invoke(config: RequestConfig) {
        config.method = CTHTTPRequest.HTTPMethod.POST
    }
}
