/*
 * Requests runtime permissions for an activity and reports one PermissionResult per asked
 * permission, in the order given. Bad input leads to an error callback. When every permission is
 * already granted, or the SDK predates runtime permissions, the current state is reported at once.
 * Otherwise a RequestFragment carrying the permissions, the callback and a fresh request code is
 * added under a tag that includes that code. Its onCreate asks the system; its
 * onRequestPermissionsResult re-reads each permission, calls the callback and removes the
 * fragment.
 */
package ctrip.android.basebusiness.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Asks for permissions and answers with one result per permission. The system's answer comes to a
 * small invisible fragment added to the activity for the request.
 */
public class CTPermissionHelper {
    private static final String FRAGMENT_TAG = "CTPermissionHelper";
    /**
     * Incremented for each request, so each fragment gets its own code and tag, and a fragment
     * ignores results carrying another code.
     */
    private static int nextRequestCode = 0x3100;

    public static class PermissionResult {
        /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
        public int grantResult;
        /** The user refused before and the system would explain. */
        public boolean shouldShowRequestPermissionRationale;

        public PermissionResult(int grantResult, boolean shouldShowRequestPermissionRationale) {
            this.grantResult = grantResult;
            this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
        }
    }

    public interface CTPermissionCallback {
        void onPermissionCallback(String[] permissions, PermissionResult[] results);

        /**
         * Empty by default, so a caller needs only the main callback.
         */
        default void onPermissionsError(String errorMessage, String[] permissions, PermissionResult[] results) {
        }
    }

    public static void requestPermissions(Activity activity, String[] permissions, CTPermissionCallback callback) {
        requestPermissions(activity, permissions, false, callback);
    }

    /** needShowDialog is taken for the callers; no dialog is shown here. */
    public static void requestPermissions(Activity activity, String[] permissions, boolean needShowDialog, CTPermissionCallback callback) {
        if (activity == null || activity.isFinishing() || permissions == null || permissions.length == 0) {
            if (callback != null) {
                // Permissions may be null here; the results array is always empty.
                callback.onPermissionsError("no activity or permissions", permissions, new PermissionResult[0]);
            }
            return;
        }
        // Below Android M, permissions are granted at install, so there is nothing to ask.
        if (allGranted(activity, permissions) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) {
                callback.onPermissionCallback(permissions, currentResults(activity, permissions));
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        fragment.requestCode = nextRequestCode++;
        FragmentManager manager = activity.getFragmentManager();
        // The fragment is added without a container because it has no view. The transaction runs
        // later, and onCreate starts the request when it does.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG + fragment.requestCode).commitAllowingStateLoss();
    }

    public static void requestPermissionsByFragment(Fragment fragment, String[] permissions, CTPermissionCallback callback) {
        requestPermissionsByFragment(fragment, permissions, false, callback);
    }

    public static void requestPermissionsByFragment(Fragment fragment, String[] permissions, boolean needShowDialog, CTPermissionCallback callback) {
        // A null fragment leads to a null activity and so to the error callback.
        requestPermissions(fragment == null ? null : fragment.getActivity(), permissions, needShowDialog, callback);
    }

    private static boolean allGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    static PermissionResult[] currentResults(Activity activity, String[] permissions) {
        PermissionResult[] results = new PermissionResult[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            int granted = ContextCompat.checkSelfPermission(activity, permissions[i]);
            // shouldShowRequestPermissionRationale exists on Activity only from M, so earlier
            // levels report false.
            boolean rationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.shouldShowRequestPermissionRationale(permissions[i]);
            results[i] = new PermissionResult(granted, rationale);
        }
        return results;
    }

    /** Invisible fragment that makes one request and hands its answer to the callback. */
    public static class RequestFragment extends android.app.Fragment {
        String[] permissions;
        CTPermissionCallback callback;
        int requestCode;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment re-created by the framework comes back through its no-argument
            // constructor without these fields, so it removes itself without asking.
            if (permissions == null) {
                remove();
                return;
            }
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] asked, int[] grantResults) {
            // The result belongs to another request.
            if (code != requestCode) {
                return;
            }
            Activity activity = getActivity();
            if (callback != null && activity != null) {
                // Results are read again from checkSelfPermission instead of grantResults, so they
                // follow the stored permission order and carry the rationale flag. No callback is
                // made if the fragment has left its activity.
                callback.onPermissionCallback(permissions, currentResults(activity, permissions));
            }
            // The fragment is removed after the answer, so each request uses its own fragment
            // once.
            remove();
        }

        private void remove() {
            // getFragmentManager is null once the fragment is detached.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
