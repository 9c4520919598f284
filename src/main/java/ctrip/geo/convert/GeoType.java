/*
 * Lists the supported coordinate datums plus UNKNOWN, each with a lowercase name from getName.
 */
package ctrip.geo.convert;

public enum GeoType {
    WGS84("wgs84"),
    GCJ02("gcj02"),
    BD09("bd09"),
    UNKNOWN("unknown");

    private final String name;

    GeoType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
