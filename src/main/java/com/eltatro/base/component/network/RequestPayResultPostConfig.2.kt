package com.eltatro.base.component.network

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

/**
 * Stateless, so one shared instance serves every request; it only sets the method to POST.
 */
internal class RequestPayResultPostConfig private constructor() : (RequestOptions) -> Unit {

    companion object {
        val instance: RequestPayResultPostConfig = RequestPayResultPostConfig()
    }

    override fun invoke(it: RequestOptions) {
        it.method = CTHTTPRequest.HTTPMethod.POST
    }
}
