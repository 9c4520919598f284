/*
 * Passed to a request builder as a function, this object sets the carbon energy request's HTTP
 * method to POST through configure.
 */
package com.eltatro.common.business.home.viewmodel

import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

internal object AccountCarbonEnergyRequestConfig : Function1<RequestOptions, Unit> {
    override fun invoke(options: RequestOptions) {
        configure(options)
    }

    fun configure(options: RequestOptions) {
        options.method = CTHTTPRequest.HTTPMethod.POST
    }
}
