package com.facebook.fbreact.specs;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;
import javax.annotation.Nonnull;

public abstract class NativeReplayCollectModuleSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "ReplayCollectModule";

  public NativeReplayCollectModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract boolean getIsReplay();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getCustom(String s);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String getNetworkId(ReadableMap map);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract double getAndIncreaseSequence();

  @ReactMethod
  @DoNotStrip
  public abstract void start(String s, ReadableMap map);

  @ReactMethod
  @DoNotStrip
  public abstract void traceEvent(ReadableMap map);

  @ReactMethod
  @DoNotStrip
  public abstract void traceNetwork(ReadableMap map);

  @ReactMethod
  @DoNotStrip
  public abstract void traceCustom(ReadableMap map);

  @ReactMethod
  @DoNotStrip
  public abstract void end();
}
