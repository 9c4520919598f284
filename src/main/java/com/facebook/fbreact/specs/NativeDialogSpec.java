/*
 * Sets out what JS can call on the React Native module "Dialog": each method takes a ReadableMap
 * configuration and a Callback, and a concrete subclass reports each dialog's outcome through that
 * callback.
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

public abstract class NativeDialogSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "Dialog";

  public NativeDialogSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  /**
   * The method is exposed under exactly this spelling, showDialogWithMutilChoice, so JS must call
   * it by that name.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void showDialogWithMutilChoice(ReadableMap configDict, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void showDialogWithSingleChoice(ReadableMap configDict, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void showDialogWithText(ReadableMap configDict, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void showDialogWithEdit(ReadableMap configDict, Callback callback);
}
