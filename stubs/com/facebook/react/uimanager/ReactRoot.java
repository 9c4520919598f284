// Stand-in for React Native (react-android, not served by any registry):  the root view of a React page.
package com.facebook.react.uimanager;

import android.view.ViewGroup;

public interface ReactRoot {
    ViewGroup getRootViewGroup();
}
