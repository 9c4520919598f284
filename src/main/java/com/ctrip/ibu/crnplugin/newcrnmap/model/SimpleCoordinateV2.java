package com.ctrip.ibu.crnplugin.newcrnmap.model;

/**
 * A map point from JS as {lat, lng}.
 */
public class SimpleCoordinateV2 {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
