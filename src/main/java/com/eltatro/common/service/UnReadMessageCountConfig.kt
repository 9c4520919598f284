/*
 * Sets the HTTP method of a request options object; because it implements (RequestOptions) ->
 * Unit, an instance can stand in for a function.
 */
package com.eltatro.common.service

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

/**
 * Request config of requestUnReadMessageCount: sends it as POST.
 */
class UnReadMessageCountConfig : (RequestOptions) -> Unit {
    fun configurePost(config: RequestOptions) {
        config.method = CTHTTPRequest.HTTPMethod.POST
    }

    override fun invoke(options: RequestOptions) {
        configurePost(options)
    }

    companion object {
        /**
         * Shared instance; the class keeps no state, so each call only assigns the method.
         */
        val instance = UnReadMessageCountConfig()
    }
}
