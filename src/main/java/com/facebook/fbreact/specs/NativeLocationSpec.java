/*
 * Sets out what JS can call on the React Native module "Location", for a concrete subclass to
 * implement. Apart from one blocking read, every method is asynchronous and answers through a
 * Callback.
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

public abstract class NativeLocationSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "Location";

  public NativeLocationSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  /**
   * Blocking twin of getCachedLocationData: JS waits for the map and receives it as the return
   * value.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap getCachedLocationDataSync();

  @ReactMethod
  @DoNotStrip
  public abstract void getCachedLocationData(Callback cb);

  @ReactMethod
  @DoNotStrip
  public abstract void locate(ReadableMap params, Callback callback);

  /**
   * Takes no params map, unlike locate, so the caller cannot pass options to it.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void bdlocate(Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void showMapNavigation(ReadableMap params, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void showMapPoi(ReadableMap params, Callback callback);

  /**
   * Even this yes-or-no answer goes back through the callback; there is no blocking form.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void hasLocationPermission(Callback callback);
}
