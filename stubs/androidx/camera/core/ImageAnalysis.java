// Stand-in for CameraX (androidx.camera camera-core, camera-camera2, camera-lifecycle, camera-view), which no
// registry here serves. There is no camera device here: binding a use case reports that no camera is available,
// and a capture fails through the caller's error callback. Only the members the app calls.
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

/** Hands camera frames to an analyzer. With no camera bound here, no frame ever arrives. */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int OUTPUT_IMAGE_FORMAT_YUV_420_888 = 1;

    private Executor executor;
    private Analyzer analyzer;

    ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public Builder setOutputImageFormat(int outputImageFormat) {
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
