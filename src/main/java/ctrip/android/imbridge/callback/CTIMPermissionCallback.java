package ctrip.android.imbridge.callback;

/**
 * Answer to a permission request.
 */
public interface CTIMPermissionCallback {
    void onResult(int requestCode, String[] permissions, boolean granted);
}
