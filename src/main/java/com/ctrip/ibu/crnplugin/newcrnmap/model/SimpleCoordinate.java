package com.ctrip.ibu.crnplugin.newcrnmap.model;

/**
 * A map point from JS as {lat, lon}.
 */
public class SimpleCoordinate {
    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
