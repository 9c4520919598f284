/*
 * Two callbacks: one for when the Google map has loaded and one for when loading fails.
 */
package ctrip.android.map.google;

public interface OnGMapLoadedCallback {
    void onMapLoaded();
    void onMapLoadFailed();
}
