/*
 * A request-options block that makes the recommended-stations call go out as an HTTP POST.
 */
package com.eltatro.common.business.station

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

private val RecommendStationsConfigurer: RequestOptions.() -> Unit = {
    method = CTHTTPRequest.HTTPMethod.POST
}
