/*
 * Groups integer request codes, each value distinct, so a result handler can tell which launched
 * screen returned.
 */
package com.ctrip.ibu.flight.common.code;

/**
 * Description:
 * 有可能用到的activityResultCode
 */
public class FlightRequestCode {
    public static final int FlightSelectCityCode = 10011;
    public static final int FlightSelectDateCode = 10013;

    public static final int FlightSelectPassengerCode = 10031;

    public static final int FlightAddPassengerCard = 10032;

    public static final int FlightSelectAirlineClubCode = 10030;
}
