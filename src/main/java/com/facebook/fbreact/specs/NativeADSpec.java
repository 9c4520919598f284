/*
 * Declares the abstract native module that JavaScript reaches under the name "Ad". A concrete
 * subclass supplies the five methods, each receiving a ReadableMap of parameters from JavaScript.
 * Methods that take a Callback answer by invoking it later; adMonitor has none, so its caller gets
 * no reply.
 */
package com.facebook.fbreact.specs;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeADSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  /**
   * Changing this string changes the name JavaScript code must use to reach the module, because
   * getName returns it.
   */
  public static final String NAME = "Ad";

  public NativeADSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void adMonitor(ReadableMap params);

  @ReactMethod
  @DoNotStrip
  public abstract void getAdDeviceInfo(ReadableMap params, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void adDownLoad(ReadableMap params, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void adJumpScheme(ReadableMap params, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getPluginName(ReadableMap params, Callback callback);
}
