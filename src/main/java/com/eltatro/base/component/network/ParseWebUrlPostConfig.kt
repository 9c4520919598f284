/*
 * Holds a reusable request configurer that switches any request it is applied to over to the POST
 * method.
 */
package com.eltatro.base.component.network

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

/**
 * Set [RequestOptions.method] as POST
 */
internal object ParseWebUrlPostConfig : (RequestOptions) -> Unit  {
    override fun invoke(options: RequestOptions) {
        options.configure()
    }

    private fun RequestOptions.configure() {
        method = CTHTTPRequest.HTTPMethod.POST
    }
}
