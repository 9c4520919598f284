/*
 * Forwards a replay request to DebugCall.FlightReplay only when ContextHolder.isDebug() is true,
 * and otherwise returns true without acting.
 */
package com.ctrip.ibu.flight.common.router.strategy

import android.content.Context
import android.os.Bundle

import com.ctrip.ibu.flight.module.debug.DebugCall
import com.ctrip.ibu.utility.ContextHolder

class FlightReplayRouterStrategy : AbsFlightRouterStrategy("flightReplay") {
    override fun doOperate(context: Context, page: String, parameters: Bundle?): Boolean {
        if (!ContextHolder.isDebug()) {
            return true
        }
        val map = parameters ?: Bundle.EMPTY
        val params = mutableMapOf<String, Any?>()
        // Every bundle entry is copied into the map. The context is then stored under "context",
        // replacing any bundle value with that key.
        map.keySet().forEach { key ->
            val value = map.get(key)
            params[key] = value
        }
        params["context"] = context
        DebugCall.FlightReplay.invoke(params)
        return true
    }
}
