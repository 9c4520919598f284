package ctrip.geo.convert;

public class ConvertResult {
    /** The converted point, or null when the conversion could not be made. */
    public GeoPoint geoPoint;

    public ConvertResult(GeoPoint geoPoint) {
        this.geoPoint = geoPoint;
    }
}
