package com.ctrip.ibu.flight.module.debug

/**
 * Debug actions that flight deeplinks fire (flightmars, flightReplay). The debug tool that carries
 * one out sets its handler; until one does, invoke does nothing.
 */
enum class DebugCall {
    SwitchMarsButton,
    FlightReplay;

    @Volatile
    var handler: ((Map<String, Any?>) -> Unit)? = null

    fun invoke(params: Map<String, Any?>) {
        handler?.invoke(params)
    }
}
