/*
 * Receives the camera the view switched to, as a facing.
 */
package ctrip.base.ui.mediatools.camera.callbck;

import ctrip.base.ui.mediatools.camera.CameraFacing;

public interface OnCameraPositionChangedCallback {
    void onCameraPositionChanged(CameraFacing cameraFacing);
}
