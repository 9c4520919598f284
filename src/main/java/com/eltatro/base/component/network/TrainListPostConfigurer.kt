/*
 * Holds one shared function object that sets a request's method to POST for the train-list
 * request, just as PaymentPostConfigurer does.
 */
package com.eltatro.base.component.network

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

internal class TrainListPostConfigurer private constructor() : (RequestOptions) -> Unit {

    companion object {
        val instance: TrainListPostConfigurer = TrainListPostConfigurer()
    }

    override fun invoke(conf: RequestOptions) {
        conf.method = CTHTTPRequest.HTTPMethod.POST
    }
}
