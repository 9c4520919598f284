/*
 * Request option hook, applied via configure, that switches a request's HTTP method to POST.
 */
package com.eltatro.base.util

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

internal object PostConfigLambda : (RequestOptions) -> Unit {
    override fun invoke(options: RequestOptions) {
        options.method = CTHTTPRequest.HTTPMethod.POST
    }
}
