// Stand-in for React Native (react-android, not served by any registry):  a module of the new architecture.
package com.facebook.react.turbomodule.core.interfaces;

public interface TurboModule {
    default void invalidate() {
    }
}
