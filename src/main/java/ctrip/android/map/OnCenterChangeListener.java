/*
 * Receives the map's new center coordinate when it changes.
 */
package ctrip.android.map;

public interface OnCenterChangeListener {
    void onMapCenterChange(CtripMapLatLng center);
}
