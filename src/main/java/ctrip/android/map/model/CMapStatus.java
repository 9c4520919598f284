/*
 * Plain mutable bean with one getter and one setter per field and no validation. Center and bounds
 * stay null and zoom stays 0 until they are set.
 */
package ctrip.android.map.model;

import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapLatLngBounds;

/**
 * A map's camera once it settles: centre, zoom and bounds.
 */
public class CMapStatus {
    private CtripMapLatLng center;
    private float zoom;
    private CtripMapLatLngBounds bounds;

    public CtripMapLatLng getCenter() {
        return center;
    }

    public void setCenter(CtripMapLatLng center) {
        this.center = center;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public CtripMapLatLngBounds getBounds() {
        return bounds;
    }

    public void setBounds(CtripMapLatLngBounds bounds) {
        this.bounds = bounds;
    }
}
