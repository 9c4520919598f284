/*
 * Holds a reusable request configurer that sets RequestOptions.method to POST whenever the object
 * is invoked.
 */
package com.eltatro.base.component.network

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

internal object RequestCloseFastPayPostConfig : (RequestOptions) -> Unit  {
    override fun invoke(options: RequestOptions) {
        options.configure()
    }

    private fun RequestOptions.configure() {
        method = CTHTTPRequest.HTTPMethod.POST
    }
}
