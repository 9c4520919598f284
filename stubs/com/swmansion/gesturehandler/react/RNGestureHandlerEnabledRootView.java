// Stand-in for react-native-gesture-handler's root view (com.swmansion.gesturehandler.react),
// which no registry serves here. With no gesture-handler native module it is a plain ReactRootView.
package com.swmansion.gesturehandler.react;

import android.content.Context;

import com.facebook.react.ReactRootView;

public class RNGestureHandlerEnabledRootView extends ReactRootView {

    public RNGestureHandlerEnabledRootView(Context context) {
        super(context);
    }
}
