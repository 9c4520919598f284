/*
 * Adds an aBTestingTracker entry to the extendFields map at construction.
 */
package com.ctrip.ibu.flight.business.network

open class FlightCreateOrderRequestHead : FlightAbsFlightListRequestHead() {
  init {
    extendFields.put("aBTestingTracker", "")
  }
}
