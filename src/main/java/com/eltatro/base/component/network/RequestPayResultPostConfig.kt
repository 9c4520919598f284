package com.eltatro.base.component.network

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

/**
 * Set [RequestOptions.method] as POST
 */
internal object RequestPayResultPostConfig : (RequestOptions) -> Unit  {
    /** The one shared instance, for callers that ask for it by name. */
    val instance: RequestPayResultPostConfig
        get() = this

    /**
     * Mutates the given options in place; only the method becomes POST.
     */
    override fun invoke(options: RequestOptions) {
        options.configure()
    }

    private fun RequestOptions.configure() {
        method = CTHTTPRequest.HTTPMethod.POST
    }
}
