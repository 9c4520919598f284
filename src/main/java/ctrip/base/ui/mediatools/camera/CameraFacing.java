package ctrip.base.ui.mediatools.camera;

/**
 * Which camera the camera view uses, with the position code pages send and receive.
 */
public enum CameraFacing {
    BACK(0),
    FRONT(1);

    private final int position;

    CameraFacing(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /** The facing for a page's position code; null for an unknown code. */
    public static CameraFacing getCameraFacingBgPosition(int position) {
        for (CameraFacing facing : values()) {
            if (facing.position == position) {
                return facing;
            }
        }
        return null;
    }
}
