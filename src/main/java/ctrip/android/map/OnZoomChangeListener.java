/*
 * Receives the map's new zoom level after it changes.
 */
package ctrip.android.map;

public interface OnZoomChangeListener {
    void onMapZoomChange(double zoomLevel);
}
