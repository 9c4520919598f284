package ctrip.android.map.google.model;

import java.io.Serializable;

import ctrip.android.map.CtripMapLatLngBounds;
import ctrip.android.map.model.CMapStatus;

/**
 * The camera state the page reports when the map goes idle: center, zoom and the visible bounds.
 */
public class CGoogleMapStatus implements Serializable {
    public CGoogleSimpleCoordinate center;
    public float zoom;
    public CGoogleSimpleCoordinate northeast;
    public CGoogleSimpleCoordinate southwest;

    public CMapStatus convertCMapStatus() {
        CMapStatus status = new CMapStatus();
        if (center != null) {
            status.setCenter(center.toCtripMapLatLng());
        }
        status.setZoom(zoom);
        if (northeast != null && southwest != null) {
            status.setBounds(new CtripMapLatLngBounds(northeast.toCtripMapLatLng(), southwest.toCtripMapLatLng()));
        }
        return status;
    }

    /**
     * True when both are null, or both carry the same center, zoom and bounds.
     */
    public static boolean isValueEquals(CGoogleMapStatus a, CGoogleMapStatus b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return Float.compare(a.zoom, b.zoom) == 0
                && sameCoordinate(a.center, b.center)
                && sameCoordinate(a.northeast, b.northeast)
                && sameCoordinate(a.southwest, b.southwest);
    }

    private static boolean sameCoordinate(CGoogleSimpleCoordinate a, CGoogleSimpleCoordinate b) {
        if (a == null || b == null) {
            return a == b;
        }
        return Double.compare(a.lat, b.lat) == 0 && Double.compare(a.lng, b.lng) == 0;
    }
}
