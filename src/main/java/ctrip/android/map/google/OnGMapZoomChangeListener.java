/*
 * Listener handed the new zoom level, as a double, after a change.
 */
package ctrip.android.map.google;

public interface OnGMapZoomChangeListener {
    void gMapZoomChange(double zoomLevel);
}
