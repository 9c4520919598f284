/*
 * Declares the abstract native module "ImagePicker" with eight asynchronous methods. Each takes a
 * ReadableMap of options from JavaScript and replies once through a Callback.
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
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeImagePickerSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "ImagePicker";

  public NativeImagePickerSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  /**
   * JavaScript calls these methods by their Java names, so renaming any of them breaks existing
   * callers.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void selectImages(ReadableMap map, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void selectAndUploadImages(ReadableMap map, Callback callback);

  /**
   * The two upload methods take a ReadableArray as well as the options map, so the items to
   * process arrive as a separate JavaScript array.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void uploadImages(ReadableArray array, ReadableMap map, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void uploadVideos(ReadableArray array, ReadableMap map, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void imageToBase64(ReadableMap map, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void combinePreviewImageUrl(ReadableMap map, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void latestAssest(ReadableMap map, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void savePhoto(ReadableMap map, Callback callback);
}
