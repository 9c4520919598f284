/*
 * Declares the abstract native module "LocationGuide" with two asynchronous methods,
 * openLocationGuide and closeLocationGuide. Each takes a ReadableMap from JavaScript and replies
 * through a Callback.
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

public abstract class NativeLocationGuideSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "LocationGuide";

  public NativeLocationGuideSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  /**
   * Nothing here enforces an order between opening and closing; any such rule is left to the
   * implementing subclass.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void openLocationGuide(ReadableMap params, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void closeLocationGuide(ReadableMap params, Callback callback);
}
