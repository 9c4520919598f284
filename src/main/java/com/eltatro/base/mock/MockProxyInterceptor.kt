/*
 * When the mock switch is on, each OkHttp request is rewritten to the mock host, keeping its path
 * and query and copying its headers, and routing and session headers are added. When the switch is
 * off, the request passes through unchanged.
 */
package com.eltatro.base.mock

import com.ctrip.ubt.mobile.UBTMobileAgent
import ctrip.foundation.util.UBTLogPrivateUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class MockProxyInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder: Request.Builder
        if (isMockProxy) {
            val url = request.url.toUrl()
            builder = request.newBuilder()
            // Redirect the request to the mock host, keeping the original host in a header
            val host = mockHost
            builder.url(host + url.file)
                    .headers(request.headers)
                    .header("Origin-Host",request.header("Origin-Host")
                    ?: "${url.protocol}://${url.host}")
                    .addHeader("z-proxy",if (isMockProxy) "1" else "0")
                    .addHeader("sessionid","${UBTMobileAgent.getInstance().vid}-${UBTLogPrivateUtil.getCurrentPageInfo()["sid"]}")
        } else {
            return chain.proceed(request)
        }

        return chain.proceed(builder.build())
    }
}
