package ctrip.android.map.navigation;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCoordinateType;
import ctrip.android.map.navigation.model.CTMapNavigationLatLng;

/**
 * Turns navigation points into the location library's coordinates.
 */
class GeoConvertCoreFroNavigation {

    /**
     * Longitude first, as CTCoordinate2D takes it; "WGS84" and "GCJ02" keep their datum, any
     * other type is unknown. Null gives null.
     */
    static CTCoordinate2D createCTCoordinate2DFroMapLatLng(CTMapNavigationLatLng latLng) {
        if (latLng == null) {
            return null;
        }
        CTCoordinate2D coordinate = new CTCoordinate2D(latLng.getLongitude(), latLng.getLatitude());
        if ("WGS84".equalsIgnoreCase(latLng.getCoordinateType())) {
            coordinate.setCoordinateType(CTCoordinateType.WGS84);
        } else if ("GCJ02".equalsIgnoreCase(latLng.getCoordinateType())) {
            coordinate.setCoordinateType(CTCoordinateType.GCJ02);
        } else {
            coordinate.setCoordinateType(CTCoordinateType.UNKNOWN);
        }
        return coordinate;
    }
}
