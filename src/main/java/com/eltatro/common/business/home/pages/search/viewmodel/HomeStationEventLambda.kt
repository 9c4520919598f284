/*
 * Fetches station atmosphere tags for one country code and publishes them to the view model's
 * search-tag holder. Invoking it registers an error handler on the scope that clears the tags,
 * then builds the request from the scope defaults, an async and null-host step, and POST. It then
 * suspends until a JSONObject arrives. The response's data field is parsed into HomeTagModel, and
 * each atmosphere entry is turned into an AtmosphereItem, with entries that fail being dropped.
 */
package com.eltatro.common.business.home.pages.search.viewmodel

import app.result2.ResultCodeFactory
import com.alibaba.fastjson.JSONObject
import com.eltatro.common.business.home.model.home.AtmosphereItem
import com.eltatro.common.business.home.model.home.HomeTagModel
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import network.RequestOptions
import com.eltatro.lib.tonet.core.awaitResponse

class HomeStationEventLambda(
    private val requestCountryCode: String,
    private val viewModel: HomeSearchViewModel
) {
    private companion object {
        /**
         * The error itself is not inspected; any failure reported through the scope resets the
         * tags to null.
         */
        fun clearSearchTagsOnError(model: HomeSearchViewModel, error: Throwable) {
            model.getHomePageSearchTag().value = null
        }

        fun configureStationRequest(options: RequestOptions) {
            options.isAsync = true
            options.host = null
        }
    }

    suspend operator fun invoke(scope: InnerTonetScope) {
        scope.onError { error -> clearSearchTagsOnError(viewModel, error) }
        val params = scope.createConfig().put("countryCode", requestCountryCode)
        val service = ResultCodeFactory.create(
            36075,
            "getStationAtmosphereInfo"
        )
        val response = awaitResponse<JSONObject>(
            RequestBuilder.create(
                service.code,
                service.name,
                JSONObject::class.java
            )
                .configure(scope.defaultConfig())
                .configure { options -> configureStationRequest(options) }
                .configure(HomeStationEventPostConfigurer)
                .withParams(params.getJson()),
            true
        )
        // A null response leaves the current tags as they were.
        if (response != null) {
            try {
                val payload = response.getJSONObject("data")
                // A missing data field also leaves the tags unchanged.
                if (payload != null) {
                    val data = viewModel.json.fromJson(
                        payload.toJSONString(),
                        HomeTagModel::class.java
                    )
                    // Items may arrive as raw JSON objects, so each one is converted on its own
                    val atmosphereList = data?.atmosphereList as? List<*>
                    // Entries that are neither JSONObject nor AtmosphereItem, or that fail to
                    // convert, are dropped, so three entries with one bad entry publish two. A
                    // missing list publishes null.
                    viewModel.getHomePageSearchTag().value = atmosphereList?.mapNotNull { item ->
                        try {
                            when (item) {
                                is JSONObject -> viewModel.json.fromJson(
                                    item.toJSONString(),
                                    AtmosphereItem::class.java
                                )
                                is AtmosphereItem -> item
                                else -> null
                            }
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
            } catch (e: Exception) {
                // A malformed payload leaves the current tags untouched
            }
        }
    }
}
