/*
 * Holds a latitude and longitude pair with two text labels for its coordinate system, and maps
 * those labels to a GeoType. getGeoType uses coordinatetype when it is non-empty by delegating to
 * getGeoTypeV2, and otherwise falls back to the type field. Both ignore case and return UNKNOWN
 * for any other text, null included.
 */
package com.ctrip.ibu.crnplugin.newcrnmap.model;

import ctrip.foundation.util.StringUtil;
import ctrip.geo.convert.GeoType;

public class Coordinate {
    private double latitude;
    private double longitude;
    private String type;
    private String coordinatetype;

    public Coordinate() {
    }

    public String getCoordinatetype() {
        return coordinatetype;
    }

    public GeoType getGeoType() {
        // A non-empty coordinatetype wins even when it is not recognized: coordinatetype "xyz"
        // with type "WGS84" returns UNKNOWN, not WGS84.
        if (!StringUtil.isEmpty(coordinatetype)) {
            return getGeoTypeV2();
        }
        if ("WGS84".equalsIgnoreCase(type)) {
            return GeoType.WGS84;
        } else if ("GCJ02".equalsIgnoreCase(type)) {
            return GeoType.GCJ02;
        } else if ("BD09".equalsIgnoreCase(type)) {
            return GeoType.BD09;
        }
        return GeoType.UNKNOWN;
    }

    public GeoType getGeoTypeV2() {
        if ("WGS84".equalsIgnoreCase(coordinatetype)) {
            return GeoType.WGS84;
        } else if ("GCJ02".equalsIgnoreCase(coordinatetype)) {
            return GeoType.GCJ02;
        } else if ("BD09".equalsIgnoreCase(coordinatetype)) {
            return GeoType.BD09;
        }
        return GeoType.UNKNOWN;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getType() {
        return type;
    }

    public void setCoordinatetype(String coordinatetype) {
        this.coordinatetype = coordinatetype;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setType(String type) {
        this.type = type;
    }
}
