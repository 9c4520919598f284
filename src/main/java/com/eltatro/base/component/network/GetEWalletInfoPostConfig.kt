/*
 * getEWalletInfo applies this through configure, and it sets only the request method, to POST.
 */
package com.eltatro.base.component.network

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

internal object GetEWalletInfoPostConfig : (RequestOptions) -> Unit {
    override operator fun invoke(options: RequestOptions) {
        options.method = CTHTTPRequest.HTTPMethod.POST
    }
}
