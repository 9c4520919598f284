/*
 * Configures a RequestOptions by setting only its method to POST, leaving other fields unchanged.
 */
package com.eltatro.lib.tonet.scope

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

object InnerTonetScopePost4 : Function1<RequestOptions, Unit> {
    override fun invoke(config: RequestOptions) {
        config.method = CTHTTPRequest.HTTPMethod.POST
    }
}
