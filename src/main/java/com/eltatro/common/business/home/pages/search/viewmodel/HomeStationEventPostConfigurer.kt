/*
 * Configuration function for the station atmosphere request that sets the options' HTTP method to
 * POST.
 */
package com.eltatro.common.business.home.pages.search.viewmodel

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

object HomeStationEventPostConfigurer : (RequestOptions) -> Unit {
    override fun invoke(options: RequestOptions) {
        options.method = CTHTTPRequest.HTTPMethod.POST
    }
}
