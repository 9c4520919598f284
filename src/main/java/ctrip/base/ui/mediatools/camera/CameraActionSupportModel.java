package ctrip.base.ui.mediatools.camera;

/**
 * What the camera view can do on this device: use a flash, switch to the other camera, take a
 * photo.
 */
public class CameraActionSupportModel {
    public boolean flashSupported;
    public boolean switchCameraSupported;
    public boolean takePhotoSupported;
}
