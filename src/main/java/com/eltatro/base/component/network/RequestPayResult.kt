/*
 * Sends the "queryOrderPayment" request for a payment-result data model and reports the outcome
 * through an optional callback. The model is serialized with Gson and nested under "data" in the
 * scope's base config. The request options are then set in order by the scope handler,
 * configureRequest and the post config. The callback gets onSuccess only when the status passes
 * isSuccess and data is present. Every other path, including errors passed to onError, gets the
 * shared common error string.
 */
package com.eltatro.base.component.network

import app.localization.StringResources
import app.request.awaitResponse
import app.result2.ResultCode
import com.google.gson.Gson
import com.eltatro.base.model.payment.request.TPPayResultRequestDataModel
import com.eltatro.base.model.payment.response.TPPayResultResponseModel
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.eltatro.train.R
import network.RequestOptions
import org.json.JSONObject

@Suppress("FunctionName")
internal suspend fun InnerTonetScope.requestPayResult(
    requestDataModel: TPPayResultRequestDataModel,
    callback: ResultCallback<TPPayResultResponseModel>?
) {
    onError { callback?.onFailure(StringResources.getString(R.string.key_train_error_common)) }
    val params: JSONObject =
        createConfig().put("data", JSONObject(Gson().toJson(requestDataModel))).getJson()
    // Code 28129 is also used by orderPayment in RequestPayment; the two requests differ only by
    // name.
    val resultCode = ResultCode(
        28129,
        "queryOrderPayment",
    )

    val result = RequestBuilder.FACTORY
        .create(
            resultCode.code, resultCode.name,
            TPPayResultResponseModel::class.java
        )
        .configure(getHandler())
        .configure { configureRequest(it) }
        .configure(RequestPayResultPostConfig.instance)
        .withParams(params)
        .awaitResponse(false)
    when (isSuccess((result as TPPayResultResponseModel).status)) {
        true -> {
            // A successful status with null data still counts as a failure, so onSuccess never
            // sees an empty result.
            when (result.data == null) {
                true -> {
                    callback?.onFailure(StringResources.getString(R.string.key_train_error_common))
                }

                else -> {
                    callback?.onSuccess(result)
                }
            }
        }

        false -> {
            callback?.onFailure(StringResources.getString(R.string.key_train_error_common))
        }
    }
}

/**
 * Sets the request to async with a null host; the post config is applied after this step.
 */
private fun configureRequest(it: RequestOptions) {
    it.isAsync = true
    it.host = null
}
