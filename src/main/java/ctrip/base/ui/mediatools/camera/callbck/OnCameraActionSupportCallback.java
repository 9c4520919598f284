/*
 * Receives the camera view's report of which actions it supports.
 */
package ctrip.base.ui.mediatools.camera.callbck;

import ctrip.base.ui.mediatools.camera.CameraActionSupportModel;

public interface OnCameraActionSupportCallback {
    void onCameraActionSupportResult(CameraActionSupportModel model);
}
