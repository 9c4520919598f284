// Stand-in for React Native (react-android, not served by any registry):  finds the React context of a view.
package com.facebook.react.uimanager;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.facebook.react.bridge.ReactContext;

public class UIManagerHelper {
    public static ReactContext getReactContext(View view) {
        Context context = view.getContext();
        while (!(context instanceof ReactContext) && context instanceof ContextWrapper) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) break;
            context = base;
        }
        return context instanceof ReactContext ? (ReactContext) context : null;
    }
}
