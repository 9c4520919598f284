/*
 * Checks an e-wallet payment password. The request model is serialized with Gson and wrapped under
 * requestData. It is then sent as an async POST through the Tonet request builder. The awaited
 * response goes to a coded callback, and failures carry the server retCode as an int, or -1 when
 * no status exists.
 */
package com.eltatro.base.component.network

import app.localization.StringResources
import com.eltatro.lib.tonet.core.awaitResponse
import app.result2.ResultCode
import com.google.gson.Gson
import com.eltatro.base.model.payment.request.TPCheckWalletPasswordRequestDataModel
import com.eltatro.base.model.payment.response.TPCheckWalletPasswordResponseModel
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.eltatro.train.R
import network.RequestOptions
import org.json.JSONObject

/** Error handler: reports the common error text with code -1. */
private fun handleError(callback: CodedResultCallback<TPCheckWalletPasswordResponseModel?>?, e: Throwable) {
    // Uses the same -1 code that the failure branch below falls back to when no retCode is
    // present.
    callback?.onFailure(-1, StringResources.getString(R.string.key_train_error_common))
}

/** Request config: async execution and no host override. */
private fun configureRequest(options: RequestOptions) {
    options.isAsync = true
    options.host = null
}

internal suspend fun InnerTonetScope.requestCheckWalletPasswordLambda(
    resultCallback: CodedResultCallback<TPCheckWalletPasswordResponseModel?>?,
    checkWalletPasswordRequestDataModel: TPCheckWalletPasswordRequestDataModel
) {
    // Registered before building the request, so the handler is in place before any network work
    // starts.
    onError { handleError(resultCallback, it) }
    val jsonParams = JSONObject()
    // Gson produces a JSON string that is parsed back into a JSONObject, so requestData nests as
    // an object rather than a quoted string.
    jsonParams.put("requestData", JSONObject(Gson().toJson(checkWalletPasswordRequestDataModel)))

    // The code and name are given inline here, unlike the bus list call, which reads them from
    // ApiEndpoints.
    val infoResult = ResultCode(30099, "checkEwalletPaymentPassword")
    val responseModel = awaitResponse<TPCheckWalletPasswordResponseModel>(
        RequestBuilder.FACTORY.request(
            infoResult.code,
            infoResult.name,
            TPCheckWalletPasswordResponseModel::class.java
        ).configure(getHandler())
            .configure { configureRequest(it) }
            .configure(RequestCheckWalletPasswordPostConfig)
            .withParams(jsonParams)
        , true
    )
    if (resultCallback != null) {
        if (responseModel != null && isSuccess(responseModel.status)) {
            resultCallback.onSuccess(responseModel)
        } else {
            // A retCode that is not a decimal integer makes toInt throw NumberFormatException; a
            // missing status or retCode becomes -1.
            resultCallback.onFailure(
                (responseModel?.status?.retCode ?: "-1").toInt(),
                resolveErrorMessage(responseModel?.status)
            )
        }
    }
}
