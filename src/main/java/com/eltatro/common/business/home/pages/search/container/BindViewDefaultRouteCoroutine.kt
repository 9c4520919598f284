/*
 * Requests the home-page search info endpoint with an empty JSON body and, when the first default
 * route matches the current locale and has both station locations, preselects those stations in
 * the fragment's search view model. Failures go to handleError through the scope's error callback.
 */
package com.eltatro.common.business.home.pages.search.container

import app.request.awaitResponse
import com.ctrip.ibu.localization.site.model.IBULocale
import com.eltatro.base.component.network.ApiEndpoints
import com.eltatro.common.business.home.model.HomeDefaultRouteListResponse
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import network.RequestOptions
import org.json.JSONObject

/**
 * 绑定默认路线数据
 */
class BindViewDefaultRouteCoroutine(
    private val locale: IBULocale,
    private val fragment: TPTrainSearchFragment,
) {

    suspend operator fun invoke(scope: InnerTonetScope) {
        // Registered before the request is built, so a failure while awaiting the response reaches
        // handleError.
        scope.onError {
            handleError(it)
        }
        val requestResultCode = ApiEndpoints.queryHomePageSearchInfo
        // Applies the scope's default config first, then marks the request async with host
        // cleared, then BindViewPostConfigurator.
        val request = RequestBuilder.create(
            requestResultCode.code,
            requestResultCode.name,
            HomeDefaultRouteListResponse::class.java
        )
            .configure(scope.defaultConfig())
            .configure { options: RequestOptions ->
                options.isAsync = true
                options.host = null
            }
            .configure(BindViewPostConfigurator)
            .withParams(JSONObject())
        // A null response or null data skips station selection entirely.
        val responseBody = request.awaitResponse(false)?.data
        responseBody?.run {
            // Only the first route is used, and an empty list changes nothing. The locale check
            // ignores case, so "en-US" matches "en-us".
            this.defaultRouteList.firstOrNull()?.run {
                // 仅在默认路线的语言与当前语言一致时使用
                if (!this@BindViewDefaultRouteCoroutine.locale.locale.equals(this.locale, true)) return@run
                val originStationInfo = this.originStationLocationInfo
                val destStationInfo = this.destinationStationLocationInfo
                // A route with only one known station is ignored rather than half-applied.
                if (originStationInfo == null || destStationInfo == null) return@run
                fragment.homeSearchViewModel.selectStation(
                    originStationInfo.toPalStationModel(),
                    destStationInfo.toPalStationModel()
                )
            }
        }
    }

    private fun handleError(e: Throwable) {
    }
}
