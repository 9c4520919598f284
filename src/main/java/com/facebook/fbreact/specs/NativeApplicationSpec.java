/*
 * Declares the abstract native module "Application", which hands application information to
 * JavaScript in two ways: synchronously as returned WritableMaps, or asynchronously through a
 * Callback.
 */
package com.facebook.fbreact.specs;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeApplicationSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "Application";

  public NativeApplicationSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  /**
   * isBlockingSynchronousMethod = true makes the JavaScript call wait for the returned map instead
   * of receiving it later. An implementation should therefore return quickly;
   * getApplicationInfoSync works the same way.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap getConstantsV2();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap getApplicationInfoSync();

  @ReactMethod
  @DoNotStrip
  public abstract void getApplicationInfo(Callback callback);
}
