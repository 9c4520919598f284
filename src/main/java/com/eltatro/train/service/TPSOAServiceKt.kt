/*
 * Sends train favourite and train search requests and reports each result to a ScopeCallback. The
 * first four functions share one pattern inside tpScope: build a ZTRequest from a TPSOAApi entry
 * with mDefaultConfig, send the request model as JSON params, await a nullable typed response, and
 * then call exactly one of onFail or onSuccess. The last function instead hands the serialized
 * request to the base module's requestTrainList.
 */
package com.eltatro.train.service

import com.app.lib.network.api.Api
import com.app.lib.network.core.awaitNullable
import com.app.lib.network.request.ZTRequest
import com.eltatro.base.helper.JsonHelper
import com.eltatro.base.model.common.TPFavouriteDataModel
import com.eltatro.base.model.common.request.TPFavouriteDeleteRequestDataModel
import com.eltatro.base.model.common.response.TPFavouriteListResponseModel
import com.eltatro.base.model.favourite.TPSearchListRequest
import com.eltatro.base.model.favourite.TPSearchListResponse
import com.eltatro.base.network.ScopeCallback
import com.eltatro.base.network.TPSOAApi
import com.eltatro.base.network.getErrorMessage
import com.eltatro.base.network.isSuccess
import com.eltatro.base.network.tpScope
import com.eltatro.base.network.requestTrainList as requestBaseTrainList
import com.eltatro.train.business.pin.model.TPDeleteFavouriteResponse
import com.eltatro.train.business.pin.model.TPSaveFavouriteResponse
import org.json.JSONObject

/**
 * Deletes a saved favourite, converting the request model to JSON through JsonHelper before it
 * becomes the request params.
 */
fun requestDeleteFavourite(request: TPFavouriteDeleteRequestDataModel, callback: ScopeCallback<TPDeleteFavouriteResponse>) {
    val api: Api = TPSOAApi.DELETE_FAVOURITE
    tpScope {
        // Only the code and name of the TPSOAApi entry are copied into the Api that builds the
        // request.
        val requestApi = Api(api.code, api.name)
        val response = ZTRequest.build(requestApi.code, requestApi.name, TPDeleteFavouriteResponse::class.java)
            .config(mDefaultConfig).config {
                // The response status is checked below instead of the default code check
                skipCodeCheck = true
                resDataName = null
            }.setParams(JSONObject(JsonHelper.toJson(request)))
            .awaitNullable()
        // A null response and a non-success status take the same path, so getErrorMessage may
        // receive null, as when awaitNullable returns nothing.
        if (response == null || !isSuccess(response.status)) {
            callback.onFail(getErrorMessage(response?.status))
        }
        else {
            // The whole response object is passed on, status included, not just its payload.
            callback.onSuccess(response)
        }
    }
}

/**
 * Fetches the saved favourites; this endpoint takes no input, so an empty JSONObject is sent.
 */
fun requestFavouriteList(callback: ScopeCallback<TPFavouriteListResponseModel>) {
    val api: Api = TPSOAApi.GET_FAVOURITE_LIST
    tpScope {
        val requestApi = Api(api.code, api.name)
        val response = ZTRequest.build(requestApi.code, requestApi.name, TPFavouriteListResponseModel::class.java)
            .config(mDefaultConfig).config {
                skipCodeCheck = true
                resDataName = null
            }.setParams(JSONObject())
            .awaitNullable()
        if (response == null || !isSuccess(response.status)) {
            callback.onFail(getErrorMessage(response?.status))
        }
        else {
            callback.onSuccess(response)
        }
    }
}

/**
 * Uses the full-search endpoint with its own ZTRequest, unlike requestTrainList below, which goes
 * through the base helper.
 */
fun requestFullTrainList(request: TPSearchListRequest, callback: ScopeCallback<TPSearchListResponse>) {
    val api: Api = TPSOAApi.GET_TRAIN_FULL_SEARCH_LIST
    tpScope {
        val requestApi = Api(api.code, api.name)
        val resp = ZTRequest.build(requestApi.code, requestApi.name, TPSearchListResponse::class.java)
            .config(mDefaultConfig).config {
                skipCodeCheck = true
                resDataName = null
            }.setParams(JSONObject(JsonHelper.toJson(request)))
            .awaitNullable()
        // Same null-or-failed-status rule as the other requests, so callers handle a missing body
        // and a rejected call alike.
        if (resp == null || !isSuccess(resp.status)) {
            callback.onFail(getErrorMessage(resp?.status))
        }
        else {
            callback.onSuccess(resp)
        }
    }
}

/**
 * Saves a favourite journey using the same build, await and status-check flow as the delete
 * request.
 */
fun requestSaveFavourite(request: TPFavouriteDataModel, callback: ScopeCallback<TPSaveFavouriteResponse>) {
    val api: Api = TPSOAApi.SAVE_FAVOURITE_JOURNEY
    tpScope {
        val requestApi = Api(api.code, api.name)
        val response = ZTRequest.build(requestApi.code, requestApi.name, TPSaveFavouriteResponse::class.java)
            .config(mDefaultConfig).config {
                skipCodeCheck = true
                resDataName = null
            }.setParams(JSONObject(JsonHelper.toJson(request)))
            .awaitNullable()
        if (response == null || !isSuccess(response.status)) {
            callback.onFail(getErrorMessage(response?.status))
        }
        else {
            callback.onSuccess(response)
        }
    }
}

/**
 * The only function here whose callback may be null; the callback and a fixed false flag are
 * passed unchanged to the base requestTrainList.
 */
fun requestTrainList(request: TPSearchListRequest, callback: ScopeCallback<TPSearchListResponse>?) {
    requestBaseTrainList(JSONObject(JsonHelper.toJson(request)), false, callback)
}
