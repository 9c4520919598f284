// Stand-in for React Native (react-android, not served by any registry):  state shared between a view and the renderer.
package com.facebook.react.uimanager;

public interface StateWrapper {
}
