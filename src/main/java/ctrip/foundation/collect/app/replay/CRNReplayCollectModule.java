/*
 * Registers a React Native module named ReplayCollectModule whose methods accept synchronous calls
 * from JavaScript but keep no state and ignore their arguments. The void methods have empty
 * bodies, and the value methods return fixed results: -1, false, an empty string and "-1".
 */
package ctrip.foundation.collect.app.replay;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import ctrip.foundation.ProguardKeep;

@ProguardKeep
public class CRNReplayCollectModule extends ReactContextBaseJavaModule {

    private static final String sPrivateKey = "isPrivate";

    public CRNReplayCollectModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Blocking synchronous methods return their value directly to the JavaScript caller instead of
     * through a promise or callback.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void start(String pageId, ReadableMap options) {

    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void end() {

    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public int getAndIncreaseSequence() {
        return -1;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean getIsReplay() {
        return false;
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript reaches this module through NativeModules under this name.
        return "ReplayCollectModule";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void traceEvent(ReadableMap options) {
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void traceCustom(ReadableMap options) {

    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getCustom(String key) {
        return "";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getNetworkId(ReadableMap options) {
        return "-1";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void traceNetwork(ReadableMap options) {
    }
}
