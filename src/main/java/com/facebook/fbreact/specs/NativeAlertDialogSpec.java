/*
 * Declares the abstract native module "AlertDialog" that JavaScript reaches by that name. A
 * subclass implements the five methods, each receiving a ReadableMap from JavaScript and replying
 * through its Callback, since these methods return nothing.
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

public abstract class NativeAlertDialogSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "AlertDialog";

  public NativeAlertDialogSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  /**
   * A React Native Callback may be invoked only once. An implementation must therefore deliver
   * exactly one reply per call, including on failure, or the JavaScript caller never hears back.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void checkLocationPermission(ReadableMap params, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void checkLocationAccuracy(ReadableMap params, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void checkLocationPermissionIsAccuracy(ReadableMap params, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void showSwitchCityDialogIfNeeded(ReadableMap params, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void checkLocationPermissionTimeRestrict(ReadableMap params, Callback callback);
}
