/*
 * Sets the request options' method to POST, so builders can pass this object straight to config().
 */
package com.eltatro.base.component.network

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

object PostMethodConfigurer: (RequestOptions) -> Unit {
    override fun invoke(options: RequestOptions) {
        options.method = CTHTTPRequest.HTTPMethod.POST
    }
}
