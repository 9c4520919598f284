/*
 * Receives the outcome of a take-photo command, whether success or error.
 */
package ctrip.base.ui.mediatools.camera.callbck;

import ctrip.base.ui.mediatools.camera.TakePhotoCallbackInfo;

public interface TakePhotoCallback {
    void onTakePictureResult(TakePhotoCallbackInfo takePhotoCallbackInfo);
}
