/*
 * Builds and sends one JSON HTTP request through CTHTTPClient and hands the response, typed as
 * mResponseClass, to a NetCallback. A request is created from a plain path or, for SOA services,
 * from a service code and name. Parameters and config are set through chained calls, and call then
 * assembles the CTHTTPRequest from the collected headers, params, cache, encryption, timeout,
 * method and SOA extensions before passing it to NetCallUtils. The built request is kept so that
 * cancel and close can abort it; before call there is nothing to cancel.
 */
package com.app.lib.network.request

import com.alibaba.fastjson.JSONObject
import com.app.lib.network.ZTNetwork
import com.app.lib.network.config.NetworkBusinessConfig
import com.app.lib.network.config.ZTHttpConfig
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.foundation.util.MD5
import org.json.JSONException
import java.io.Closeable
import java.util.HashMap

/**
 * @param path 以 http 开头时直接使用，否则拼接在 baseUrl 之后
 */
open class ZTRequest<T>(path: String, private val mResponseClass: Class<T>) : Closeable {

    companion object {
        @JvmStatic
        fun <T> build(serviceCode: Int, serviceName: String, responseClass: Class<T>) =
            ZTRequest(serviceCode, serviceName, responseClass)

        @JvmStatic
        fun <T> build(path: String, responseClass: Class<T>) = ZTRequest(path, responseClass)
    }

    /**
     * Set only by buildCTRequest, so it stays null until call.
     */
    private var mCTHttpRequest: CTHTTPRequest<JSONObject>? = null
    /**
     * Created on first addHeader; extra headers from the config are merged into this same map at
     * build time.
     */
    private var mHeader: MutableMap<String, String>? = null

    private var isSoa = false//是否为soa接口
    private var mServiceCode: Int? = null
    private var mServiceName: String? = null

    private val mNetworkConfig: NetworkBusinessConfig = ZTNetwork.networkConfig
    private val mConfig = ZTHttpConfig()
    /**
     * For example, path "a/b" becomes baseUrl + "/a/b", using baseUrl as read at construction.
     */
    private val url: String =
        if (path.startsWith("http")) path else mNetworkConfig.baseUrl + "/" + path

    private var mParams: org.json.JSONObject = org.json.JSONObject()

    val params: org.json.JSONObject
        get() = mParams

    /**
     * This runs after mHeader is initialized to null because it comes later in the class; if it
     * were placed above that declaration, the headers added here would be reset.
     */
    init {
        mNetworkConfig.httpHeader().forEach {
            addHeader(it.key, it.value)
        }
    }

    /**
     * SOA 接口
     *
     * @param serviceCode
     * @param serviceName
     */
    constructor(
        serviceCode: Int,
        serviceName: String,
        responseClass: Class<T>
    ) : this("$serviceCode/json/$serviceName", responseClass) {
        // The secondary constructor body runs after init, so these fields only matter later, in
        // needEncrypt.
        isSoa = true
        mServiceCode = serviceCode
        mServiceName = serviceName
    }

    /**
     * The block mutates the one shared mConfig, so repeated calls accumulate; settings are read in
     * setParams and buildCTRequest, so they must be set before those run.
     */
    open fun config(blockConfig: (ZTHttpConfig.() -> Unit)? = null): ZTRequest<T> {
        if (blockConfig != null) {
            mConfig.blockConfig()
        }
        return this
    }

    /**
     * 添加请求头
     */
    private fun addHeader(key: String, value: String): ZTRequest<T> {
        if (mHeader == null) {
            mHeader = HashMap()
        }
        mHeader!![key] = value
        return this
    }

    /**
     * 构建CTRequest
     */
    private fun buildCTRequest(): CTHTTPRequest<JSONObject> {
        val isEncrypt = needEncrypt()
        val map = mNetworkConfig.extraBody()
        // Extra body entries overwrite caller params with the same key, and they are merged again
        // on every call.
        if (map != null) {
            for ((key, value) in map) {
                mParams.put(key, value)
            }
        }
        mCTHttpRequest = CTHTTPRequest.buildHTTPRequestForJson(url, mParams)
            .httpHeaders(mHeader?.apply {
                putAll(mConfig.extraHeaders)
            })
            .cacheConfig(CTHTTPClient.CacheConfig(null, mConfig.cacheEnable, mConfig.cacheExpire)
                .takeIf { mConfig.cacheEnable }
                ?.also {
                    // The default key is computed after the extra body is merged, so identical url
                    // and params give the same key.
                    it.cacheKey = mConfig.cacheKey ?: MD5.hex(this.url + "?" + mParams)
                    it.cacheValidTime = mConfig.cacheExpire
                })
            .enableEncrypt(isEncrypt).timeout(mConfig.timeout).method(mConfig.method).run {
                val extension = mNetworkConfig.soaExtension().toMutableList()
                mConfig.extraExtension?.invoke(extension)
                setSOAExtensions(extension)
            }
        return mCTHttpRequest!!
    }

    /**
     * 是否需要加密（配置 > soa加密service code > 默认关闭）
     */
    private fun needEncrypt(): Boolean {
        // For example, an SOA request with code 12345 is encrypted if the config enables it or if
        // soaEncryptCodes contains the string "12345".
        return if (isSoa) {
            mConfig.enableEncrypt ||
                    (mServiceCode != null && mNetworkConfig.soaEncryptCodes()
                        .contains(mServiceCode.toString()))
        } else {
            mConfig.enableEncrypt
        }
    }

    @Throws(JSONException::class)
    fun addParam(key: String, value: Any?): ZTRequest<T> {
        // A null value is ignored, so an existing key keeps its earlier value.
        if (value == null) return this
        mParams.put(key, value)
        return this
    }

    fun setParams(jsonParams: org.json.JSONObject?): ZTRequest<T> {
        if (jsonParams == null) return this
        // Without reqParamName, the given object replaces mParams and drops earlier addParam
        // values; with it, the object is nested under that name.
        mParams = if (mConfig.reqParamName == null) {
            jsonParams
        } else {
            mParams.put(mConfig.reqParamName!!, jsonParams)
            mParams
        }
        return this
    }

    open fun call(apiCallback: NetCallback<T>): ZTRequest<T> {
        // A new CTHTTPRequest is built on every call, replacing the one that cancel refers to.
        NetCallUtils.call(mConfig, buildCTRequest(), apiCallback, mResponseClass)
        return this
    }

    /**
     * cancel
     */
    fun cancel() {
        if (mCTHttpRequest == null) return
        CTHTTPClient.getInstance().cancelRequest(mCTHttpRequest)
    }

    override fun close() {
        cancel()
    }
}
