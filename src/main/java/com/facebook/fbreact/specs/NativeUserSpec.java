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

public abstract class NativeUserSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "User";

  public NativeUserSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void slideCheck(ReadableMap params, Callback resultCallback);

  @ReactMethod
  @DoNotStrip
  public abstract void logOutByLoginCheck(ReadableMap params);

  @ReactMethod
  @DoNotStrip
  public abstract void deeplinkWithCallback(ReadableMap paramMap, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getUserInfo(ReadableMap params, Callback resultCallback);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap getUserInfoSync();

  @ReactMethod
  @DoNotStrip
  public abstract void callNative(ReadableMap map, Callback callback);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap isTask(ReadableMap map);

  @ReactMethod
  @DoNotStrip
  public abstract void taskHandler(ReadableMap map);

  @ReactMethod
  @DoNotStrip
  public abstract void finishedLogin(ReadableMap map);

  @ReactMethod
  @DoNotStrip
  public abstract void bindWechat(ReadableMap map, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void bindThirdParty(ReadableMap map, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void checkRealName(ReadableMap map, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void userLogin(ReadableMap paramMap, Callback resultCallback);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap getClientInfo();

  @ReactMethod
  @DoNotStrip
  public abstract void nonMemberUserLogin(ReadableMap map, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void verifyBindPhone(ReadableMap params, Callback resultCallback);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap getOwnershipVerifyInfo(ReadableMap params);

  @ReactMethod
  @DoNotStrip
  public abstract void writeUserInfo(ReadableMap params);
}
