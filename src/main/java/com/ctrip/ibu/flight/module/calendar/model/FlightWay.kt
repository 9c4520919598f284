package com.ctrip.ibu.flight.module.calendar.model

/**
 * One-way or round trip as the calendar traces report it; code is the flightway value, the same
 * letters as FlightSearchParamsHolder.fltWay.
 */
enum class FlightWay(val code: String) {
    Simplex("S"),
    Duplex("D")
}
