// Stand-in for React Native (react-android, not served by any registry):  the props of a view update.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReadableMap;

public class ReactStylesDiffMap {
    final ReadableMap mBackingMap;

    public ReactStylesDiffMap(ReadableMap props) {
        mBackingMap = props;
    }

    public ReadableMap getMap(String name) {
        return mBackingMap == null ? null : mBackingMap.getMap(name);
    }
}
