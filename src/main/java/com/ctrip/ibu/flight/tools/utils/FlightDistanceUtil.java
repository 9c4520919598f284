package com.ctrip.ibu.flight.tools.utils;

public class FlightDistanceUtil {

    /**
     * get distance string use Km as unit
     * 千米为单位
     *
     * @param distanceValue distance in km
     */
    public static String getIntDistance(float distanceValue) {
        // Unit and formatting are left entirely to FlightMeasureUtil; no conversion happens here.
        return FlightMeasureUtil.getDistanceShowTextUsingKM(distanceValue);
    }

}
