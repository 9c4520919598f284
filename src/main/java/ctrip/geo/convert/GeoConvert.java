/*
 * Converts a latitude/longitude between three datums by always passing through GCJ02: WGS84 is
 * shifted there by delta, BD09 is undone by bd09ToGcj02, and the reverse steps lead out again.
 * Invalid input gives a ConvertResult with a null point instead of throwing.
 */
package ctrip.geo.convert;

/**
 * Converts coordinates between WGS84 (GPS), GCJ02 (the offset datum used in mainland China) and
 * BD09 (GCJ02 with a further offset).
 */
public class GeoConvert {
    /**
     * Ellipsoid semi-major axis in metres and eccentricity squared, which delta uses for the radii
     * of curvature that turn offsets into degrees.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static ConvertResult convertByGeoPoint(double latitude, double longitude, GeoType from, GeoType to) {
        // NaN, UNKNOWN or null types, and coordinates beyond ±90 or ±180 all yield a null point;
        // exactly 90 or 180 pass.
        if (from == null || to == null || from == GeoType.UNKNOWN || to == GeoType.UNKNOWN
                || Double.isNaN(latitude) || Double.isNaN(longitude)
                || Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
            return new ConvertResult(null);
        }
        double[] p = {latitude, longitude};
        // When the datums match, the input comes back unchanged, tagged with to. Otherwise WGS84
        // to BD09, for example, runs wgs84ToGcj02 then gcj02ToBd09, while GCJ02 as source or
        // target skips that side's step.
        if (from != to) {
            // through GCJ02
            if (from == GeoType.WGS84) {
                p = wgs84ToGcj02(p[0], p[1]);
            } else if (from == GeoType.BD09) {
                p = bd09ToGcj02(p[0], p[1]);
            }
            if (to == GeoType.WGS84) {
                p = gcj02ToWgs84(p[0], p[1]);
            } else if (to == GeoType.BD09) {
                p = gcj02ToBd09(p[0], p[1]);
            }
        }
        return new ConvertResult(new GeoPoint(p[0], p[1], to));
    }

    private static boolean outOfChina(double lat, double lng) {
        // Points outside this box pass through the WGS84/GCJ02 steps unchanged; the BD09 offsets
        // apply everywhere.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double[] delta(double lat, double lng) {
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // The transformLat/Lng offsets are divided by the meridian and parallel radii, in π-scaled
        // form, to get degrees. At lat 35, lng 105 the transforms give -100 and 300, so the point
        // moves about -0.00090° in latitude and +0.00329° in longitude.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLng};
    }

    static double[] wgs84ToGcj02(double lat, double lng) {
        if (outOfChina(lat, lng)) {
            return new double[]{lat, lng};
        }
        double[] d = delta(lat, lng);
        return new double[]{lat + d[0], lng + d[1]};
    }

    static double[] gcj02ToWgs84(double lat, double lng) {
        if (outOfChina(lat, lng)) {
            return new double[]{lat, lng};
        }
        // iterate the forward transform to invert it
        double wLat = lat, wLng = lng;
        // Fixed-point inversion: each round maps the guess forward and subtracts the miss,
        // stopping after 10 rounds or once both misses are under 1e-9 degrees.
        for (int i = 0; i < 10; i++) {
            double[] g = wgs84ToGcj02(wLat, wLng);
            double dLat = g[0] - lat, dLng = g[1] - lng;
            wLat -= dLat;
            wLng -= dLng;
            if (Math.abs(dLat) < 1e-9 && Math.abs(dLng) < 1e-9) {
                break;
            }
        }
        return new double[]{wLat, wLng};
    }

    static double[] gcj02ToBd09(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        // After a tiny radial and angular nudge, BD09 adds 0.006 to latitude and 0.0065 to
        // longitude; bd09ToGcj02 takes these off first.
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    static double[] bd09ToGcj02(double lat, double lng) {
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
