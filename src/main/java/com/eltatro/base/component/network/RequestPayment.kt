/*
 * Sends the "orderPayment" request for a payment data model and hands the typed response to the
 * callback. Parameters are built the same way as for the payment-result query. The options pass
 * through the scope handler, the empty ignoreConfig and PaymentPostConfigurer, which makes the
 * call a POST. No status or data check is made, so any response that reaches the end is passed to
 * onSuccess. Errors go to reportError.
 */
package com.eltatro.base.component.network

import app.localization.StringResources
import app.request.awaitResponse
import app.result2.ResultCode
import com.google.gson.Gson
import com.eltatro.base.model.payment.request.TPPayRequestDataModel
import com.eltatro.base.model.payment.response.TPPayResponseDataModel
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.eltatro.train.R
import network.RequestOptions
import org.json.JSONObject

@Suppress("FunctionName")
internal suspend fun InnerTonetScope.requestPayment(
    requestDataModel: TPPayRequestDataModel,
    callback: ResultCallback<TPPayResponseDataModel>?
) {
    onError { reportError(callback, it) }
    val params: JSONObject =
        createConfig().put("data", JSONObject(Gson().toJson(requestDataModel))).getJson()
    val resultCode = ResultCode(
        28129, "orderPayment"
    )
    val result = RequestBuilder.FACTORY
        .create(
            resultCode.code, resultCode.name,
            TPPayResponseDataModel::class.java
        )
        .configure(getHandler())
        .configure { ignoreConfig(it) }
        .configure(PaymentPostConfigurer.instance)
        .withParams(params)
        .awaitResponse(false)
    // A null result fails this non-null cast instead of reaching onSuccess.
    callback?.onSuccess(result as TPPayResponseDataModel)
}

/**
 * The throwable is not passed on; the callback receives only the common error string.
 */
private fun <T> reportError(callback: ResultCallback<T>?, throwable: Throwable) {
    callback?.onFailure(StringResources.getString(R.string.key_train_error_common))
}

// The payment request needs no extra options.
private fun ignoreConfig(it: RequestOptions) {
}
