/*
 * Holds an activity reference and forwards each passenger map it is invoked with to
 * showPassengerMask.
 */
package com.ctrip.ibu.flight.module.insurance.view

import com.ctrip.ibu.flight.module.insurance.model.PassengerInfo

class InitView6Reference(internal val activity: FlightKrInsuranceCalendarActivity) {
    suspend fun invoke(map: Map<PassengerInfo, Double>): Unit = activity.showPassengerMask(map)
}
