/*
 * Declares an abstract module for JavaScript, so an app must subclass it and answer an experiment
 * code both with a callback and synchronously.
 */
package ctrip.android.reactnative.modules;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

/** The "ABTest" turbo module of hybrid pages: an app answers an experiment's result by its code. */
public abstract class NativeABTestModule extends ReactContextBaseJavaModule implements TurboModule {
    /**
     * JavaScript finds the module under this name.
     */
    public static final String NAME = "ABTest";

    public NativeABTestModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public abstract void getABTestingInfo(String expCode, ReadableMap options, Callback callback);

    /**
     * The blocking form holds the JS thread until the map is returned, so it should answer
     * quickly.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract WritableMap getABTestingInfoSync(String expCode, ReadableMap options);
}
