/*
 * Configures a RequestOptions by setting only its method to GET, leaving other fields unchanged.
 */
package com.eltatro.lib.tonet.scope

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

object InnerTonetScopeGet4 : Function1<RequestOptions, Unit> {
    override fun invoke(config: RequestOptions) {
        config.method = CTHTTPRequest.HTTPMethod.GET
    }
}
