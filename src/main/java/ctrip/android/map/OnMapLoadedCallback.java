/*
 * Told either that the map has finished loading or that loading failed.
 */
package ctrip.android.map;

public interface OnMapLoadedCallback {
    void onMapLoaded();

    void onMapLoadFailed();
}
