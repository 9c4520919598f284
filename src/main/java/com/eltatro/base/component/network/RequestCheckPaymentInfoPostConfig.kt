/*
 * Holds a reusable request configurer that sets the method of the given RequestOptions to POST
 * when invoked.
 */
package com.eltatro.base.component.network

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

/**
 * Set [RequestOptions.method] as POST
 */
internal object RequestCheckPaymentInfoPostConfig : (RequestOptions) -> Unit  {
    override fun invoke(options: RequestOptions) {
        options.configure()
    }

    private fun RequestOptions.configure() {
        method = CTHTTPRequest.HTTPMethod.POST
    }
}
