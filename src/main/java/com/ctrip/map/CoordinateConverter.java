/*
 * Converts a GCJ-02 point back to WGS-84 by a one-step reflection: it evaluates the GCJ offset
 * polynomials at the input point, turns the offset from metres into degrees at that latitude, and
 * subtracts it. The two transform methods give the raw offsets relative to the origin 105°E, 35°N,
 * and isOutsideChina decides whether any shift applies.
 */
package com.ctrip.map;

import ctrip.android.imbridge.model.map.CTIMLatLng;
import ctrip.android.imdomain.utils.LogUtil;

public class CoordinateConverter {
    private static double PI = 3.14159265358979324;
    private static double SEMI_MAJOR_AXIS = 6378245.0;
    private static double ECCENTRICITY_SQUARED = 0.00669342162296594323;


    // Approximate inverse of the GCJ-02 offset; points outside China are returned unchanged.
    public static CTIMLatLng convertGcj02ToWgs84(Double gcjLng, Double gcjLat) {
        if (isOutsideChina(gcjLng, gcjLat)) {
            return new CTIMLatLng(gcjLat, gcjLng, CTIMLatLng.LatLngType.WGS84);
        }

        LogUtil.d("nativeLocation", "before GCJ02ToWGS84 : " + gcjLng + "," + gcjLat);

        Double deltaLat = transformLat(gcjLng - 105.0, gcjLat - 35.0);
        Double deltaLon = transformLng(gcjLng - 105.0, gcjLat - 35.0);
        Double radLat = gcjLat / 180.0 * PI;
        Double magic = Math.sin(radLat);
        magic = 1.0 - ECCENTRICITY_SQUARED * magic * magic;
        Double sqrtMagic = Math.sqrt(magic);

        // Metres to degrees: latitude divides by the meridian radius a(1−e²)/(1−e²sin²φ)^1.5 and
        // longitude by the parallel radius a·cosφ/√(1−e²sin²φ), each times π/180.
        deltaLat = (deltaLat * 180.0) / ((SEMI_MAJOR_AXIS * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * PI);
        deltaLon = (deltaLon * 180.0) / (SEMI_MAJOR_AXIS / sqrtMagic * Math.cos(radLat) * PI);
        Double mgLat = gcjLat + deltaLat;
        Double mgLon = gcjLng + deltaLon;
        LogUtil.d("nativeLocation", "after GCJ02ToWGS84 : " + (gcjLng * 2 - mgLon) + "," + (gcjLat * 2 - mgLat));
        // mgLat is the point shifted forward once more, so 2·gcj − mg equals gcj − offset; e.g. an
        // offset of +0.002° latitude gives gcjLat − 0.002. The result takes latitude first, while
        // this method takes longitude first.
        return new CTIMLatLng(gcjLat * 2 - mgLat, gcjLng * 2 - mgLon, CTIMLatLng.LatLngType.WGS84);
    }

    /**
     * A rectangle test with inclusive bounds; unboxing a null argument throws NullPointerException
     * here.
     */
    private static boolean isOutsideChina(Double lng, Double lat) {
        if (lng < 72.004 || lng > 137.8347) {
            return true;
        }
        if (lat < 0.8293 || lat > 55.8271) {
            return true;
        }
        return false;
    }

    private static Double transformLat(double tempx, double tempy) {
        double lat = -100.0 + 2.0 * tempx + 3.0 * tempy + 0.2 * tempy * tempy + 0.1 * tempx * tempy + 0.2 * Math.sqrt(Math.abs(tempx));
        lat += (20.0 * Math.sin(6.0 * tempx * PI) + 20.0 * Math.sin(2.0 * tempx * PI)) * 2.0 / 3.0;
        lat += (20.0 * Math.sin(tempy * PI) + 40.0 * Math.sin(tempy / 3.0 * PI)) * 2.0 / 3.0;
        lat += (160.0 * Math.sin(tempy / 12.0 * PI) + 320.0 * Math.sin(tempy * PI / 30.0)) * 2.0 / 3.0;
        return lat;
    }

    private static Double transformLng(double tempx, double tempy) {
        double lon = 300.0 + tempx + 2.0 * tempy + 0.1 * tempx * tempx + 0.1 * tempx * tempy + 0.1 * Math.sqrt(Math.abs(tempx));
        lon += (20.0 * Math.sin(6.0 * tempx * PI) + 20.0 * Math.sin(2.0 * tempx * PI)) * 2.0 / 3.0;
        lon += (20.0 * Math.sin(tempx * PI) + 40.0 * Math.sin(tempx / 3.0 * PI)) * 2.0 / 3.0;
        lon += (150.0 * Math.sin(tempx / 12.0 * PI) + 300.0 * Math.sin(tempx / 30.0 * PI)) * 2.0 / 3.0;
        return lon;
    }
}
