/*
 * Runs the bus search list call inside a Tonet scope. It first registers an error handler, then
 * builds a request from the searchBusList endpoint. It applies the scope handler, the async and
 * optional cache settings, and POST, then attaches the JSON params and awaits the parsed response.
 * A status that isSuccess accepts goes to onSuccess; anything else, including a null response,
 * goes to onFailure.
 */
package com.eltatro.base.component.network

import com.eltatro.lib.tonet.core.awaitResponse
import com.eltatro.base.model.bus.TPBusSearchListResponse
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import app.passenger.MobileConfigReader
import network.CacheConfig
import network.RequestOptions
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/** Error handler: reports a generic failure to the callback. */
private fun handleError(callback: ResultCallback<TPBusSearchListResponse?>?, e: Throwable) {
    // The throwable is ignored, so every error reaches the callback as the same fixed text.
    callback?.onFailure("error")
}

/** Request config: async, no host override, and a local cache when [enableCache] is set. */
private fun configureCachedRequest(
    enableCache: Boolean,
    cacheKeyRef: Ref.ObjectRef<String?>,
    options: RequestOptions
) {
    options.isAsync = true
    options.host = null
    if (enableCache) {
        val cacheConfig = CacheConfig().apply {
            isEnabled = true
            // Reads whatever the ref holds when this runs, so the key has to be set beforehand; a
            // null element is passed through unchanged.
            cacheKey = cacheKeyRef.element
            // Multiplies the second prefetch config entry by 1000, so 30 becomes 30000; an entry
            // that is not a Long makes the cast throw.
            maxAge = 1000 * (MobileConfigReader.getPrefetchConfig()[1] as Long)
        }
        options.cacheConfig = cacheConfig
    }
}

internal suspend fun InnerTonetScope.requestBusListLambda(
    jsonObject: JSONObject,
    callback: ResultCallback<TPBusSearchListResponse?>?,
    enableCache: Boolean,
    cacheKeyRef: Ref.ObjectRef<String?>
) {
    // Registered before the request is built, so the handler is in place for the whole call.
    onError { handleError(callback, it) }
    val infoResult = ApiEndpoints.searchBusList
    val responseModel = awaitResponse<TPBusSearchListResponse>(
        RequestBuilder.FACTORY.request(
            infoResult.code,
            infoResult.name, TPBusSearchListResponse::class.java
        ).configure(getHandler())
            .configure { configureCachedRequest(enableCache, cacheKeyRef, it) }
            .configure(RequestBusListPostConfig)
            .withParams(jsonObject)
        , true
    )
    // With no callback the response is still awaited but reported nowhere.
    if (callback != null) {
        if (responseModel != null && isSuccess(responseModel.status)) {
            callback.onSuccess(responseModel)
        } else {
            // A null response passes a null status to resolveErrorMessage.
            callback.onFailure(resolveErrorMessage(responseModel?.status))
        }
    }
}
