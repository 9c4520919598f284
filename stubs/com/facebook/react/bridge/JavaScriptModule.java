// Stand-in for React Native (react-android, not served by any registry):  a module implemented in JavaScript.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
