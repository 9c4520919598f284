/*
 * Static helpers over the legacy android.hardware.Camera API. They count cameras, open one by id
 * without throwing, and find the id of a back or front camera.
 */
package app.media;

import android.hardware.Camera;

public class CameraUtils {

    /**
     * 获取总的摄像头个数
     */
    public static int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    public static Camera openCamera(int cameraId) {
        Camera camera = null;
        try {
            // Any exception is swallowed, such as a camera in use, a bad id or a missing
            // permission; the caller gets null instead.
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            // do nothing
        }
        return camera;
    }

    // 寻找后置摄像头
    public static int findBackCameraId() {
        int total = getCameraCount();
        int backCameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The loop does not stop at the first match, so the highest matching index wins. It
        // returns -1 when no camera faces back.
        for (int camIdx = 0; camIdx < total; camIdx++) {
            android.hardware.Camera.getCameraInfo(camIdx, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backCameraId = camIdx;
            }
        }

        return backCameraId;
    }

    // 寻找前置摄像头
    public static int findFrontCameraId() {
        int total = getCameraCount();
        int frontCameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Same rule for front cameras: the last match wins, or -1 if none.
        for (int camIdx = 0; camIdx < total; camIdx++) {
            android.hardware.Camera.getCameraInfo(camIdx, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontCameraId = camIdx;
            }
        }

        return frontCameraId;
    }
}
