package com.ctrip.basecomponents.pic.album.filter;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.SensorEvent;
import android.opengl.GLSurfaceView;
import android.os.Handler;

/**
 * Stand-in for the camera filter engine's preview renderer (a device/renderer engine that is not
 * rebuilt here): no camera is opened and nothing is rendered. It keeps the settings it is given;
 * callbacks report no camera the way the callers handle a failure (focus fails, a switch finds no
 * flash, taking a picture posts no image).
 */
public class CameraDisplayRenderer {

    public interface PreviewSizeChangeListener {
        void onChangePreviewSize(String preview, int previewWidth, int previewHeight);
    }

    private Handler handler;
    private float strength;
    private boolean filterEnabled;
    private String filterModelPath;
    private String previewSize;
    private boolean previewEnabled;
    private CameraProxy.FlashMode flashMode = CameraProxy.FlashMode.OFF;

    public CameraDisplayRenderer(Context context, PreviewSizeChangeListener listener, GLSurfaceView surfaceView,
                                 String previewSize, boolean originImage) {
        this.previewSize = previewSize;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public void setFilterEnabled(boolean enabled) {
        this.filterEnabled = enabled;
    }

    public void setFilterModel(String modelPath) {
        this.filterModelPath = modelPath;
    }

    public CameraProxy.FlashMode getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(CameraProxy.FlashMode flashMode) {
        this.flashMode = flashMode;
    }

    public void switchCamera(CameraProxy.SwitchCameraCallback callback) {
        if (callback != null) {
            callback.callback(false);
        }
    }

    public void setPreviewSize(String previewSize) {
        this.previewSize = previewSize;
    }

    public void setPreviewEnabled(boolean enabled) {
        this.previewEnabled = enabled;
    }

    public void focusAt(Point point, Camera.AutoFocusCallback callback) {
        if (callback != null) {
            callback.onAutoFocus(false, null);
        }
    }

    public void updateOrientation(SensorEvent event) {
    }

    public void takePicture() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void release() {
        handler = null;
    }
}
