package ctrip.base.ui.mediatools.camera;

import java.io.Serializable;

/**
 * The camera view's settings from a page: which camera to open (a CameraFacing position code)
 * and the flash state (a CameraFlashMode state code).
 */
public class CTCameraParams implements Serializable {
    public int position;
    public int flashState;
}
