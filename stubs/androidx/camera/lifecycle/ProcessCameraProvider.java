// Stand-in for CameraX (androidx.camera camera-core, camera-camera2, camera-lifecycle, camera-view), which no
// registry here serves. There is no camera device here: binding a use case reports that no camera is available,
// and a capture fails through the caller's error callback. Only the members the app calls.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseGroup;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    /** The provider is ready at once: the future is already complete. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public ProcessCameraProvider get() {
                return INSTANCE;
            }

            @Override
            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return INSTANCE;
            }
        };
    }

    /** There is no camera device here, so no selector resolves to a camera. */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
            UseCase... useCases) {
        throw new IllegalArgumentException(
                "Provided camera selector unable to resolve a camera for the given use case");
    }

    /** There is no camera device here, so no selector resolves to a camera. */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
            UseCaseGroup useCaseGroup) {
        throw new IllegalArgumentException(
                "Provided camera selector unable to resolve a camera for the given use case");
    }

    /** Nothing is ever bound here, so there is nothing to unbind. */
    public void unbind(UseCase... useCases) {
    }

    public void unbindAll() {
    }
}
