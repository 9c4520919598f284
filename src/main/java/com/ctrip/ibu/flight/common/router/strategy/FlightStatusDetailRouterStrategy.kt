/*
 * Opens the flight status page from the hybrid URL configured in FlightMCDManager. It appends fno,
 * fd, dap, aap, org and fromSeo as flightNo, queryDate, dcode, acode, origin and fromSeo. The URL
 * is then transformed by IBURouterDispatcher with the bundle before FlightRouter opens it. Returns
 * false when parameters are null or no URL is configured.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.ctrip.ibu.flight.tools.manager.FlightMCDManager
import com.ctrip.ibu.flight.tools.utils.FlightRouter
import com.ctrip.ibu.framework.router.routertools.tools.IBURouterDispatcher

class FlightStatusDetailRouterStrategy : AbsFlightRouterStrategy("flightstatusdetail") {
    override fun doOperate(context: Context, page: String, parameters: Bundle?): Boolean {
        if (parameters == null) return false
        val url = FlightMCDManager.getFlightStatusCTHybridUrl()
        if (url.isNullOrEmpty()) return false
        // Missing values become empty query values, except origin, which becomes "999" when org is
        // absent or empty. Uri.Builder encodes each value.
        var result = Uri.parse(url).buildUpon()
            .appendQueryParameter("flightNo", parameters.getString("fno").orEmpty())
            .appendQueryParameter("queryDate", parameters.getString("fd").orEmpty())
            .appendQueryParameter("dcode", parameters.getString("dap").orEmpty())
            .appendQueryParameter("acode", parameters.getString("aap").orEmpty())
            .appendQueryParameter("origin", parameters.getString("org")?.takeIf { it.isNotEmpty() } ?: "999")
            .appendQueryParameter("fromSeo", parameters.getString("fromSeo").orEmpty()).build()
            .toString()
        result = IBURouterDispatcher.getTransformedLandingPageUrlString(result, parameters)
        FlightRouter.openURL(context, result)
        return true
    }
}
