// Stand-in for React Native (react-android, not served by any registry):  the status bar module.
package com.facebook.react.modules.statusbar;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;

public class StatusBarModule extends ReactContextBaseJavaModule {
    public static final String NAME = "StatusBarManager";

    private boolean mAreadlySet;
    private boolean mDelaySet;

    public boolean isAreadlySet() {
        return mAreadlySet;
    }

    public void setAreadlySet(boolean areadlySet) {
        mAreadlySet = areadlySet;
    }

    public void setDelaySet(boolean delaySet) {
        mDelaySet = delaySet;
    }

    public StatusBarModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /** A page's call: colours the current activity's status bar on the UI thread (no animation is played here). */
    @ReactMethod
    public void setColor(final double color, final boolean animated) {
        final Activity activity = getCurrentActivity();
        if (activity != null) {
            UiThreadUtil.runOnUiThread(() -> setStatusBarColorCompat35(activity, (int) color));
        }
    }

    /** Colours the activity's status bar; subclasses may colour it their own way. */
    public void setStatusBarColorCompat35(Activity activity, int color) {
        if (activity != null) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
