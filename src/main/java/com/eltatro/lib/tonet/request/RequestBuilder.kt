/*
 * Builds and runs one HTTP request through CTHTTPClient, with the response typed to a given class.
 * The constructors resolve the URL and copy the global headers from NetworkConfigHolder.
 * withParams, configure and withOwner then adjust the builder fluently. execute calls
 * buildRequest, which merges extras and option headers and maps the cache and retry settings, then
 * passes the result to NetCallUtils.call. The built request is kept so that cancel, close or the
 * owner's destruction can cancel it.
 */
package com.eltatro.lib.tonet.request

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.eltatro.lib.tonet.NetworkConfigHolder
import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.foundation.util.MD5
import java.io.Closeable
import java.util.HashMap
import network.RequestOptions

open class RequestBuilder<T> : Closeable {

    companion object FACTORY {
        // 创建通过 serviceCode 的构建器
        @JvmStatic
        fun <T> createWithServiceCode(serviceCode: Int, serviceName: String, responseClass: Class<T>): RequestBuilder<T> {
            return RequestBuilder<T>(serviceCode, serviceName, responseClass)
        }

        // 创建通过 path 的构建器
        @JvmStatic
        fun <T> createWithPath(path: String, responseClass: Class<T>): RequestBuilder<T> {
            return RequestBuilder<T>(path, responseClass)
        }

        fun <T> create(serviceCode: Int, serviceName: String, responseClass: Class<T>): RequestBuilder<T> =
            createWithServiceCode(serviceCode, serviceName, responseClass)

        fun <T> create(path: String, responseClass: Class<T>): RequestBuilder<T> = createWithPath(path, responseClass)

        fun <T> request(serviceCode: Int, serviceName: String, responseClass: Class<T>): RequestBuilder<T> =
            createWithServiceCode(serviceCode, serviceName, responseClass)
    }

    private var responseClass: Class<T>
    private val settings: RequestOptions
    private val url: String
    /**
     * Read once per builder; accessing the lateinit holder property throws if updateNetworkConfig
     * was never called.
     */
    private val networkConfig = NetworkConfigHolder.networkConfig
    private var headers: MutableMap<String, String>? = null
    private var params: org.json.JSONObject
    /**
     * Assigned only in buildRequest, so cancel checks isInitialized before using it.
     */
    private lateinit var request: CTHTTPRequest<JSONObject>

    // 相关变量
    private var serviceCode: Int? = null
    private var serviceName: String? = null
    private var useServiceCode = false

    /**
     * For code 12345 and name getUser the path becomes 12345/json/getUser, which is then joined to
     * the base url; the flags are set after the delegated constructor has run.
     */
    constructor(serviceCode: Int, serviceName: String, responseClass: Class<T>) : this(
        serviceCode.toString() + "/json/" + serviceName,
        responseClass
    ) {
        useServiceCode = true
        this.serviceCode = serviceCode
        this.serviceName = serviceName
    }

    constructor(path: String, responseClass: Class<T>) {
        this.settings = networkConfig.options;
        this.params = org.json.JSONObject()
        // A path starting with http is used as an absolute URL; any other path becomes
        // networkConfig.url plus '/' plus the path.
        this.url = if (path.startsWith("http")) path else networkConfig.url + '/' + path
        this.responseClass = responseClass
        for ((key, value) in networkConfig.headers) {
            addHeader(key, value)
        }
    }

    /**
     * Creates the map on first use; a later put with the same key overwrites, so option headers
     * added in buildRequest replace global headers of the same name.
     */
    private fun addHeader(key: String, value: String): RequestBuilder<T> {
        if (headers == null) {
            headers = HashMap<String, String>()
        }
        headers?.put(key, value)
        return this
    }

    private fun buildRequest(): CTHTTPRequest<JSONObject> {
        val encrypt: Boolean = this.shouldEncrypt()

        val extras = networkConfig.extras
        // Extras are put at the top level of params, even when withParams has nested the body
        // under traceId, and they overwrite existing keys with the same name.
        if (extras != null) {
            for ((key, value) in extras.entries) {
                params.put(key, value)
            }
        }

        for ((key, value) in settings.headers) {
            addHeader(key, value)
        }

        val cacheConfig = settings.cacheConfig

        // 处理缓存
        val cacheKey = cacheConfig.cacheKey
        val cacheConfig1 = CTHTTPClient.CacheConfig()
        cacheConfig1.enableCache = cacheConfig.isEnabled
        cacheConfig1.cacheValidTime = cacheConfig.maxAge
        // With no explicit key, the key is the MD5 hex of url?params, taken after the extras are
        // merged, so the extras affect the key.
        cacheConfig1.cacheKey = cacheKey ?: MD5.hex(url + "?" + params)
        cacheConfig1.removeCacheWhenUsedOnce = cacheConfig.isPersistent

        // 处理重试策略
        val retryPolicy = settings.retryPolicy
        val retryConfig = CTHTTPClient.RetryConfig()
        retryConfig.maxRetryCount = retryPolicy.maxAttempts
        retryConfig.increaseTimeOut = retryPolicy.delay

        // 构建请求逻辑
        val finalHeaders: MutableMap<String, String>? = headers
        val httpRequest = CTHTTPRequest.buildHTTPRequestForJson(url, params)
            .httpHeaders(finalHeaders).method(settings.method)
            .timeout(settings.timeout).cacheConfig(cacheConfig1)
            .retryConfig(retryConfig).setSendImmediately(settings.isFollowRedirects)
            .enableEncrypt(encrypt).setUseCommonHead(settings.isSecure)
        val extensions = networkConfig.soaExtensions
        val settingsOnSuccess = settings.onSuccess
        // The onSuccess hook receives the extensions before they are attached, so it can change
        // what the request sends.
        if (settingsOnSuccess != null) {
            settingsOnSuccess.invoke(extensions)
        }
        // Kept in the field so that cancel can reach the request later.
        request = httpRequest.setSOAExtensions(extensions)
        return request

    }

    private fun shouldEncrypt(): Boolean {
        // serviceCode 请求：配置开启或 serviceCode 在指定列表中时加密
        if (useServiceCode) {
            // For example, code 12345 is encrypted when tags contains "12345", even if isLogging
            // is false.
            return settings.isLogging || (serviceCode != null && networkConfig.tags
                .contains(serviceCode.toString()))
        }
        return settings.isLogging
    }

    /**
     * 取消当前请求
     */
    fun cancel() {
        // Does nothing until execute has built a request.
        if (::request.isInitialized) {
            CTHTTPClient.getInstance().cancelRequest(request);
        }
    }

    /**
     * Lets use blocks or try-with-resources cancel an in-flight request.
     */
    override fun close() {
        cancel()
    }

    /**
     * Cancels the request when the owner is destroyed; a null owner binds to nothing.
     */
    fun withOwner(owner: LifecycleOwner?): RequestBuilder<T> {
        // The observer removes itself on ON_DESTROY before cancelling, so it fires at most once.
        owner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    cancel()
                }
            }
        })
        return this
    }

    /**
     * Each call builds a request from the current params and settings, so configure and withParams
     * must come first.
     */
    open fun execute(apiCallback: ApiCallback<T>): RequestBuilder<T> {
        NetCallUtils.call(settings, buildRequest(), apiCallback, responseClass)
        return this
    }

    open fun configure(block: Function1<RequestOptions, Unit>?): RequestBuilder<T> {
        if (block != null) {
            // The block mutates the options object this builder holds, and buildRequest reads from
            // it.
            block.invoke(settings)
        }
        return this
    }

    /**
     * A Kotlin receiver lambda of type RequestOptions.() -> Unit is accepted where
     * Function1<RequestOptions, Unit> is expected.
     */
    fun config(block: RequestOptions.() -> Unit): RequestBuilder<T> = configure(block)

    fun body(jsonParams: org.json.JSONObject?): RequestBuilder<T> = withParams(jsonParams)

    fun withParams(jsonParams: org.json.JSONObject?): RequestBuilder<T> {
        if (jsonParams == null) {
            return this
        }
        // 配置了包装键时，参数放在该键下
        if (settings.traceId == null) {
            this.params = jsonParams
        } else {
            this.params.put(settings.traceId!!, jsonParams)
        }
        return this
    }
}
