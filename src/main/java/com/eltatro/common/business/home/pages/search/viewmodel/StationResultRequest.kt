/*
 * Sends the loadStationList request with the caller's JSON parameters as a POST and suspends until
 * the response is parsed into a HomeStationTranslation or comes back null. The token and code-key
 * settings are applied before the POST configurer in the builder chain.
 */
package com.eltatro.common.business.home.pages.search.viewmodel

import app.result2.ResultCodeFactory
import com.eltatro.common.business.home.model.home.HomeStationTranslation
import com.eltatro.lib.tonet.request.RequestBuilder
import json.JsonBuilder
import kotlinx.coroutines.CoroutineScope
import network.RequestOptions
import com.eltatro.lib.tonet.core.awaitResponse

class StationResultRequest(private val params: JsonBuilder) {
    private companion object {
        /**
         * This step only sets the token and codeKey fields; the HTTP method is left to
         * StationResultPostConfigurer, which comes later in the chain.
         */
        fun configureResponseKeys(c: RequestOptions) {
            c.token = "head"
            c.codeKey = "code"
        }
    }

    suspend operator fun invoke(scope: CoroutineScope): HomeStationTranslation? {
        val service = ResultCodeFactory.create(
            36039,
            "loadStationList"
        )
        return awaitResponse<HomeStationTranslation>(
            RequestBuilder.create<HomeStationTranslation>(
                service.code,
                service.name,
                HomeStationTranslation::class.java
            )
                .configure { c -> configureResponseKeys(c) }
                .configure(StationResultPostConfigurer)
                .withParams(params.getJson()),
            true
        )
    }

}
