/*
 * When applied to request options, this block sets the request method to POST.
 */
package com.eltatro.common.business.station

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

private val SearchStationsConfigurer: RequestOptions.() -> Unit = {
    method = CTHTTPRequest.HTTPMethod.POST
}
