package app.permission;

/**
 * Result of a PermissionRequester run: onGranted once every requested permission is held,
 * otherwise onDenied.
 */
public interface PermissionCallback2 {
    void onGranted();

    void onDenied();
}
