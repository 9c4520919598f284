/*
 * Signals only that a permission request ended, carrying no grant result.
 */
package ctrip.base.ui.mediatools.styleimpl.permission;

public interface OnRequestPermissionsCallback {
    void onRequestPermissionsResult();
}
