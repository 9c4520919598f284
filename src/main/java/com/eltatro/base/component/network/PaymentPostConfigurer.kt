/*
 * Provides one shared function object that switches a request's options to HTTP POST; request
 * builders receive it through configure.
 */
package com.eltatro.base.component.network

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

internal class PaymentPostConfigurer private constructor() : (RequestOptions) -> Unit {
    companion object {
        val instance: PaymentPostConfigurer = PaymentPostConfigurer()
    }

    override fun invoke(it: RequestOptions) {
        it.method = CTHTTPRequest.HTTPMethod.POST
    }
}
