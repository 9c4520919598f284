// Stand-in for CameraX (androidx.camera camera-core, camera-camera2, camera-lifecycle, camera-view), which no
// registry here serves. There is no camera device here: binding a use case reports that no camera is available,
// and a capture fails through the caller's error callback. Only the members the app calls.
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_BACK = 1;

    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
