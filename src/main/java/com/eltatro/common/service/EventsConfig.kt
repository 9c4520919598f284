/*
 * Sets the HTTP method of a request options object; implementing (RequestOptions) -> Unit lets an
 * instance be passed wherever such a function is expected.
 */
package com.eltatro.common.service

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

/**
 * Request config of requestEvents: sends it as POST.
 */
class EventsConfig : (RequestOptions) -> Unit {
    fun configurePost(config: RequestOptions) {
        config.method = CTHTTPRequest.HTTPMethod.POST
    }

    override fun invoke(options: RequestOptions) {
        configurePost(options)
    }

    companion object {
        /**
         * Shared instance; the class holds no state, so reuse across requests changes nothing.
         */
        val instance = EventsConfig()
    }
}
