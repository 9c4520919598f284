package ctrip.android.map.navigation.model;

import java.io.Serializable;

/**
 * A point to navigate from or to. The coordinate type is the datum's name ("WGS84", "GCJ02",
 * "BD09"); the region type, when the caller knows it, is "1" mainland, "2" Hong Kong or Macau,
 * "3" Taiwan, "4" abroad.
 */
public class CTMapNavigationLatLng implements Serializable {
    private String coordinateType;
    private double latitude;
    private double longitude;
    private String regionType;

    public CTMapNavigationLatLng() {
    }

    public CTMapNavigationLatLng(String coordinateType, double latitude, double longitude) {
        this.coordinateType = coordinateType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(String coordinateType) {
        this.coordinateType = coordinateType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getRegionType() {
        return regionType;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }
}
