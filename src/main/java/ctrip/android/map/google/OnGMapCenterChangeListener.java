/*
 * Listener handed the map's new center as a CtripMapLatLng after it changes.
 */
package ctrip.android.map.google;

import ctrip.android.map.CtripMapLatLng;

public interface OnGMapCenterChangeListener {
    void gMapCenterChange(CtripMapLatLng center);
}
