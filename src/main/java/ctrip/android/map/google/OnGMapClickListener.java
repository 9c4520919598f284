/*
 * Listener handed the tapped map point as a CtripMapLatLng.
 */
package ctrip.android.map.google;

import ctrip.android.map.CtripMapLatLng;

public interface OnGMapClickListener {
    void onGMapClick(CtripMapLatLng point);
}
