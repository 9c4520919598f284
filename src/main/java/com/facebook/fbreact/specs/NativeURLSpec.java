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

public abstract class NativeURLSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "URL";

  public NativeURLSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void openURL(String urlString, String title);

  @ReactMethod
  @DoNotStrip
  public abstract void canOpenURL(String urlString, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void openURLWithExtend(String urlString, ReadableMap properties);

  @ReactMethod
  @DoNotStrip
  public abstract void openURLWithCallback(String urlString, String title, Callback openURLCallback);

  @ReactMethod
  @DoNotStrip
  public abstract void openURLWithDefaultBrowser(String urlString);

  @ReactMethod
  @DoNotStrip
  public abstract void openURLWithPreloadKey(String crnUrl, String title, String instanceKey);
}
