/*
 * Receives a clicked point of interest's title, uid and coordinate.
 */
package ctrip.android.map;

public interface OnMapPoiClickedListener {
    void onMapPoiClicked(String title, String uid, CtripMapLatLng coordinate);
}
