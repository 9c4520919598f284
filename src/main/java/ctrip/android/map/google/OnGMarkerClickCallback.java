/*
 * Callback handed the CGoogleMarker that was clicked on the map.
 */
package ctrip.android.map.google;

public interface OnGMarkerClickCallback {
    void onMarkerClick(CGoogleMarker marker);
}
