// Stand-in for React Native (react-android, not served by any registry):  handler of JavaScript errors.
package com.facebook.react.bridge;

public interface JSExceptionHandler {
    void handleException(Exception e);
}
