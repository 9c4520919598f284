/*
 * Sends POST requests for a ResultCode endpoint and reports the result to a MapResultCallback, and
 * judges TPStatus responses. request delegates to requestWithParams with an empty JSONObject. That
 * function launches in a scope from createScope, builds the call from the api code and name,
 * applies the handler, an empty config and PostMethodConfigurer, then awaits a Map.
 */
package com.eltatro.base.component.network

import com.eltatro.base.component.network.model.TPStatus
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.eltatro.train.R
import app.localization.StringResources
import network.RequestOptions
import org.json.JSONObject
import com.eltatro.lib.tonet.core.awaitResponse
import app.result2.ResultCode
import app.util2.StringUtil2
import com.eltatro.base.util.util.StringUtils

/**
 * Falls back to the common error string when the response is null or its message is empty.
 */
fun resolveErrorMessage(response: TPStatus?): String? {
    return if (response != null && !StringUtils.isEmpty(response.getRetMessage()))
        response.getRetMessage()
    else
        StringResources.getString(R.string.key_train_error_common)
}

/**
 * True only when the ret code is exactly the string "200"; a null response or an empty code gives
 * false.
 */
fun isSuccess(response: TPStatus?): Boolean {
    return response != null && !StringUtil2.isEmptyString(response.getRetCode()) && "200" == response.getRetCode()
}

fun request(api: ResultCode, callback: MapResultCallback) {
    requestWithParams(api, JSONObject(), callback)
}

fun requestWithParams(
    api: ResultCode,
    params: JSONObject,
    callback: MapResultCallback
) {
    createScope()
        .launch {
            // Registered before the request, so an error raised in this block reaches the callback
            // as a failure with the text "error".
            setErrorHandler { callback.onFailure("error") }

            val response = RequestBuilder.request(api.code, api.name, Map::class.java)
                .configure(getHandler())
                .config { noConfig() }
                .config(PostMethodConfigurer)
                .withParams(params)
                .awaitResponse(true)
            val error = StringResources.getString(R.string.key_train_error_common)
            // A null response is reported with the common error string fetched just above.
            if (response != null) {
                callback.onSuccess(response as Map<String, *>)
            } else {
                callback.onFailure(error)
            }
        }
}

private fun RequestOptions.noConfig() {
}
