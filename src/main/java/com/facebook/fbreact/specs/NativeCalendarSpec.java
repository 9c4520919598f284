/*
 * Sets out what JS can call on the React Native module "Calendar", for a concrete subclass to
 * implement. Every method is asynchronous and returns void, and all but setTab take a ReadableMap
 * plus a Callback through which the implementation answers JS.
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

/**
 * Extending ReactContextBaseJavaModule gives the implementation the ReactApplicationContext passed
 * to the constructor.
 */
public abstract class NativeCalendarSpec extends ReactContextBaseJavaModule implements ReactModuleWithSpec, TurboModule {
  /**
   * JS looks the module up by this name, so changing it breaks any JS that asks for "Calendar".
   */
  public static final String NAME = "Calendar";

  public NativeCalendarSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public @Nonnull String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void addEvent(ReadableMap param, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void addEventByURL(ReadableMap param, Callback callback);

  /**
   * The answer comes only through the callback; this module has no synchronous variant.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void isEventExist(ReadableMap param, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void removeEvent(ReadableMap param, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void removeEventByURL(ReadableMap param, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void updateEvent(ReadableMap param, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void showCalendar(ReadableMap param, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void dismissCalendar(ReadableMap param, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void refreshCalendarWithParas(ReadableMap param, Callback callback);

  /**
   * The only method here without a Callback, so JS gets no reply; despite its parameter name the
   * argument is a ReadableMap, not an array.
   */
  @ReactMethod
  @DoNotStrip
  public abstract void setTab(ReadableMap tabList);

  @ReactMethod
  @DoNotStrip
  public abstract void updateTimeSelectInfo(ReadableMap param, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void showSelectTips(ReadableMap param, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void updateConfirmTopInfo(ReadableMap param, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void updateConfirmDescribeInfo(ReadableMap param, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void updateConfirmButtonText(ReadableMap param, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void abroadHolidaysRequest(ReadableMap param, Callback callback);

  @ReactMethod
  @DoNotStrip
  public abstract void coverCalendarPageAction(ReadableMap param, Callback callback);
}
