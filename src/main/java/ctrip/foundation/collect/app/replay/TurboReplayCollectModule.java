/*
 * Registers a React Native module named ReplayCollectModule that holds no state and does no work:
 * every query returns a fixed value and every trace or lifecycle call is empty. All methods are
 * blocking synchronous calls, so JavaScript receives these values directly rather than through a
 * promise.
 */
package ctrip.foundation.collect.app.replay;

import androidx.annotation.NonNull;

import com.facebook.fbreact.specs.NativeReplayCollectModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;

import ctrip.foundation.ProguardKeep;

@ProguardKeep
@ReactModule(name = TurboReplayCollectModule.NAME)
public class TurboReplayCollectModule extends NativeReplayCollectModuleSpec {
    public static final String NAME = "ReplayCollectModule";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String sPrivateKey = "isPrivate";

    public TurboReplayCollectModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean getIsReplay() {
        // Always reports that no replay is running, so callers take their non-replay path.
        return false;
    }

    @Override
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getCustom(String s) {
        // Empty string for any key.
        return "";
    }

    @Override
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getNetworkId(ReadableMap map) {
        // The fixed -1 here and from getAndIncreaseSequence are the no-replay answers; no id or
        // counter is ever kept.
        return "-1";
    }

    @Override
    @ReactMethod(isBlockingSynchronousMethod = true)
    public double getAndIncreaseSequence() {
        return -1;
    }

    @Override
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void start(String s, ReadableMap map) {
    }

    @Override
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void traceEvent(ReadableMap map) {

    }

    @Override
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void traceNetwork(ReadableMap map) {

    }

    @Override
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void traceCustom(ReadableMap map) {

    }

    @Override
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void end() {

    }


}
