/*
 * Sets out what JS can call on the React Native module "IBURNL10nConfiguration", for a concrete
 * subclass to implement. It mixes fire-and-forget setters, a callback query and a blocking query.
 */
package com.facebook.fbreact.specs;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;
import javax.annotation.Nonnull;

public abstract class NativeIBURNL10nConfigurationSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "IBURNL10nConfiguration";

  public NativeIBURNL10nConfigurationSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  /**
   * The array arrives as JS sent it, and no result comes back.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void setDataSources(ReadableArray infos);

  /**
   * Not marked blocking despite its prefix: it runs asynchronously and JS gets no reply.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void syncEnableBatchSearch(boolean enableBatchSearch);

  /**
   * Blocking: the returned map reaches JS synchronously, unlike getConfigurationInfo, which
   * answers through its callback.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap syncGetConfigurationInfo();

  @ReactMethod
  @DoNotStrip
  public abstract void getConfigurationInfo(ReadableMap params, Callback callback);
}
