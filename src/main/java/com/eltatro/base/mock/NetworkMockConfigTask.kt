/*
 * In debug builds only, this adds or removes mock interceptors on the shared HTTP client's
 * OkHttpClient by overwriting its private fields through reflection. Both methods turn off
 * redirect following and swap in a new interceptor list built from the current one. startMock
 * appends MockProxyInterceptor only when the mock switch is on, and always appends
 * TestMockProxyInterceptor. stopMock filters out every instance of both types. Any reflection
 * exception is caught and reported with a toast.
 */
package com.eltatro.base.mock

import com.ctrip.smarttest.mock.TestMockProxyInterceptor
import com.eltatro.base.environment.TPEnvConfig
import com.eltatro.base.view.anim.material.MaterialToast
import ctrip.android.http.CtripHTTPClientV2
import java.util.ArrayList
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object NetworkMockConfigTask {

    private val TAG = "ZTNetworkConfigTask"

    fun startMock() {
        if (!TPEnvConfig.isAppDebug) {
            return;
        }

        val okHttpClient = CtripHTTPClientV2.getInstance().okHttpClient
        try {
            // With followRedirects set to false, OkHttp hands 3xx responses back to the caller
            // rather than following them.
            val field = OkHttpClient::class.java.getDeclaredField("followRedirects")
            field.isAccessible = true
            val followRedirectField = OkHttpClient::class.java.getDeclaredField("interceptors")
            followRedirectField.isAccessible = true
            field.set(okHttpClient, false)

            // A new list is built and assigned rather than changing the client's list in place.
            // Each call appends again, so calling startMock twice adds each interceptor twice.
            val list = ArrayList<Interceptor>()
            val value: List<Interceptor> = okHttpClient.interceptors
            list.addAll(value)

            if (isMockProxy) {
                list.add(MockProxyInterceptor())
            }
            // This is appended after any existing interceptors, even when the mock switch is off.
            list.add(TestMockProxyInterceptor())
            followRedirectField.set(okHttpClient, list)
        } catch (e: Exception) {
            MaterialToast.showToast("启用 mock 服务失败")
        }

    }

    fun stopMock() {
        if (!TPEnvConfig.isAppDebug) {
            return;
        }

        val okHttpClient = CtripHTTPClientV2.getInstance().okHttpClient
        try {
            val field = OkHttpClient::class.java.getDeclaredField("followRedirects")
            field.isAccessible = true
            val followRedirectField = OkHttpClient::class.java.getDeclaredField("interceptors")
            followRedirectField.isAccessible = true
            field.set(okHttpClient, false)

            val list = ArrayList<Interceptor>()
            list.addAll(okHttpClient.interceptors)
            // One stopMock call removes every copy, including duplicates from repeated startMock
            // calls.
            list.removeAll { it is MockProxyInterceptor || it is TestMockProxyInterceptor }
            followRedirectField.set(okHttpClient, list)
        } catch (e: Exception) {
            MaterialToast.showToast("停用 mock 服务失败")
        }

    }
}
