/*
 * Holds the POST-method configurer that the wallet password check applies after its async and host
 * settings.
 */
package com.eltatro.base.component.network

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

/**
 * Set [RequestOptions.method] as POST
 */
internal object RequestCheckWalletPasswordPostConfig : (RequestOptions) -> Unit {
    override fun invoke(options: RequestOptions) {
        options.configure()
    }

    private fun RequestOptions.configure() {
        method = CTHTTPRequest.HTTPMethod.POST
    }
}
