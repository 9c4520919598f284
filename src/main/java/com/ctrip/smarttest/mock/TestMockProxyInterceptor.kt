/*
 * Passes every request down the chain unchanged and returns its response.
 */
package com.ctrip.smarttest.mock

import okhttp3.Interceptor
import okhttp3.Response

class TestMockProxyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        return chain.proceed(chain.request())
    }
}
