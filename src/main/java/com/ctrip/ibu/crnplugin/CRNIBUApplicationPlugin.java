/*
 * Answers the CRN call "getApplicationInfo" from React Native pages with a single map of app,
 * device, locale and marketing values. The unit and temperature preferences from I10nStoreManager
 * are first turned into lowercase strings, falling back to metric and celsius. Every other value
 * is read from static helpers and singletons, and the map goes to the callback as a success result
 * for the given callbackId; the data argument is not read.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;

import com.ctrip.ibu.framework.common.business.model.Source;
import com.ctrip.ibu.framework.common.mainctrip.CtripSDKConfig;
import com.ctrip.ibu.framework.common.market.AllianceManager;
import com.ctrip.ibu.localization.l10n.support.I10nStoreManager;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.DeviceParamterUtil;
import com.ctrip.ibu.utility.VersionUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

/**
 * CRN App信息
 */
public class CRNIBUApplicationPlugin implements CRNPlugin {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public String getPluginName() {
    return "IBUApplication";
  }

  /**
   * 获取应用信息
   */
  @CRNPluginMethod("getApplicationInfo")
  public void getApplicationInfo(
      Activity activity, final String callbackId, ReadableMap data, Callback callback) {
    if (PatchProxy.proxy(new Object[]{activity, callbackId, data, callback}, this, changeQuickRedirect, false, 168, new Class[]{Activity.class, String.class, ReadableMap.class, Callback.class}).isSupported) {
      return;
    }
    String unitTypeTemp = I10nStoreManager.get(ContextHolder.sContext).getUnitPreference();
    String unitType;
    String temperatureType;
    // Putting the constant first also handles a null preference. For example, a stored "IMPERIAL"
    // gives "imperial", while null or any other value, even lowercase "imperial", gives "metric".
    if ("METRIC".equals(unitTypeTemp)) {
      unitType = "metric";
    } else if ("IMPERIAL".equals(unitTypeTemp)) {
      unitType = "imperial";
    } else {
      //没有单位的Cache时默认公制
      unitType = "metric";
    }

    String temperatureTemp = I10nStoreManager.get(ContextHolder.sContext).getTemperaturePreference();

    // Same pattern for temperature: only an exact "FAHRENHEIT" selects the second branch, and
    // anything else, null included, gives "celsius". JS callers compare against these exact
    // strings.
    if ("CELSIUS".equals(temperatureTemp)) {
      temperatureType = "celsius";
    } else if ("FAHRENHEIT".equals(temperatureTemp)) {
      temperatureType = "fahreheit";
    } else {
      temperatureType = "celsius";
    }

    WritableNativeMap writableMap = new WritableNativeMap();
    // isDebug comes from the static ContextHolder.sDebug flag, not from the passed Activity.
    writableMap.putBoolean("isDebug", ContextHolder.sDebug);
    writableMap.putString("appVersion", VersionUtil.versionName());
    // Sends the enum constant's name, so platform is always "ANDROID".
    writableMap.putString("platform", Source.ANDROID.name());
    writableMap.putString("numericVersion", VersionUtil.versionCodeString());
    writableMap.putString("currency", IBUCurrencyManager.getInstance().getCurrentCurrency().getName());
    writableMap.putString("locale", IBULocaleManager.getInstance().getCurrentLocale().getLocale());
    writableMap.putString("clientID", CtripSDKConfig.getClientID());
    // String.valueOf turns the OS version into a string whatever type getOsVersion returns, so JS
    // always receives a string here.
    writableMap.putString("osVersion", String.valueOf(DeviceParamterUtil.getOsVersion()));
    writableMap.putString("deviceBrand", DeviceParamterUtil.getDeviceBrand());
    writableMap.putString("deviceModel", DeviceParamterUtil.getDeviceModel());
    writableMap.putString("deviceID", DeviceParamterUtil.getDeviceId());
    writableMap.putString("localeHyphen", IBULocaleManager.getInstance().getCurrentLocale().getLocaleHyphen());
    writableMap.putString("unitType", unitType);
    writableMap.putString("temperatureType", temperatureType);
    // The alliance values aid, sid, sourceID and ouid are passed on exactly as AllianceManager
    // returns them.
    writableMap.putString("aid", AllianceManager.getAid());
    writableMap.putString("sid", AllianceManager.getSid());
    writableMap.putString("sourceID", AllianceManager.getSourceId());
    writableMap.putString("ouid",AllianceManager.getOuid());

    CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callbackId), writableMap);
  }
}
