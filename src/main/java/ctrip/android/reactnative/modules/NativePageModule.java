package ctrip.android.reactnative.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

/**
 * The "Page" turbo module of hybrid pages: JavaScript tells it when one of its pages leaves the
 * screen. The base module only receives the call; business modules extend it to act on it.
 */
public class NativePageModule extends ReactContextBaseJavaModule implements TurboModule {
    public static final String NAME = "Page";

    public NativePageModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /** Called by JavaScript when a page disappears; param carries the page's refs. */
    @ReactMethod
    public void pageDidDisappear(ReadableMap param) {
    }
}
