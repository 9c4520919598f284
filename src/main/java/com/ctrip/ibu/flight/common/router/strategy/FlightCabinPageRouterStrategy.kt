/*
 * Routes the 'flightcabin' page to the cabin screen, passing the original deep-link URL and the
 * full bundle.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.Context
import android.os.Bundle
import com.ctrip.ibu.flight.tools.helper.FlightCRNHelper

/**
 *  舱等页面路由
 * */
class FlightCabinPageRouterStrategy: AbsFlightRouterStrategy("flightcabin") {
    override fun doOperate(context: Context, page: String, bundle: Bundle?): Boolean {
        // With no bundle nothing opens, and false tells the caller the page went unhandled. A
        // missing URL becomes an empty string.
        bundle?.let { params ->
            val url = params.getString("originalURL")
            FlightCRNHelper.openCabinPage(context, url ?: "", params)
            return true
        }
        return false
    }
}
