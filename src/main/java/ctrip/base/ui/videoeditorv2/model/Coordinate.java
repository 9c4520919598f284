/*
 * An immutable, serializable longitude/latitude pair; both values are fixed when it is built.
 */
package ctrip.base.ui.videoeditorv2.model;

import java.io.Serializable;

/**
 * A longitude/latitude pair.
 */
public class Coordinate implements Serializable {
    private final double longitude;
    private final double latitude;

    /**
     * Longitude comes first, the reverse of the usual latitude/longitude order.
     */
    public Coordinate(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
