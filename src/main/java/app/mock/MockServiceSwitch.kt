/*
 * Switches the shared HTTP client into and out of mock mode, in debug builds only, by rewriting
 * its fields through reflection. enableMockService saves the original redirect setting once, turns
 * redirects off and appends a MockInterceptor. disableMockService puts back the saved setting,
 * clears it and removes every MockInterceptor. savedFollowRedirects is the state the two share.
 * Reflection errors are caught and reported with a toast.
 */
package app.mock

import app.common.ServerEnvConfig
import app.toast.ToastUtil2

import ctrip.android.http.CtripHTTPClientV2

import java.util.ArrayList

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 *    Desc :  Mock 服务开关类
 */
object MockServiceSwitch {

    /**
     * Null means no redirect setting is saved, either before the first enable or after a disable.
     */
    private var savedFollowRedirects: Boolean? = null

    fun enableMockService() {
        if (!ServerEnvConfig.isDebug()) {
            return
        }
        val okHttpClient = CtripHTTPClientV2.getInstance().okHttpClient
        try {
            // OkHttpClient 的字段不可变，通过反射修改
            val followRedirectsField = OkHttpClient::class.java.getDeclaredField("followRedirects")
            followRedirectsField.isAccessible = true
            val interceptorsField = OkHttpClient::class.java.getDeclaredField("interceptors")
            interceptorsField.isAccessible = true
            // Only the first enable saves the setting, so a second enable without a disable does
            // not record the false it set itself.
            if (savedFollowRedirects == null) {
                savedFollowRedirects = okHttpClient.followRedirects
            }
            followRedirectsField[okHttpClient] = false
            // The client's interceptor list is read-only, so a copy is built and assigned back
            // through the field.
            val interceptors: MutableList<Interceptor> = ArrayList()
            interceptors.addAll(okHttpClient.interceptors)
            // A MockInterceptor is appended while mock data is on, unless one is already present;
            // disableMockService removes every one.
            if (MockSettings.isMockDataEnabled && interceptors.none { it is MockInterceptor }) {
                interceptors.add(MockInterceptor())
            }
            interceptorsField[okHttpClient] = interceptors
        } catch (e: Exception) {
            ToastUtil2.show("\u542f\u7528 mock \u670d\u52a1\u5931\u8d25")
        }
    }

    fun disableMockService() {
        if (!ServerEnvConfig.isDebug()) {
            return
        }
        val okHttpClient = CtripHTTPClientV2.getInstance().okHttpClient
        try {
            val followRedirectsField = OkHttpClient::class.java.getDeclaredField("followRedirects")
            followRedirectsField.isAccessible = true
            val interceptorsField = OkHttpClient::class.java.getDeclaredField("interceptors")
            interceptorsField.isAccessible = true
            // Redirects are restored to their value from before mock was enabled.
            savedFollowRedirects?.let { followRedirectsField[okHttpClient] = it }
            savedFollowRedirects = null
            val interceptors: MutableList<Interceptor> = ArrayList()
            interceptors.addAll(okHttpClient.interceptors)
            interceptors.removeAll { it is MockInterceptor }
            interceptorsField[okHttpClient] = interceptors
        } catch (e: Exception) {
            ToastUtil2.show("\u505c\u7528 mock \u670d\u52a1\u5931\u8d25")
        }
    }
}
