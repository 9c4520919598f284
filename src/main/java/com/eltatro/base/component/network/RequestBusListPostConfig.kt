/*
 * Holds the POST-method configurer applied last when building the bus search list request in this
 * package.
 */
package com.eltatro.base.component.network

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

internal object RequestBusListPostConfig : (RequestOptions) -> Unit {
    override fun invoke(options: RequestOptions) {
        options.configure()
    }

    private fun RequestOptions.configure() {
        method = CTHTTPRequest.HTTPMethod.POST
    }
}
