/*
 * Handles the "flightstatus" route by reading six string extras from the bundle and passing them,
 * along with the bundle itself, to FlightStatusRouterManager.openFlightStatusHome.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.Context
import android.os.Bundle
import com.ctrip.ibu.flight.tools.manager.FlightStatusRouterManager

class FlightStatusRouterStrategy : AbsFlightRouterStrategy("flightstatus") {
    override fun doOperate(context: Context, page: String, bundle: Bundle?): Boolean {
        // A null bundle returns false without navigating. Otherwise each absent key becomes an
        // empty string, so the manager never receives null for these six values.
        if (bundle == null) return false

        val flightNo = bundle.getString("fno") ?: ""
        val flightDate = bundle.getString("fd") ?: ""
        val departAirport = bundle.getString("dap") ?: ""
        val arriveAirport = bundle.getString("aap") ?: ""
        val origin = bundle.getString("org") ?: ""
        val fromSeo = bundle.getString("fromSeo") ?: ""

        FlightStatusRouterManager.openFlightStatusHome(
            context,
            flightNo,
            flightDate,
            departAirport,
            arriveAirport,
            origin,
            fromSeo,
            bundle
        )

        return true
    }
}
