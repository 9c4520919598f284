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

public abstract class NativePhotoSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "Photo";

  public NativePhotoSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void performTakePhoto(ReadableMap options, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void videoRecord(ReadableMap options, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void selectImage(ReadableMap options, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void selectVideo(ReadableMap options, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void selectImageAndVideo(ReadableMap options, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void imageMultiEdit(ReadableMap options, Callback callback);
}
