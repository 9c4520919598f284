/*
 * Opens the flight list page for 'flightlistab' links, passing the original deep-link URL and the
 * whole bundle to the list page helper.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.Context
import android.os.Bundle
import com.ctrip.ibu.flight.crn.model.FlightCRNListPageParams
import com.ctrip.ibu.flight.tools.helper.FlightCRNHelper

class FlightListRouterStrategy: AbsFlightRouterStrategy("flightlistab") {
    override fun doOperate(context: Context, page: String, bundle: Bundle?): Boolean {
        // Without a bundle nothing opens and false is returned, so the router reports the link as
        // unhandled.
        bundle?.let {
            val inputParams = FlightCRNListPageParams(
                comeFrom = 5,
                deepLink = it.getString("originalURL") ?: ""
            )
            FlightCRNHelper.openListPage(context, inputParams, deepLinkBundle = it)
            return true
        }
        return false
    }
}
