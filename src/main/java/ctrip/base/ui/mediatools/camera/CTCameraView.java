/*
 * Keeps the host's four listeners and the latest params in fields and replies synchronously on the
 * caller's thread, so a listener must be set before setParams or takePhoto for it to hear
 * anything. The lifecycle methods do nothing. After release clears the listeners, setParams and
 * takePhoto go unanswered.
 */
package ctrip.base.ui.mediatools.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.base.ui.mediatools.camera.callbck.OnCameraActionSupportCallback;
import ctrip.base.ui.mediatools.camera.callbck.OnCameraPositionChangedCallback;
import ctrip.base.ui.mediatools.camera.callbck.OnFlashStateChangedCallback;
import ctrip.base.ui.mediatools.camera.callbck.TakePhotoCallback;

/**
 * Stand-in for the media tools' camera view (a device camera engine that is not rebuilt here):
 * no camera is opened and nothing is shown. It reports that no camera action is supported, and a
 * take-photo command answers with a "no camera" failure; flash and camera switches change
 * nothing, so no change is reported.
 */
public class CTCameraView extends FrameLayout {

    private OnCameraActionSupportCallback actionSupportCallback;
    private OnCameraPositionChangedCallback positionChangedCallback;
    private OnFlashStateChangedCallback flashStateChangedCallback;
    private TakePhotoCallback takePhotoCallback;
    /**
     * Stored only; nothing in this class reads it back.
     */
    private CTCameraParams params;

    public CTCameraView(@NonNull Context context) {
        super(context);
    }

    public CTCameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CTCameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCameraActionSupportCallback(OnCameraActionSupportCallback callback) {
        this.actionSupportCallback = callback;
    }

    public void setOnCameraPositionChangedCallback(OnCameraPositionChangedCallback callback) {
        this.positionChangedCallback = callback;
    }

    public void setOnFlashStateChangedCallback(OnFlashStateChangedCallback callback) {
        this.flashStateChangedCallback = callback;
    }

    public void setTakePhotoCallback(TakePhotoCallback callback) {
        this.takePhotoCallback = callback;
    }

    public void setParams(CTCameraParams params) {
        this.params = params;
        // A fresh CameraActionSupportModel has every flag at its default of false. The report is
        // sent on every setParams call, not just the first.
        if (actionSupportCallback != null) {
            actionSupportCallback.onCameraActionSupportResult(new CameraActionSupportModel());
        }
    }

    public void takePhoto() {
        if (takePhotoCallback != null) {
            // Builds a new result for each call. imagePath stays null and width and height stay 0.
            TakePhotoCallbackInfo info = new TakePhotoCallbackInfo();
            info.success = false;
            info.errorCode = TakePhotoCallbackInfo.ERROR_NO_CAMERA;
            info.errorMessage = "no camera";
            takePhotoCallback.onTakePictureResult(info);
        }
    }

    public void switchFlash(CameraFlashMode flashMode) {
    }

    public void switchCamera(CameraFacing cameraFacing) {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    /**
     * Clears only the listeners; params is kept.
     */
    public void release() {
        actionSupportCallback = null;
        positionChangedCallback = null;
        flashStateChangedCallback = null;
        takePhotoCallback = null;
    }
}
