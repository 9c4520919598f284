/*
 * Sends the search-list request with caller-built JSON params and reports the parsed
 * TPSearchListResponse through an optional callback. configureCache marks the request async,
 * clears host and, when cache is true, attaches a cache config keyed by cacheKey.
 * TrainListPostConfigurer then sets POST. A non-null response whose status passes isSuccess goes
 * to onSuccess. A null or failing response goes to onFailure with a message from
 * resolveErrorMessage, and errors passed to onError report the literal "error".
 */
package com.eltatro.base.component.network

import app.passenger.MobileConfigReader
import app.request.awaitResponse
import com.eltatro.base.model.favourite.TPSearchListResponse
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import kotlin.jvm.internal.Ref
import network.CacheConfig
import network.RequestOptions
import org.json.JSONObject

@Suppress("FunctionName")
internal suspend fun InnerTonetScope.requestTrainList(
    params: JSONObject,
    callback: ResultCallback<TPSearchListResponse>?,
    cache: Boolean,
    cacheKey: Ref.ObjectRef<String>
) {
    onError { reportError(callback, it) }
    val ec = ApiEndpoints.searchList

    val result = RequestBuilder.FACTORY
        .create(
            ec.code, ec.name,
            TPSearchListResponse::class.java
        )
        .configure(getHandler())
        .configure { configureCache(cache, cacheKey, it) }
        .configure(TrainListPostConfigurer.instance)
        .withParams(params)
        .awaitResponse(true)
    // The nullable cast keeps a null result, which is then reported as a failure with a null
    // status rather than throwing.
    val response = result as TPSearchListResponse?
    if (callback != null) {
        when (response != null && isSuccess(response.status)) {
            true -> {
                callback.onSuccess(response)
            }

            false -> {
                callback.onFailure(resolveErrorMessage(response?.status))
            }
        }
    }
}

/**
 * Unlike the payment handlers, this one reports the literal "error" instead of the localized
 * string.
 */
private fun <T> reportError(callback: ResultCallback<T>?, it: Throwable) {
    callback?.onFailure("error")
}

private fun configureCache(
    cache: Boolean,
    cacheKey: Ref.ObjectRef<String>,
    c: RequestOptions,
) {
    c.isAsync = true
    c.host = null
    when (cache) {
        true -> {
            val send = CacheConfig().apply {
                this.isEnabled = true
                // Only cacheKey.element is read, and only when cache is true.
                this.cacheKey = cacheKey.element
                // maxAge is 1000 times the second prefetch config entry, so an entry of 30 gives
                // 30000. The entry must be a Long, or the cast throws.
                this.maxAge =
                    1000 * (MobileConfigReader.getPrefetchConfig()[1] as Long)
            }
            c.cacheConfig = send
        }

        else -> {}
    }
}
