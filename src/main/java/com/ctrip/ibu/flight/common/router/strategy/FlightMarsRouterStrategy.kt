/*
 * Forwards the isopen value of the flightmars deep link to DebugCall.SwitchMarsButton as a
 * one-entry map, and always reports the link as handled.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.Context
import android.os.Bundle

import com.ctrip.ibu.flight.module.debug.DebugCall

/**
 * Description: Flight Mars
 */
class FlightMarsRouterStrategy : AbsFlightRouterStrategy("flightmars") {

    companion object {
        const val KEY_IS_OPEN = "isopen"
    }
    override fun doOperate(context: Context, page: String, bundle: Bundle?): Boolean {

        if (bundle != null) {
            val isOpenCmd = bundle.getString(KEY_IS_OPEN)
            // A missing bundle or a missing isopen value does nothing. Any string that is present
            // is forwarded unchanged.
            if (null != isOpenCmd) {
                DebugCall.SwitchMarsButton.invoke(mapOf(KEY_IS_OPEN to isOpenCmd))
            }
        }

        return true
    }
}
