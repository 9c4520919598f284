package ctrip.android.basebusiness.permission;

/**
 * Answer to a permission request made through {@link PermissionsDispatcher}.
 */
public interface PermissionListener {
    void onPermissionsGranted(int requestCode, int[] grantResults, String... permissions);

    void onPermissionsDenied(int requestCode, int[] grantResults, String... permissions);

    void onPermissionsError(int requestCode, int[] grantResults, String errorMessage, String... permissions);

    /** The user refused before: the listener may explain and ask again (retry). */
    void onShowRequestPermissionRationale(int requestCode, boolean retry, String... permissions);
}
