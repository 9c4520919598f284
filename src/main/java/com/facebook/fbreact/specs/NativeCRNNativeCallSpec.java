/*
 * Declares the abstract native module "CRNNativeCall", through which JavaScript runs a native
 * action chosen by the model and action strings, passing a ReadableMap of parameters. The result
 * comes back either synchronously as a returned WritableMap or asynchronously through a Callback.
 */
package com.facebook.fbreact.specs;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeCRNNativeCallSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "CRNNativeCall";

  public NativeCRNNativeCallSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  /**
   * callNative and callNativeSync are both blocking synchronous methods, so the JavaScript thread
   * waits for the returned map. callNativeWithCallback is the asynchronous form.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap callNative(String model, String action, ReadableMap params);

  @ReactMethod
  @DoNotStrip
  public abstract void callNativeWithCallback(String model, String action, ReadableMap params, Callback callback);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap callNativeSync(String model, String action, ReadableMap params);
}
