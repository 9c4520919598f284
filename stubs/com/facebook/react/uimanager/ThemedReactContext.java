// Stand-in for React Native (react-android, not served by any registry):  the context that views of a React page get.
package com.facebook.react.uimanager;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {
    private final ReactApplicationContext mReactApplicationContext;

    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        super(base);
        mReactApplicationContext = reactApplicationContext;
        if (reactApplicationContext != null && reactApplicationContext.getCatalystInstance() != null) {
            initializeWithInstance(reactApplicationContext.getCatalystInstance());
        }
    }

    public ReactApplicationContext getReactApplicationContext() {
        return mReactApplicationContext;
    }

    @Override
    public CatalystInstance getCatalystInstance() {
        return mReactApplicationContext != null ? mReactApplicationContext.getCatalystInstance() : super.getCatalystInstance();
    }

    @Override
    public Activity getCurrentActivity() {
        return mReactApplicationContext != null ? mReactApplicationContext.getCurrentActivity() : super.getCurrentActivity();
    }
}
