/*
 * Carries a Serializable flag and optional passenger counts for opening a flight list by deep
 * link.
 */
package com.ctrip.ibu.flight.module.main.model

import com.ctrip.ibu.flight.support.FlightPassengerCountEntity
import java.io.Serializable

class FlightTrainpalPassengerEntity : Serializable {

    var isFlightListDeepLink: Boolean = false
    /**
     * Stays null until a caller sets it.
     */
    var passengerCountEntity: FlightPassengerCountEntity? = null
}
