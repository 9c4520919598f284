/*
 * Reports whether the Mapbox SDK loaded, with a message about the outcome.
 */
package ctrip.android.map;

public interface MapboxSDKLoadResultListener {
    void onMapboxSDKLoadResult(boolean success, String message);
}
