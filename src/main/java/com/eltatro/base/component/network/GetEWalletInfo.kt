/*
 * Suspends on an InnerTonetScope to fetch e-wallet info and reports the result through an optional
 * callback. It registers the error handler before building the request, so failures while awaiting
 * reach the callback. The request gets empty JSON params, the scope's handler, retCode as codeKey
 * and the POST config. It then awaits a TPWalletInfoResponseDataModel and checks it before calling
 * onSuccess or onFailure.
 */
package com.eltatro.base.component.network

import com.eltatro.base.model.business.TPWalletInfoResponseDataModel
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.eltatro.train.R
import app.localization.StringResources
import org.json.JSONObject
import com.eltatro.lib.tonet.core.awaitResponse
import app.result2.ResultCode
import com.eltatro.base.util.util.StringUtils

internal suspend fun InnerTonetScope.getEWalletInfo(
        callback: ResultCallback<TPWalletInfoResponseDataModel>?) {
    // Any failure of the request reports the common error message
    this.onError({ e -> callback?.onFailure(StringResources.getString(R.string.key_train_error_common)) })

    val params = JSONObject()
    // The code and name of this ResultCode are passed to the request factory as the service
    // method.
    val soaMethod = ResultCode(30099, "getEWalletInfo")
    val model =
            RequestBuilder.FACTORY
                    .request(
                            soaMethod.code,
                            soaMethod.name,
                            TPWalletInfoResponseDataModel::class.java
                    )
                    .configure(getHandler())
                    .configure { it.codeKey = "retCode" }
                    .configure(GetEWalletInfoPostConfig)
                    .withParams(params)
                    .awaitResponse<TPWalletInfoResponseDataModel>(false)

    // An empty amount-info value is treated as a failure and gets the same message as a request
    // error.
    if (!StringUtils.isEmpty(model?.geteWalletAmountInfos()))
    callback?.onSuccess(model!!)
    else callback?.onFailure(StringResources.getString(R.string.key_train_error_common))
}
