package ctrip.base.ui.mediatools.styleimpl.permission;

/**
 * Asks for the permissions the media tools need, the host app's way.
 */
public interface IRequestPermission {
    /**
     * hostObject is the activity or fragment asking; the callback runs once the user has answered.
     */
    void doRequestPermissions(Object hostObject, RequestPermissionsParam param, OnRequestPermissionsCallback callback);
}
