// Stand-in for React Native (react-android, not served by any registry):  state shared between a view and the renderer.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableMap;

public interface StateWrapper {
    ReadableNativeMap getStateData();

    void updateState(WritableMap map);
}
