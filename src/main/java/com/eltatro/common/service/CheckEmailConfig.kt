/*
 * Sets the HTTP method of a request options object; the class implements (RequestOptions) -> Unit,
 * so an instance can be passed as a function.
 */
package com.eltatro.common.service

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

/**
 * Request config of requestCheckEmail: sends it as POST.
 */
class CheckEmailConfig : (RequestOptions) -> Unit {
    fun configurePost(config: RequestOptions) {
        config.method = CTHTTPRequest.HTTPMethod.POST
    }

    override fun invoke(options: RequestOptions) {
        configurePost(options)
    }

    companion object {
        /**
         * Shared instance; the class holds no state, so every call behaves the same.
         */
        val instance = CheckEmailConfig()
    }
}
