package com.eltatro.base.component.network

import com.eltatro.base.model.business.TrainFCMUploadResponseDataModel
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import app.localization.StringResources
import network.RequestOptions
import org.json.JSONObject
import request.awaitResponse
import app.result2.ResultCode

/**
 * Every failure reaches the callback as the same generic localized message.
 */
private fun onError(callback: ResultCallback<*>, e: Throwable) {
  AppMethodBeat.i(1391);
  callback.onFailure(StringResources.getString(R.string.key_train_error_common))
  AppMethodBeat.o(1391);
}

private fun configNoop(c: RequestOptions) { /* no-op */ }

suspend fun uploadToken(scope: InnerTonetScope, params: JSONObject, callback: ResultCallback<TrainFCMUploadResponseDataModel>) {
  AppMethodBeat.i(1390);
  // The handler is set on the scope before the request is built, so it is in place for the whole
  // call.
  scope.setErrorHandler { e -> onError(callback, e) }
  val c = ResultCode(28454, "uploadToken")
  // Configurers run in this chain order. UploadTokenConfigurer comes last and sets POST.
  val model: TrainFCMUploadResponseDataModel = RequestBuilder.FACTORY
    .request(c.code, c.name, TrainFCMUploadResponseDataModel::class.java)
    .configure(scope.handler)
    .configure(::configNoop)
    .configure(UploadTokenConfigurer)
    .withParams(params)
    .awaitResponse(false)
  // Reached only after awaitResponse has returned a model.
  callback.onSuccess(model)
  AppMethodBeat.o(1390);
}
