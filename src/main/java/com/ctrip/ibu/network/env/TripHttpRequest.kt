/*
 * Converts an AbsTripBaseRequest into a CTHTTPRequest for CTHTTPClient. The request's optional
 * cache and retry policies are mapped to the client's CacheConfig and RetryConfig, the URL comes
 * from getUrl, and the request object itself is the body. An anonymous convert provider returns a
 * new TripSerializePolicy and a new TripDeserializePolicy on each call. Common headers are turned
 * off and the request is sent immediately, while the timeout and the extra log info are set only
 * when the request supplies them.
 */
package com.ctrip.ibu.network.env

import android.text.TextUtils
import com.ctrip.ibu.network.converter.TripDeserializePolicy
import com.ctrip.ibu.network.converter.TripSerializePolicy
import com.ctrip.ibu.network.request.AbsTripBaseRequest
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.android.httpv2.converter.ICTHTTPConvertProvider
import ctrip.android.httpv2.converter.ICTHTTPRequestSerializePolicy
import ctrip.android.httpv2.converter.ICTHTTPResponseDeserializePolicy
import okhttp3.MediaType

object TripHttpRequest {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Example: with getSimple("RETRY_LONG_TIMEOUT_NO_RETRY") and no cache policy, the result has a
     * default CacheConfig, a RetryConfig with 0 retries and 0 increase, and a 25000 ms timeout.
     * With no retry policy, retryConfig is null and no timeout is set.
     */
    @JvmStatic
    fun <M, T : AbsTripBaseRequest<M>> buildHTTPRequest(request: T): CTHTTPRequest<M> {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(request), null, changeQuickRedirect, true, 17123,
                arrayOf<Class<*>>(AbsTripBaseRequest::class.java))
        if (patchResult.isSupported) {
            return patchResult.result as CTHTTPRequest<M>
        }
        // Without a cache policy, cacheConfig is the uncached default (the executor reads it on
        // every response). The second flag is true only for a non-empty cacheKey, so a null or ""
        // key gives false.
        val cacheConfig = request.getCachePolicy()?.run {
            // expireTime and readCache are copied from TripCachePolicy, and the storage location
            // is fixed to MEN_DISK.
            CTHTTPClient.CacheConfig(expireTime,
                    !TextUtils.isEmpty(cacheKey),
                    cacheKey,
                    CTHTTPClient.CacheConfig.CacheLocation.MEN_DISK).apply { this.readCache = this@run.readCache }
        } ?: CTHTTPClient.CacheConfig()
        // The timeout comes from the retry policy, so it is applied only when a policy exists and
        // its timeOutMs is non-null.
        val retryPolicy = request.getRetryPolicy()
        val timeout = retryPolicy?.timeOutMs
        // maxRetryCount and increaseTimeOutMillis are copied field for field; without a retry
        // policy, retryConfig stays null and is passed on as null.
        val retryConfig = retryPolicy?.run {
            CTHTTPClient.RetryConfig().apply {
                maxRetryCount = this@run.maxRetryCount
                increaseTimeOut = this@run.increaseTimeOutMillis
            }
        }
        // The request object is the body, and getResponseClass tells the deserializer which type
        // to build, so M must match that class.
        return CTHTTPRequest.buildHTTPRequest(request.getUrl(), request, request.getResponseClass())
                .setUseCommonHead(false)
                .setSendImmediately(true)
                .cacheConfig(cacheConfig)
                .retryConfig(retryConfig)
                .convertProvider(object : ICTHTTPConvertProvider {
                    // Ignores requestBean and mediaType and returns a new TripSerializePolicy,
                    // unless a patch supplies another policy.
                    override fun serializer(requestBean: Any?, mediaType: MediaType?): ICTHTTPRequestSerializePolicy {
                        val serializeResult = PatchProxy.proxy(arrayOf<Any?>(requestBean, mediaType), this,
                                changeQuickRedirect, false, 17124,
                                arrayOf<Class<*>>(Any::class.java, MediaType::class.java))
                        if (serializeResult.isSupported) {
                            return serializeResult.result as ICTHTTPRequestSerializePolicy
                        }
                        return TripSerializePolicy()
                    }

                    // Ignores the response bytes, headers and class and returns a new
                    // TripDeserializePolicy, unless a patch supplies another policy.
                    override fun deserializer(responseData: ByteArray?, headers: MutableMap<String, String>?, responseClass: Class<*>?): ICTHTTPResponseDeserializePolicy {
                        val deserializeResult = PatchProxy.proxy(arrayOf<Any?>(responseData, headers, responseClass), this,
                                changeQuickRedirect, false, 17125,
                                arrayOf<Class<*>>(ByteArray::class.java, Map::class.java, Class::class.java))
                        if (deserializeResult.isSupported) {
                            return deserializeResult.result as ICTHTTPResponseDeserializePolicy
                        }
                        return TripDeserializePolicy()
                    }
                }).apply {
                    enableRoad(true)
                    if (timeout != null) {
                        this.timeout(timeout)
                    }
                    // Extra log info is attached only when the request overrides getExtLogInfo to
                    // return a non-null map.
                    request.getExtLogInfo()?.let {
                        extLogInfo(it)
                    }
                }
    }
}
