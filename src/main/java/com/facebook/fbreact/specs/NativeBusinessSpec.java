/*
 * Sets out what JS can call on the React Native module "Business", for a concrete subclass to
 * implement. Methods come in three shapes: void with a Callback, void with no reply at all, and
 * blocking synchronous ones that hand a value straight back to JS.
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
import java.util.Map;
import javax.annotation.Nonnull;

public abstract class NativeBusinessSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "Business";

  public NativeBusinessSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  /**
   * Asynchronous twin of getCurrentCityMappingSync: the result goes to the callback instead of
   * being returned.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getCurrentCityMapping(ReadableMap params, Callback callback);

  /**
   * Blocks the JS thread until the WritableMap is returned, so a slow implementation stalls the
   * page's script.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap getCurrentCityMappingSync(ReadableMap params);

  @ReactMethod
  @DoNotStrip
  public abstract void openAlipay(ReadableMap jsonMap, Callback callback);

  /**
   * No Callback and a void return: JS learns neither a result nor an error from this call.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void setCityMapping(ReadableMap jsonMap);

  @ReactMethod
  @DoNotStrip
  public abstract void doFeedback(ReadableMap jsonMap);

  @ReactMethod
  @DoNotStrip
  public abstract void doBusinessJob(ReadableMap jsonMap, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void showRateView(ReadableMap jsonMap);

  @ReactMethod
  @DoNotStrip
  public abstract void getWakeUpData(Callback callback);

  /**
   * Synchronous counterpart of getWakeUpData, returning the map instead of passing it to a
   * callback.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap getWakeUpDataSync();

  @ReactMethod
  @DoNotStrip
  public abstract void checkPackageFeature(ReadableMap jsonMap, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void logGoogleRemarking(ReadableMap jsonMap);

  @ReactMethod
  @DoNotStrip
  public abstract void showAccountBindAlertIfNeed(ReadableMap jsonMap, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void preDownloadPackage(ReadableMap jsonMap);

  @ReactMethod
  @DoNotStrip
  public abstract void checkUpdate(Callback callback);

  /**
   * Blocking like the Sync methods even without the suffix: JS receives the returned String at
   * once.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String preloadRunCRNApplication(String targetCRNURLString, ReadableMap paramJSONMap);

  @ReactMethod
  @DoNotStrip
  public abstract void chooseRegion(ReadableMap param, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getCurrentServerTime(Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void pullMessageBoxUnreadMessage(ReadableMap jsonMap);
}
