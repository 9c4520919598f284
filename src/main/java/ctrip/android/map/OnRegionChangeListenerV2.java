/*
 * Receives the map's center, zoom level and bounds after a region change.
 */
package ctrip.android.map;

public interface OnRegionChangeListenerV2 {
    void onRegionChange(CtripMapLatLng center, double zoomLevel, CtripMapLatLngBounds bounds);
}
