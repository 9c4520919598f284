// Stand-in for React Native (react-android, not served by any registry):  listener of host resume, pause and destroy.
package com.facebook.react.bridge;

public interface LifecycleEventListener {
    void onHostResume();

    void onHostPause();

    void onHostDestroy();
}
