/*
 * Opens the map search page for the flightmapsearch deep link, passes the incoming bundle straight
 * to FlightCRNHelper, and always reports the link as handled.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.Context
import android.os.Bundle

import com.ctrip.ibu.flight.tools.helper.FlightCRNHelper

/**
 * Description: 地图搜索页门户DL
 */
class FlightMapSearchRouterStrategy : AbsFlightRouterStrategy("flightmapsearch") {

    override fun doOperate(context: Context, page: String, bundle: Bundle?): Boolean {
        FlightCRNHelper.openMapSearchPage(context, 4, null, bundle)
        return true
    }
}
