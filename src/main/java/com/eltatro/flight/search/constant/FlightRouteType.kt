package com.eltatro.flight.search.constant

/**
 * Trip kind of the home flight search panel: intEnum is the trip type the search page stores
 * (0 one-way, 1 round trip, 2 multi-city), codeType the trip type the traces and list pages use.
 */
enum class FlightRouteType(val intEnum: Int, val codeType: String) {
    ONEWAY(0, "OW"),
    ROUND(1, "RT"),
    MULTI(2, "MT")
}
