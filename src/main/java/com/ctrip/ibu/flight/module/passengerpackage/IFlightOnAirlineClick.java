/*
 * Callback for a tap on an airline entry, passing its AirlineInfoType.
 */
package com.ctrip.ibu.flight.module.passengerpackage;

import com.ctrip.ibu.flight.business.jmodel.AirlineInfoType;

public interface IFlightOnAirlineClick {
    void onAirlineClick(AirlineInfoType airlineInfoType);
}
