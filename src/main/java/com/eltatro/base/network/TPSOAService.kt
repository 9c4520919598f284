/*
 * Builds cache keys and sends the bus and train search-list requests in a lifecycle-free tpScope.
 * Each request function derives an optional cache key, applies the scope's default response config
 * plus overrides, awaits the response and reports its status to the callback.
 */
package com.eltatro.base.network

import com.app.lib.network.api.Api
import com.app.lib.network.core.awaitNullable
import com.app.lib.network.request.ZTRequest
import com.eltatro.base.currency.TPCurrencyManager
import com.eltatro.base.helper.common.getPreloadSearchListConfig
import com.eltatro.base.model.bus.TPBusSearchListResponse
import com.eltatro.base.model.favourite.TPSearchListResponse
import com.eltatro.base.util.LanguageUtils
import com.eltatro.base.util.util.CommonUtils
import ctrip.foundation.config.AppInfoConfig
import org.json.JSONObject

/**
 * Joins the parameters' JSON text with the user auth, language and currency, using an empty string
 * for any that is empty or null, so one query under another login, language or currency gets a
 * distinct key.
 */
fun getCacheKey(params: JSONObject): String {
    return params.toString() +
            (if (!CommonUtils.isEmptyOrNull(AppInfoConfig.getUserAuth())) AppInfoConfig.getUserAuth() else "") +
            (if (!CommonUtils.isEmptyOrNull(LanguageUtils.getCurLanguage())) LanguageUtils.getCurLanguage() else "") +
            (if (!CommonUtils.isEmptyOrNull(TPCurrencyManager.instance.getCurrentCurrency())) TPCurrencyManager.instance.getCurrentCurrency() else "")
}

fun requestBusList(
    params: JSONObject,
    needCache: Boolean,
    callback: ScopeCallback<TPBusSearchListResponse>?
) {
    val api = TPSOAApi.GET_BUS_SEARCH_LIST
    var mCacheKey: String? = null
    // The key is computed before launching, so it reflects session state at call time; without
    // caching it stays null.
    if (needCache) {
        mCacheKey = getCacheKey(params)
    }
    tpScope {
        val requestApi = Api(api.code, api.name)
        val request = ZTRequest.build(requestApi.code, requestApi.name, TPBusSearchListResponse::class.java)
            .config(mDefaultConfig)
            .config {
                // These overrides follow mDefaultConfig, so resDataName null replaces its "data"
                // name.
                skipCodeCheck = true
                resDataName = null
                // If index 1 of the preload config holds 60, cacheExpire becomes 60000; a non-Long
                // value makes the cast throw.
                if (needCache) {
                    cacheEnable = true
                    cacheKey = mCacheKey
                    // the configured expiry is in seconds
                    cacheExpire = 1000 * (getPreloadSearchListConfig()[1] as Long)
                }
            }
            .setParams(params)
        val response = request.awaitNullable()
        // With a null callback the request still runs but its result is dropped; a null response
        // or rejected status goes to onFail.
        callback?.run {
            if (response != null && isSuccess(response.status)) {
                onSuccess(response)
            } else {
                onFail(getErrorMessage(response?.status))
            }
        }
    }
}

fun requestTrainList(
    params: JSONObject,
    needCache: Boolean,
    callback: ScopeCallback<TPSearchListResponse>?
) {
    // Same flow as requestBusList; only the API constant and response type differ.
    val api = TPSOAApi.GET_TRAIN_SEARCH_LIST
    var mCacheKey: String? = null
    if (needCache) {
        mCacheKey = getCacheKey(params)
    }
    tpScope {
        val requestApi = Api(api.code, api.name)
        val request = ZTRequest.build(requestApi.code, requestApi.name, TPSearchListResponse::class.java)
            .config(mDefaultConfig)
            .config {
                skipCodeCheck = true
                resDataName = null
                if (needCache) {
                    cacheEnable = true
                    cacheKey = mCacheKey
                    // the configured expiry is in seconds
                    cacheExpire = 1000 * (getPreloadSearchListConfig()[1] as Long)
                }
            }
            .setParams(params)
        val response = request.awaitNullable()
        callback?.run {
            if (response != null && isSuccess(response.status)) {
                onSuccess(response)
            } else {
                onFail(getErrorMessage(response?.status))
            }
        }
    }
}
