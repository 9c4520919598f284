/*
 * A suspend extension on the network scope posts an empty JSON body for the order recommendation.
 * It awaits the typed response and passes it to the callback according to its status.
 */
package com.eltatro.common.service

import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.component.network.isSuccess
import com.eltatro.base.component.network.resolveErrorMessage
import com.eltatro.common.business.order.model.TPOrderRecommendResponse
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import org.json.JSONObject
import com.eltatro.lib.tonet.core.awaitResponse
import app.result2.ResultCode

internal suspend fun InnerTonetScope.requestOrderRecommend(
    api: ResultCode,
    callback: ResultCallback<TPOrderRecommendResponse>
) {
    // Failures in this scope are reported to the caller as empty data.
    onError {
        callback.onFailure("empty data")
    }
    val param = JSONObject()

    val response: TPOrderRecommendResponse = RequestBuilder.create(
        api.code,
        api.name,
        TPOrderRecommendResponse::class.java
    )
        .withOwner(owner())
        .config {
            isAsync = true
            host = null
        }
        .config(OrderRecommendConfig.instance)
        .withParams(param)
        .awaitResponse(false)!!

    // Only a status that isSuccess accepts reaches onSuccess; resolveErrorMessage turns any other
    // status into the message passed to onFailure.
    if (isSuccess(response.status)) {
        callback.onSuccess(response)
    } else {
        callback.onFailure(resolveErrorMessage(response.status))
    }
}
