package com.ctrip.ibu.flight.business.constant

import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.localization.Shark

/**
 * Shark keys of the flight pages that carry their own fallback text: the default is formatted with
 * the same arguments when the key has no translation.
 */
enum class FlightSharks(val key: String, val defaultValue: String) {
    FlightClose("key.flight.close", "Close"),
    FlightAccessibilityHomeSearchDepDate("key.flight.accessibility.home.search.dep.date", "Departure date, %1${'$'}s"),
    FlightAccessibilityHomeSearchRetDate("key.flight.accessibility.home.search.ret.date", "Return date, %1${'$'}s"),
    FlightAccessibilityCalendarReset("key.flight.accessibility.calendar.reset", "Double tap to choose again"),
    FlightAccessibilityCalendarLowestPrice("key.flight.accessibility.calendar.lowest.price", "Lowest price %1${'$'}s")
}

fun FlightSharks.format(vararg args: Any): String {
    return loadValue(this, args)
}

val FlightSharks.value: String
    get() = format()

private fun isValidValue(value: String): Boolean {
    return if (Shark.configuration.isDebug) {
        value.isNotEmpty() && !value.endsWith("not found or not translated")
    } else {
        value.isNotEmpty()
    }
}

private fun loadValue(key: FlightSharks, args: Array<out Any>): String {
    var value = key.key.shark(*args)
    // In debug builds, a value ending in the not-translated marker counts as missing as well as an
    // empty one.
    if (!isValidValue(value)) {
        // fall back to the default text when no translation is available
        try {
            // If the default text fails to format, the invalid lookup result is returned
            // unchanged.
            value = key.defaultValue.format(*args)
        } catch (e: Exception) {
            //ignore
        }
    }
    return value
}
