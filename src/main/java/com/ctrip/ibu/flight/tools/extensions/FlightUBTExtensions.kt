/*
 * Shortcuts that send a String key to FlightUBTUtil as a click, input or trace event. The inline
 * overloads build the payload map through a caller lambda before sending.
 */
package com.ctrip.ibu.flight.tools.extensions

import com.ctrip.ibu.flight.trace.ubt.FlightUBTUtil

fun String.sendClickEvent() {
    FlightUBTUtil.sendClickEvent(this)
}

fun String.sendInputEvent(any: Any) {
    FlightUBTUtil.sendInputEvent(this, any)
}

fun String.trace(map: Map<String, Any>? = null) {
    FlightUBTUtil.trace(this, map)
}

inline fun trace(
    key: String, block: (HashMap<String, Any>) -> Unit
) {
    // The block fills a fresh map on each call, so entries never carry over between events.
    val map = HashMap<String, Any>().apply { block.invoke(this) }
    key.trace(map)
}

inline fun sendClickEvent(
    key: String, block: (HashMap<String, Any>) -> Unit
) {
    val map = HashMap<String, Any>().apply { block.invoke(this) }
    FlightUBTUtil.sendClickEvent(key, map)
}
