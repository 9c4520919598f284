/*
 * Sets out what JS can call on the React Native module "PhotoBrowser", for a concrete subclass to
 * implement. Every method returns void and takes no Callback, so JS gets no result from any of
 * them.
 */
package com.facebook.fbreact.specs;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;
import javax.annotation.Nonnull;

public abstract class NativePhotoBrowserSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "PhotoBrowser";

  public NativePhotoBrowserSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void addPhotos(ReadableMap photoJson);

  @ReactMethod
  @DoNotStrip
  public abstract void closePhotoBrowser(ReadableMap option);

  /**
   * startIndex is a double because JS numbers cross the bridge as doubles: an index 2 sent from JS
   * arrives as 2.0 and must be cast to int before use as a list position.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void show(ReadableArray array, ReadableArray meta, double startIndex, ReadableMap shareData);

  @ReactMethod
  @DoNotStrip
  public abstract void showWithScrollCallback(ReadableArray list, ReadableArray meta, double showPhotoIndex, ReadableMap share);

  /**
   * share is a ReadableArray here, while show and showWithScrollCallback take theirs as a
   * ReadableMap.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void insertFrontPhotos(ReadableArray list, ReadableArray share);

  @ReactMethod
  @DoNotStrip
  public abstract void showNewGalleryBrowser(ReadableMap passData);
}
