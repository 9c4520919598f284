package com.ctrip.basecomponents.pic.album.filter;

/**
 * Stand-in for the camera filter engine's camera wrapper (a device/renderer engine that is not
 * rebuilt here): no camera is opened. It reports no flash, and a camera switch answers as a
 * camera without a flash.
 */
public class CameraProxy {

    public enum FlashMode {
        OFF, ON, AUTO
    }

    public interface SwitchCameraCallback {
        void callback(boolean hasFlash);
    }

    public static boolean isFlashSupported() {
        return false;
    }
}
