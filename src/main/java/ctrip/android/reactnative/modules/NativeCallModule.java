package ctrip.android.reactnative.modules;

import com.facebook.fbreact.specs.NativeCallSpec;
import com.facebook.react.bridge.ReactApplicationContext;

/** The "Call" turbo module of hybrid pages: an app supplies how a call and the consult widget open. */
public abstract class NativeCallModule extends NativeCallSpec {

    public NativeCallModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }
}
