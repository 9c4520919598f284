// Stand-in for React Native (react-android, not served by any registry):  a JavaScript callback.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
