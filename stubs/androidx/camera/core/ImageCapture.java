// Stand-in for CameraX (androidx.camera camera-core, camera-camera2, camera-lifecycle, camera-view), which no
// registry here serves. There is no camera device here: binding a use case reports that no camera is available,
// and a capture fails through the caller's error callback. Only the members the app calls.
package androidx.camera.core;

import java.io.File;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int ERROR_CAMERA_CLOSED = 3;

    ImageCapture() {
    }

    /** No camera is bound here, so the capture fails at once through the callback. */
    public void takePicture(OutputFileOptions outputFileOptions, Executor executor,
            final OnImageSavedCallback callback) {
        executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_CAMERA_CLOSED,
                "Not bound to a valid Camera [" + this + "]", null)));
    }

    /** No camera is bound here, so the capture fails at once through the callback. */
    public void takePicture(Executor executor, final OnImageCapturedCallback callback) {
        executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_CAMERA_CLOSED,
                "Not bound to a valid Camera [" + this + "]", null)));
    }

    public abstract static class OnImageCapturedCallback {
        public void onError(ImageCaptureException exception) {
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
    }

    public static final class OutputFileOptions {
        private final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
