package ctrip.android.location;

import android.app.Activity;

/**
 * Asks the user for location permission before a high-accuracy request and tells the result.
 */
public interface ILocationPermissionHandler {

    interface OnLocationPermissionHandleResultListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    void handlePermission(Activity activity, OnLocationPermissionHandleResultListener listener);
}
