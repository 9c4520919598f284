/*
 * Opens the flight order list through FlightCRNHelper and returns false only when parameters are
 * null. Otherwise the bundle's contents are unused.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.Context
import android.os.Bundle

import com.ctrip.ibu.flight.tools.helper.FlightCRNHelper

class FlightOrderListRouterStrategy : AbsFlightRouterStrategy("flightorderlist") {
    override fun doOperate(context: Context, page: String, parameters: Bundle?): Boolean {
        if (parameters == null) return false
        FlightCRNHelper.openOrderList(
            context
        )
        return true
    }
}
