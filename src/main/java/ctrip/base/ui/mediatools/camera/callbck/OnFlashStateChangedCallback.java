/*
 * Receives the flash mode the camera view switched to.
 */
package ctrip.base.ui.mediatools.camera.callbck;

import ctrip.base.ui.mediatools.camera.CameraFlashMode;

public interface OnFlashStateChangedCallback {
    void onFlashStateChanged(CameraFlashMode cameraFlashMode);
}
