/*
 * An OkHttp interceptor that, while mock data is enabled, resends each request to the mock base
 * URL with the same path and query. The resent request keeps the original headers and adds mock
 * routing headers. Otherwise the request passes through unchanged.
 */
package app.mock

import com.ctrip.ubt.mobile.UBTMobileAgent

import ctrip.foundation.util.UBTLogPrivateUtil

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class MockInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response
        if (MockSettings.isMockDataEnabled) {
            val httpUrl = request.url.toUrl()
            val mockUrl =
                MockSettings.baseUrl +
                    httpUrl.file
            val newRequest: Request = request
                .newBuilder()
                .url(mockUrl)
                .headers(request.headers)
                .header("Origin-Host", request.header("Origin-Host") ?: (httpUrl.protocol + "://" + httpUrl.host))
                .addHeader("z-proxy", if (MockSettings.isMockDataEnabled) "1" else "0")
                .addHeader("z-wandering", if (MockSettings.isWanderingModel) "1" else "0")
                .addHeader(
                    "sessionid",
                    UBTMobileAgent.getInstance().vid + "-" + UBTLogPrivateUtil.getCurrentPageInfo()["sid"] as String?
                )
                .build()
            response = chain.proceed(newRequest)
        } else {
            response = chain.proceed(request)
        }
        return response
    }
}
