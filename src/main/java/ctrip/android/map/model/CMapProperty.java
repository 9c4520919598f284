/*
 * Mutable holder of a map snapshot, filled and read through its setters and getters with no
 * checks. Every field starts unset (null, or zero for the radius) except the zoom level.
 */
package ctrip.android.map.model;

import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapLatLngBounds;

/**
 * What a map shows at a moment: centre, zoom, visible bounds and the distance from centre to corner.
 */
public class CMapProperty {
    private CtripMapLatLng centerLatLng;
    /**
     * Reads -1 until setZoomLevel is called, so a caller looking for an unset zoom should test for
     * -1, not zero.
     */
    private double zoomLevel = -1;
    private CtripMapLatLngBounds visibleBound;
    private double screenRadius;

    public CtripMapLatLng getCenterLatLng() {
        return centerLatLng;
    }

    public void setCenterLatLng(CtripMapLatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    public double getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(double zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public CtripMapLatLngBounds getVisibleBound() {
        return visibleBound;
    }

    public void setVisibleBound(CtripMapLatLngBounds visibleBound) {
        this.visibleBound = visibleBound;
    }

    public double getScreenRadius() {
        return screenRadius;
    }

    public void setScreenRadius(double screenRadius) {
        this.screenRadius = screenRadius;
    }
}
