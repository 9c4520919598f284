// Stand-in for the Baidu location SDK (com.baidu.location, not served): a location fix.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkException = 62;
    public static final int TypeNetWorkLocation = 161;

    private double latitude;
    private double longitude;
    private float radius;
    private int locType;
    private int locationWhere = 2;

    public BDLocation() {
    }

    /**
     * Only coordinates, radius, type and locationWhere are copied; the real SDK's fix carries many
     * more fields.
     */
    public BDLocation(BDLocation other) {
        if (other != null) {
            latitude = other.latitude;
            longitude = other.longitude;
            radius = other.radius;
            locType = other.locType;
            locationWhere = other.locationWhere;
        }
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

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
    }

    public int getLocationWhere() {
        return locationWhere;
    }
}
