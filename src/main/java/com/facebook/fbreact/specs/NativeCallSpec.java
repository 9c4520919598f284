/*
 * Declares the abstract native module "Call" with two methods, makeCall and consultWidget, each
 * taking a ReadableMap from JavaScript.
 */
package com.facebook.fbreact.specs;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeCallSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "Call";

  public NativeCallSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  /**
   * Neither method returns a value or takes a Callback, so JavaScript gets no result or error
   * report from these calls.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void makeCall(ReadableMap params);

  @ReactMethod
  @DoNotStrip
  public abstract void consultWidget(ReadableMap params);
}
