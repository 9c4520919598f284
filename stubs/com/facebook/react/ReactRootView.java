// Stand-in for React Native (react-android, not served by any registry):  the view that hosts a React page. No JavaScript renders here, so it stays empty.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.uimanager.ReactRoot;

public class ReactRootView extends FrameLayout implements ReactRoot {
    private ReactInstanceManager mReactInstanceManager;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        mReactInstanceManager = reactInstanceManager;
        reactInstanceManager.attachRootView(this);
    }

    public void unmountReactApplication() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager.detachRootView(this);
        }
        mReactInstanceManager = null;
    }

    @Override
    public ViewGroup getRootViewGroup() {
        return this;
    }
}
