/*
 * The request options hook for the station search call; both invoking the object and calling
 * configure set the HTTP method to POST.
 */
package com.eltatro.common.business.station

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

/**
 * 搜索车站请求的配置：使用 POST
 */
object SearchStationsConfigurer : (RequestOptions) -> Unit {
    fun configure(options: RequestOptions){
        options.method = CTHTTPRequest.HTTPMethod.POST
    }

    override fun invoke(options: RequestOptions) {
        configure(options)
    }
}
