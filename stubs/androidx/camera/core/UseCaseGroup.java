// Stand-in for CameraX (androidx.camera camera-core, camera-camera2, camera-lifecycle, camera-view), which no
// registry here serves. There is no camera device here: binding a use case reports that no camera is available,
// and a capture fails through the caller's error callback. Only the members the app calls.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Use cases bound to a camera together. */
public final class UseCaseGroup {
    private final List<UseCase> useCases;

    UseCaseGroup(List<UseCase> useCases) {
        this.useCases = useCases;
    }

    public static final class Builder {
        private final List<UseCase> useCases = new ArrayList<>();

        public Builder addUseCase(UseCase useCase) {
            useCases.add(useCase);
            return this;
        }

        public UseCaseGroup build() {
            return new UseCaseGroup(Collections.unmodifiableList(new ArrayList<>(useCases)));
        }
    }
}
