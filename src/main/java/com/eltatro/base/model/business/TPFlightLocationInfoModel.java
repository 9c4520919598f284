/*
 * Holds one location entry: a flight city code, a location code and a flag for whether the
 * location has an airline.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPFlightLocationInfoModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String flightCityCode;
    private boolean hasAirline;
    private String locationCode;

    public String getFlightCityCode() {
        return this.flightCityCode;
    }

    public String getLocationCode() {
        return this.locationCode;
    }

    /**
     * The field hasAirline is a primitive boolean, so this returns false until it is set. The
     * getter name simply adds "is" to the field name.
     */
    public boolean isHasAirline() {
        return this.hasAirline;
    }

    public void setFlightCityCode(String flightCityCode) {
        this.flightCityCode = flightCityCode;
    }

    public void setHasAirline(boolean hasAirline) {
        this.hasAirline = hasAirline;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }
}
