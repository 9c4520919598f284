/*
 * Sets a request's method to POST; it is applied to the preheat request after its defaults and its
 * async and host settings.
 */
package com.eltatro.common.business.home.helper

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

/**
 * @Description: 预取Post请求设置
 **/
object FetchHomepagePreheatPostConfig: (RequestOptions) -> Unit {

    override fun invoke(options: RequestOptions) = configurePost(options)

    /**
     * 改为使用Post请求
     */
    private fun configurePost(options: RequestOptions) {
        options.method = CTHTTPRequest.HTTPMethod.POST
    }
}
