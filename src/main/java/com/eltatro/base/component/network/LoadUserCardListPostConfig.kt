/*
 * Invoked with a RequestOptions, it sets the HTTP method to POST and changes nothing else.
 */
package com.eltatro.base.component.network

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

internal object LoadUserCardListPostConfig : (RequestOptions) -> Unit {
    override operator fun invoke(options: RequestOptions) {
        options.method = CTHTTPRequest.HTTPMethod.POST
    }
}
