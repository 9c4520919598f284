package com.ctrip.ibu.flight.business.constant

import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.localization.Shark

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
