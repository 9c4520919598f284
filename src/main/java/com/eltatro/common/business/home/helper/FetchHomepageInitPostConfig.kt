/*
 * Switches request options to POST; as a (RequestOptions) -> Unit object it is passed straight to
 * configure after the default config.
 */
package com.eltatro.common.business.home.helper

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

object FetchHomepageInitPostConfig : (RequestOptions) -> Unit {

    override fun invoke(options: RequestOptions) = configurePost(options)

    /**
     * 改为使用Post请求
     */
    private fun configurePost(options: RequestOptions) {
        options.method = CTHTTPRequest.HTTPMethod.POST
    }
}
