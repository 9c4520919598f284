/*
 * Each public function here wraps one back-end call in the same way. It builds a JSON body, picks
 * the endpoint and a request configurer, and hands both to send. That body is usually the model
 * wrapped by dataBody, but can be an empty object or hand-built fields. send runs RequestBuilder
 * and turns its ApiCallback into one success lambda and one failure lambda. Each caller's callback
 * (ScopeCallback, ResultCallback, MapResultCallback or ScopeCallbackV2) is adapted onto those two
 * lambdas. JvmName makes Java callers reach these functions as static methods of TPSOAServiceKt.
 */
@file:JvmName("TPSOAServiceKt")

package com.eltatro.common.service

import app.localization.StringResources
import app.result2.ResultCode
import com.eltatro.base.component.network.ApiEndpoints
import com.eltatro.base.component.network.MapResultCallback
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.model.business.LowPriceRequestModel
import com.eltatro.base.model.business.LowPriceResponseModel
import com.eltatro.base.model.business.RedeemBookingFeeResponse
import com.eltatro.base.model.business.TPEventsResponseModel
import com.eltatro.base.model.business.TrainCheckEmailRequestDataModel
import com.eltatro.base.model.business.TrainCheckEmailResponseModel
import com.eltatro.base.model.business.TrainEventsRequestModel
import com.eltatro.base.model.business.TrainPalInitVersionResponseDataModel
import com.eltatro.base.model.business.TrainPalInviteVerifyRequestDataModel
import com.eltatro.train.model.business.TrainPalInviteVerifyResponseDataModel
import com.eltatro.base.model.common.HomePageGarvoriaModel
import com.eltatro.base.model.others.TrainLoginRequestDataModel
import com.eltatro.base.model.others.TrainLoginResponseDataModel
import com.eltatro.base.network.ScopeCallback
import com.eltatro.base.network.ScopeCallbackV2
import com.eltatro.common.business.home.model.TPSuggestStationRequest
import com.eltatro.common.business.home.model.TPSuggestStationResponse
import com.eltatro.common.business.order.model.TPOrderRecommendResponse
import com.eltatro.common.business.station.model.NearbyStationRequestParams
import com.eltatro.common.business.station.model.NearbyStationResponse
import com.eltatro.lib.tonet.request.ApiCallback
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.train.R
import com.google.gson.Gson
import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions
import org.json.JSONObject

/**
 * The common part's back-end calls. Each one posts its body to "<service code>/json/<name>" and
 * hands the parsed answer, or an error message, to the caller's callback.
 */

private val emailLoginApi = ResultCode(30099, "emailLogin")
/**
 * Like the ApiEndpoints entries, each pair gives RequestBuilder a service code and an operation
 * name; pairs that share a code differ only in their name.
 */
private val inviteVerifyApi = ResultCode(30099, "inviteVerify")
private val homepageTagsApi = ResultCode(28454, "getHomepageTags")
private val redeemBookingFeeApi = ResultCode(28454, "redeemBookingFee")
private val initVersionApi = ResultCode(28454, "initVersion")
private val lineLowestPriceApi = ResultCode(29495, "queryLineLowestPrice")

/** Sends one request; failures without a message get the common error text. */
private fun <T> send(
    api: ResultCode,
    responseClass: Class<T>,
    config: (RequestOptions) -> Unit,
    params: JSONObject?,
    onSuccess: (T) -> Unit,
    onFailure: (String) -> Unit
) {
    // The response class decides what the answer is parsed into, and config receives the request's
    // RequestOptions; callers use it, for example, to switch the method to POST.
    RequestBuilder.createWithServiceCode(api.code, api.name, responseClass)
        .configure(config)
        .withParams(params)
        .execute(object : ApiCallback<T>() {
            // The error code is dropped, and a null message becomes the localized common error
            // text, so onFailure always receives a non-null string.
            override fun onError(code: Int, message: String?) {
                onFailure(message ?: StringResources.getString(R.string.key_train_error_common))
            }

            // The cast to T is unchecked at run time, so the parsed object reaches onSuccess
            // exactly as ApiCallback delivered it.
            override fun onSuccess(data: T?) {
                @Suppress("UNCHECKED_CAST")
                onSuccess(data as T)
            }
        })
}

/** The model as the request's "data" object, e.g. {"data":{...model fields...}}. */
private fun dataBody(model: Any?): JSONObject =
    JSONObject().put("data", if (model == null) JSONObject() else JSONObject(Gson().toJson(model)))

/**
 * The answer is parsed as a raw Map and passed on as Map<String, *>, which suits
 * MapResultCallback; the key type is not checked.
 */
@Suppress("UNCHECKED_CAST")
private fun sendForMap(api: ResultCode, config: (RequestOptions) -> Unit, params: JSONObject?, callback: MapResultCallback) {
    send(api, Map::class.java, config, params, { callback.onSuccess(it as Map<String, *>) }, { callback.onFailure(it) })
}

/**
 * This overload serves ScopeCallback, whose failure method is onFail.
 */
fun requestCheckEmail(model: TrainCheckEmailRequestDataModel, callback: ScopeCallback<TrainCheckEmailResponseModel>) {
    send(ApiEndpoints.checkEmail, TrainCheckEmailResponseModel::class.java, CheckEmailConfig.instance, dataBody(model),
        { callback.onSuccess(it) }, { callback.onFail(it) })
}

/**
 * This overload is the same request as the one above but for ResultCallback, whose failure method
 * is onFailure.
 */
fun requestCheckEmail(model: TrainCheckEmailRequestDataModel, callback: ResultCallback<TrainCheckEmailResponseModel>) {
    send(ApiEndpoints.checkEmail, TrainCheckEmailResponseModel::class.java, CheckEmailConfig.instance, dataBody(model),
        { callback.onSuccess(it) }, { callback.onFailure(it) })
}

/**
 * Because of the "in" projection, a callback typed for a supertype of the login response can be
 * passed here.
 */
fun emailLogin(model: TrainLoginRequestDataModel, callback: ResultCallback<in TrainLoginResponseDataModel>) {
    send(emailLoginApi, TrainLoginResponseDataModel::class.java, EmailLoginRequestConfigurer, dataBody(model),
        { callback.onSuccess(it) }, { callback.onFailure(it) })
}

fun inviteVerify(model: TrainPalInviteVerifyRequestDataModel, callback: ResultCallback<TrainPalInviteVerifyResponseDataModel>) {
    send(inviteVerifyApi, TrainPalInviteVerifyResponseDataModel::class.java, InviteVerifyRequestConfigurer, dataBody(model),
        { callback.onSuccess(it) }, { callback.onFailure(it) })
}

/** The home page pop-ups for the signed-in user. */
fun requestByConfig(callback: MapResultCallback) {
    // This is the same as calling requestByConfigWithParams with an empty JSON object.
    requestByConfigWithParams(JSONObject(), callback)
}

fun requestByConfigWithParams(params: JSONObject?, callback: MapResultCallback) {
    // params go out as given, without the "data" wrapper, and may be null; the config lambda only
    // sets POST.
    sendForMap(ApiEndpoints.queryHomePagePopUpList, { it.method = CTHTTPRequest.HTTPMethod.POST }, params, callback)
}

/**
 * Like requestByConfigWithParams, the answer arrives as a map, but failures go to
 * ScopeCallbackV2.onFail.
 */
fun requestToast(params: JSONObject?, callback: ScopeCallbackV2) {
    @Suppress("UNCHECKED_CAST")
    send(ApiEndpoints.getTpToast, Map::class.java, { it.method = CTHTTPRequest.HTTPMethod.POST }, params,
        { callback.onSuccess(it as Map<String, *>) }, { callback.onFail(it) })
}

/**
 * The model is sent inside "data", with the configurer kept in EventsConfig.
 */
fun requestEvents(model: TrainEventsRequestModel, callback: ResultCallback<TPEventsResponseModel>) {
    send(ApiEndpoints.event, TPEventsResponseModel::class.java, EventsConfig.instance, dataBody(model),
        { callback.onSuccess(it) }, { callback.onFailure(it) })
}

/**
 * The nearby-station params are wrapped by dataBody like a model, so their fields sit under
 * "data".
 */
fun requestNearbyStations(params: NearbyStationRequestParams, callback: ResultCallback<NearbyStationResponse>) {
    send(ApiEndpoints.searchNearby, NearbyStationResponse::class.java, NearbyStationsConfig.instance, dataBody(params),
        { callback.onSuccess(it) }, { callback.onFailure(it) })
}

/**
 * The suggestion model goes under "data"; failures arrive on ResultCallback.onFailure.
 */
fun requestSuggestedStations(model: TPSuggestStationRequest, callback: ResultCallback<TPSuggestStationResponse>) {
    send(ApiEndpoints.getSuggestedStations, TPSuggestStationResponse::class.java, SuggestedStationsConfig.instance, dataBody(model),
        { callback.onSuccess(it) }, { callback.onFailure(it) })
}

/** Trips recommended when the user has no upcoming booking; the body is always empty. */
fun requestOrderRecommend(callback: ScopeCallback<TPOrderRecommendResponse>) {
    // The empty JSON object is sent unwrapped, so the body has no "data" key.
    send(ApiEndpoints.getUpcomingEmptyRecommend, TPOrderRecommendResponse::class.java, OrderRecommendConfig.instance, JSONObject(),
        { callback.onSuccess(it) }, { callback.onFail(it) })
}

/**
 * The empty body is sent with HomepageTagsRequestConfigurer, and the answer is parsed into
 * HomePageGarvoriaModel.
 */
fun getHomepageTags(callback: ResultCallback<HomePageGarvoriaModel>) {
    send(homepageTagsApi, HomePageGarvoriaModel::class.java, HomepageTagsRequestConfigurer, JSONObject(),
        { callback.onSuccess(it) }, { callback.onFailure(it) })
}

/**
 * Claims (type 1) or dismisses (type -1) the booking-fee cash back of an order. A null callback
 * ignores the answer.
 */
fun redeemBookingFee(type: Int, orderId: String?, callback: ResultCallback<RedeemBookingFeeResponse>?) {
    // These fields are sent at the top level, not under "data". For example, type 1 with no order
    // gives {"type":1,"orderId":""}.
    val params = JSONObject().put("type", type).put("orderId", orderId ?: "")
    // With a null callback, both lambdas do nothing, so the answer and any error are dropped.
    send(redeemBookingFeeApi, RedeemBookingFeeResponse::class.java, RedeemBookingFeeConfig.instance, params,
        { callback?.onSuccess(it) }, { callback?.onFailure(it) })
}

/**
 * This call sends an empty body and uses the code-28454 initVersion endpoint defined above.
 */
fun requestInitVersion(callback: ResultCallback<TrainPalInitVersionResponseDataModel>) {
    send(initVersionApi, TrainPalInitVersionResponseDataModel::class.java, InitVersionConfig.instance, JSONObject(),
        { callback.onSuccess(it) }, { callback.onFailure(it) })
}

/**
 * For example, the model is sent as {"data":{...LowPriceRequestModel fields...}} through
 * LineLowestPriceRequestConfigurer.
 */
fun queryLineLowestPrice(model: LowPriceRequestModel, callback: ResultCallback<LowPriceResponseModel>) {
    send(lineLowestPriceApi, LowPriceResponseModel::class.java, LineLowestPriceRequestConfigurer, dataBody(model),
        { callback.onSuccess(it) }, { callback.onFailure(it) })
}
