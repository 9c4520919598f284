/*
 * One origin-to-destination city pair: each city's name, latitude and longitude, plus an int
 * travelCount and a travelType string. The coordinates are kept as strings, so callers must parse
 * them before using them as numbers and must handle values that fail to parse.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPUserTravelCityModel extends TrainPalBaseModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    private String destinationCityLatitude;
    private String destinationCityLongitude;
    private String destinationCityName;
    /**
     * The origin fields mix their casing, origincity for latitude and name but originCity for
     * longitude, and the getters and setters follow the same mix, so callers must use those exact
     * names.
     */
    private String origincityLatitude;
    private String originCityLongitude;
    private String origincityName;
    /**
     * Reads as 0 when unset.
     */
    private int travelCount;
    /**
     * A free string; the class defines no allowed values.
     */
    private String travelType;

    public String getDestinationCityLatitude() {
        return destinationCityLatitude;
    }

    public String getDestinationCityLongitude() {
        return destinationCityLongitude;
    }

    public String getDestinationCityName() {
        return destinationCityName;
    }

    public String getOriginCityLongitude() {
        return originCityLongitude;
    }

    public String getOrigincityLatitude() {
        return origincityLatitude;
    }

    public String getOrigincityName() {
        return origincityName;
    }

    public int getTravelCount() {
        return travelCount;
    }

    public String getTravelType() {
        return travelType;
    }

    public void setDestinationCityLatitude(String destinationCityLatitude) {
        this.destinationCityLatitude = destinationCityLatitude;
    }

    public void setDestinationCityLongitude(String destinationCityLongitude) {
        this.destinationCityLongitude = destinationCityLongitude;
    }

    public void setDestinationCityName(String destinationCityName) {
        this.destinationCityName = destinationCityName;
    }

    public void setOriginCityLongitude(String originCityLongitude) {
        this.originCityLongitude = originCityLongitude;
    }

    public void setOrigincityLatitude(String origincityLatitude) {
        this.origincityLatitude = origincityLatitude;
    }

    public void setOrigincityName(String origincityName) {
        this.origincityName = origincityName;
    }

    public void setTravelCount(int travelCount) {
        this.travelCount = travelCount;
    }

    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }
}
