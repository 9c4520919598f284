/*
 * Declares the abstract native module "CRNEvent" for listeners keyed by event name. JavaScript
 * registers with addEventListener, removes by name with removeEventListener, and pushes a
 * ReadableMap payload with sendEvent.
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

public abstract class NativeCRNEventSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "CRNEvent";

  public NativeCRNEventSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void addEventListener(String eventName, String nativeFn, Callback nativeCallback);

  /**
   * removeEventListener receives only the event name, so whatever an implementation stores per
   * listener must be findable by eventName alone.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void removeEventListener(String eventName);

  @ReactMethod
  @DoNotStrip
  public abstract void sendEvent(String eventName, ReadableMap map);
}
