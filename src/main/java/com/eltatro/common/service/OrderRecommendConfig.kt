/*
 * Sets the HTTP method of a request options object; requestOrderRecommend passes the shared
 * instance to the request builder's config step.
 */
package com.eltatro.common.service

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

/**
 * Request config of requestOrderRecommend: sends it as POST.
 */
class OrderRecommendConfig : (RequestOptions) -> Unit {
    fun configurePost(config: RequestOptions) {
        config.method = CTHTTPRequest.HTTPMethod.POST
    }

    override fun invoke(options: RequestOptions) {
        configurePost(options)
    }

    companion object {
        /**
         * Shared instance; the class has no fields, so reusing it for every request is stateless.
         */
        val instance = OrderRecommendConfig()
    }
}
