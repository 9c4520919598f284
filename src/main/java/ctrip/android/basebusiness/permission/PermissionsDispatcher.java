/*
 * Static helpers around the platform permission request. checkPermissionsByFragment sorts the
 * asked permissions into granted and missing. If all are granted, the listener hears at once; in a
 * rationale case, the missing ones go to the listener; otherwise the fragment requests them. The
 * screen must forward the system's answer to onRequestPermissionsResult, which turns the grant
 * array into one granted, denied or error call.
 */
package ctrip.android.basebusiness.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests permissions for a screen; the screen passes the system's answer back through
 * onRequestPermissionsResult, which calls the listener.
 */
public class PermissionsDispatcher {

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        // Null or empty input is dropped silently, with no listener to tell.
        if (activity != null && permissions != null && permissions.length > 0) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static void requestPermissionsByFragment(Fragment fragment, int requestCode, String... permissions) {
        if (fragment != null && permissions != null && permissions.length > 0) {
            // The answer arrives in the fragment's own onRequestPermissionsResult.
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Granted permissions are answered at once; for the others the user is asked, or, where the
     * user refused before, the listener is told to explain first.
     */
    public static void checkPermissionsByFragment(Fragment fragment, int requestCode, PermissionListener listener, String... permissions) {
        if (fragment == null || fragment.getActivity() == null || permissions == null || permissions.length == 0) {
            if (listener != null) {
                listener.onPermissionsError(requestCode, new int[0], "no fragment or permissions", permissions);
            }
            return;
        }
        Activity activity = fragment.getActivity();
        List<String> missing = new ArrayList<>();
        boolean rationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                // One missing permission with a rationale is enough to send all missing ones to
                // the listener.
                rationale |= fragment.shouldShowRequestPermissionRationale(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so
                // every permission is reported granted.
                int[] granted = new int[permissions.length];
                listener.onPermissionsGranted(requestCode, granted, permissions);
            }
            return;
        }
        String[] toAsk = missing.toArray(new String[0]);
        // With no listener the rationale step is skipped and the system is asked directly.
        if (rationale && listener != null) {
            listener.onShowRequestPermissionRationale(requestCode, true, toAsk);
            return;
        }
        requestPermissionsByFragment(fragment, requestCode, toAsk);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionListener listener) {
        if (listener == null) {
            return;
        }
        // Empty arrays come back when the request was interrupted before the user answered.
        if (permissions == null || grantResults == null || grantResults.length == 0) {
            listener.onPermissionsError(requestCode, grantResults, "request canceled", permissions);
            return;
        }
        // One denial makes the whole set denied: {GRANTED, DENIED} calls onPermissionsDenied with
        // both permissions.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionsDenied(requestCode, grantResults, permissions);
                return;
            }
        }
        listener.onPermissionsGranted(requestCode, grantResults, permissions);
    }
}
