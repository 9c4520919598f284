/*
 * Maps the trip flags to short trip codes. Multi-trip is checked first, so a holder with both
 * flags set counts as multi-trip.
 */
@file:JvmName("FlightSearchParamsHolderKt")

package com.ctrip.ibu.flight.business.model

val FlightSearchParamsHolder.fltWay
    get() = if (isMultiTrip) {
        "M"
    } else if (isRoundTrip) {
        "D"
    } else {
        "S"
    }

val FlightSearchParamsHolder.tripType
    get() = if (isMultiTrip) {
        "MT"
    } else if (isRoundTrip) {
        "RT"
    } else {
        "OW"
    }
