/*
 * Handles the "flighttel" route by dialling the "tel" bundle value through TelephoneUtils.call. If
 * the bundle or the number is missing or empty, it shows a short localized toast and returns
 * false.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.Context
import android.os.Bundle
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil
import com.ctrip.ibu.flight.tools.utils.FlightToastUtil
import com.ctrip.ibu.framework.baseview.widget.call.TelephoneUtils
import com.eltatro.train.R

class FlightTelRouterStrategy : AbsFlightRouterStrategy("flighttel") {
    override fun doOperate(context: Context, page: String, bundle: Bundle?): Boolean {
        var tel = bundle?.getString("tel")
        if (tel != null && tel.isNotEmpty()) {
            TelephoneUtils.call(context, tel, "Flight_Tel")
            return true
        }

        FlightToastUtil.showShortToast(FlightI18nUtil.getString(R.string.key_flight_oops))
        return false
    }
}
