/*
 * Holds one coordinate pair and the datum it is expressed in, as conversions produce it.
 */
package ctrip.geo.convert;

public class GeoPoint {
    public double latitude;
    public double longitude;
    public GeoType geoType;

    public GeoPoint(double latitude, double longitude, GeoType geoType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.geoType = geoType;
    }
}
