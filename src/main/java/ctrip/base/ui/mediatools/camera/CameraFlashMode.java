package ctrip.base.ui.mediatools.camera;

/**
 * The camera view's flash setting, with the state code pages send and receive.
 */
public enum CameraFlashMode {
    OFF(0),
    ON(1),
    AUTO(2);

    private final int state;

    CameraFlashMode(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /** The mode for a page's state code; null for an unknown code. */
    public static CameraFlashMode getCameraFlashModeByState(int state) {
        for (CameraFlashMode mode : values()) {
            if (mode.state == state) {
                return mode;
            }
        }
        return null;
    }
}
