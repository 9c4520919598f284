/*
 * Stateless function object that sets a request's method to POST. NotificationUtils passes it into
 * the request builder chain for the push-click upload.
 */
package com.eltatro.base.helper.fcm.notification

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

/**
 * 请求配置器：将请求方法设为POST
 */
public object ClickRequestConfigurer : (RequestOptions) -> Unit {
    override fun invoke(configurator: RequestOptions) {
        configureRequest(configurator)
    }
    
    private fun configureRequest(configurator: RequestOptions) {
        configurator.method = CTHTTPRequest.HTTPMethod.POST
    }
}
