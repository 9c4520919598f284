// Stand-in for React Native (react-android, not served by any registry):  handler of JavaScript errors.
package com.facebook.react.bridge;

public interface JSExceptionHandler {
    void handleException(Exception e);

    /** In this CRN build a handler learns the instance whose errors it handles. */
    default void attachReactInstanceManager(com.facebook.react.ReactInstanceManager instanceManager) {
    }

    default void detachReactInstanceManager(com.facebook.react.ReactInstanceManager instanceManager) {
    }
}
