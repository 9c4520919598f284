// Stand-in for React Native (react-android, not served by any registry):  a native module that JavaScript can call.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();

    default boolean canOverrideExistingModule() {
        return false;
    }

    default void onCatalystInstanceDestroy() {
    }

    default void invalidate() {
    }
}
