/*
 * Sets out what JS can call on the React Native module "IBURNL10n", for a concrete subclass to
 * implement. Several queries come in two forms, such as getCurrentLocale and syncGetCurrentLocale.
 * The asynchronous form answers through a Callback, while the blocking sync one returns a String,
 * double, boolean, WritableMap or WritableArray straight to JS. trace and devTrace take a map and
 * send nothing back.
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
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;
import javax.annotation.Nonnull;

public abstract class NativeIBURNL10nSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  public static final String NAME = "IBURNL10n";

  public NativeIBURNL10nSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  /**
   * Answers through the callback; syncGetCurrentLocale returns the locale String directly instead.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getCurrentLocale(ReadableMap opts, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getCurrentCurrency(ReadableMap opts, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getTimeZoneOffset(ReadableMap opts, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getLocalDateTimeStrings(ReadableMap params, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getLocalDateTimeString(ReadableMap dic, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getFormattedNumberString(ReadableMap dic, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getFormattedNumberStrings(ReadableMap dic, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getFormattedCurrencyStrings(ReadableMap dic, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getFormattedCurrencyString(ReadableMap dic, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getSpecialCurrencyString(ReadableMap dic, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getPriceFormatWithOptions(ReadableMap dic, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getPriceFormat(ReadableMap dic, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getCurrencyFormat(ReadableMap dic, Callback callback);

  /**
   * Neither trace nor devTrace returns anything or takes a callback, so JS cannot learn whether
   * they succeeded.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void trace(ReadableMap info);

  @ReactMethod
  @DoNotStrip
  public abstract void devTrace(ReadableMap info);

  @ReactMethod
  @DoNotStrip
  public abstract void getLocalTimeDurationString(ReadableMap dic, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getHolidayList(ReadableMap params, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getString(ReadableMap dic, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void getStrings(ReadableMap dic, Callback callback);

  /**
   * Takes a ReadableArray rather than a map, like syncGetStringsWithAppids, its blocking twin.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void getStringsWithAppids(ReadableArray array, Callback callback);

  /**
   * Blocking methods run on the JS thread and JS waits for their return value, so a slow lookup
   * here stalls the page's script.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap syncGetCurrentCurrency();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String syncGetCurrentLocale();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap syncGetStrings(ReadableMap opt);

  /**
   * Blocking twin of getStringsWithAppids; the argument is an array, not a map.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap syncGetStringsWithAppids(ReadableArray opt);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String syncGetL10nNumberString(ReadableMap params);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String syncGetL10nMeasurementString(ReadableMap params);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String syncGetL10nCurrencyString(ReadableMap params);

  /**
   * Unlike the sync-prefixed methods around it, this one is not marked blocking: it runs
   * asynchronously, returns void and gives JS no reply.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void syncUpdateCurrency(ReadableMap params);

  /**
   * Returns a double because JS numbers cross the bridge as doubles; the value reaches JS as a
   * plain number.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract double syncGetTimeZoneOffset();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract boolean syncIsStrictTaiwan();

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract String syncGetCountryFlag(ReadableMap dic);

  /**
   * Blocking twin of getHolidayList, returning the list as a WritableArray instead of passing it
   * to a callback.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableArray syncGetHolidayList(ReadableMap params);

  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract WritableMap syncGetL10nInfos(ReadableMap params);
}
