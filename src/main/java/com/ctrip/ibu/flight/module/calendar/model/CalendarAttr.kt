package com.ctrip.ibu.flight.module.calendar.model

import ctrip.foundation.util.UBTLogUtil

/**
 * directFlight 1 is off and 2 is on. Any other value gives null, which keeps "unset" apart from an
 * explicit choice.
 */
fun CalendarAttr.isDirectFlightOn(): Boolean? =
    when (this.directFlight) {
        1 -> false
        2 -> true
        else -> null
    }

fun CalendarAttr?.orEmpty(): CalendarAttr = this ?: CalendarAttr()

// Builds the trace params, drops null values and logs the build error instead if building fails.
private inline fun trace(key: String, block: MutableMap<String, Any?>.() -> Unit) {
    runCatching {
        buildMap<String, Any?>(block).filterValues { it != null }.toMutableMap()
    }.let {
        val error = it.exceptionOrNull()
        val params: Map<String, Any?>? = if (error != null) {
            mutableMapOf<String, Any?>("buildParamError" to error.stackTraceToString())
        } else {
            it.getOrNull()
        }
        UBTLogUtil.logDevTrace(key, params)
    }
}

/**
 * param is read inside trace's runCatching, so an exception it throws is logged as buildParamError
 * instead of reaching the caller.
 */
internal fun traceFlightCalendarAttr(from: String, param: () -> String?) {
    trace("dev_flight_calendar_attr") {
        put("from", from)
        put("param", param())
    }
}
