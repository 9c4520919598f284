/*
 * Receives the map coordinate of a touch.
 */
package ctrip.android.map;

public interface OnMapTouchListener {
    void onMapTouch(CtripMapLatLng latLng);
}
