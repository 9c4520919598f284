/*
 * Serves the same localization configuration to React Native through the older bridge module
 * IBURNL10nConfigurationPlugin, built on ReactContextBaseJavaModule. Every exposed method first
 * records a debug trace event named trip_shark_nativemodule_usage, tagged with the called
 * function's name. The two deprecated setters forward data sources and the batch-search flag to
 * the Shark SDK and do not go through the PatchProxy hook. Both query forms return
 * getApplicationInfo's map of debug flag, currency, locale, unit type, temperature type and the
 * sync fallback flag.
 */
package com.ctrip.ibu.localization.plugin;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.support.I10nStoreManager;
import com.ctrip.ibu.localization.shark.model.SharkDataSources;
import com.ctrip.ibu.localization.shark.util.SharkTrace;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class IBURNL10nConfigurationNativeModule extends ReactContextBaseJavaModule {

  public static ChangeQuickRedirect changeQuickRedirect;
  private ReactContext mReactContext;

  public IBURNL10nConfigurationNativeModule(ReactApplicationContext reactContext) {
    super(reactContext);
    mReactContext = reactContext;
  }

  @Override
  public String getName() {
    return "IBURNL10nConfigurationPlugin";
  }

  /**
   * Blocking synchronous methods run on the JavaScript thread, which waits for them to return.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @Deprecated
  public void setDataSources(ReadableArray infos) {
    Map<String, Object> propertys = new HashMap<>(1);
    propertys.put("function", "setDataSources");
    SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", propertys);
    // Elements must be strings, or toArray throws ArrayStoreException.
    SharkDataSources.INSTANCE.changeDataSource(infos.toArrayList().toArray(new String[infos.size()]));
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  @Deprecated
  public void syncEnableBatchSearch(boolean enableBatchSearch) {
    Map<String, Object> propertys = new HashMap<>(1);
    propertys.put("function", "syncEnableBatchSearch");
    SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", propertys);
    Shark.getConfiguration().setEnableBatchSearch(enableBatchSearch);
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public WritableMap syncGetConfigurationInfo() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15859,
        new Class[0]);
    if (result.isSupported) {
      return (WritableMap) result.result;
    } else {
      Map<String, Object> propertys = new HashMap<>(1);
      propertys.put("function", "syncGetConfigurationInfo");
      SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", propertys);
      return getApplicationInfo();
    }
  }

  /**
   * Asynchronous: the result reaches JavaScript only through the callback.
   */
  @ReactMethod(isBlockingSynchronousMethod = false)
  public void getConfigurationInfo(String json, Callback callback) {
    if (PatchProxy.proxy(new Object[]{json, callback}, this, changeQuickRedirect,
        false, 15860,
        new Class[]{String.class, Callback.class}).isSupported) {
      return;
    }
    Map<String, Object> propertys = new HashMap<>(1);
    propertys.put("function", "getConfigurationInfo");
    SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", propertys);
    // The callback gets a status map with status 0, then the configuration map.
    callback.invoke(IBURNPluginManager.buildSuccessMap("getConfigurationInfo"),
        getApplicationInfo());
  }

  private WritableNativeMap getApplicationInfo() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15861,
        new Class[0]);
    if (result.isSupported) {
      return (WritableNativeMap) result.result;
    } else {
      // These reads go straight to Shark.getContext and the Shark configuration, so Shark has to
      // be initialized before JavaScript queries this module.
      String unit = I10nStoreManager.get(Shark.getContext()).getUnitPreference();
      String unitType = "metric";
      // Only an exact "IMPERIAL" gives "imperial"; any other value, including one in a different
      // case, gives "metric".
      if (!"METRIC".equals(unit) && "IMPERIAL".equals(unit)) {
        unitType = "imperial";
      }
      String temperature = I10nStoreManager.get(Shark.getContext()).getTemperaturePreference();
      String temperatureType = "celsius";
      // Only an exact "FAHRENHEIT" gives the value "fahreheit"; anything else leaves "celsius".
      if (!"CELSIUS".equals(temperature) && "FAHRENHEIT".equals(temperature)) {
        temperatureType = "fahreheit";
      }
      WritableNativeMap config = new WritableNativeMap();
      config.putBoolean("isDebug", Shark.getConfiguration().isDebug());
      config.putString("currency", IBUCurrencyManager.getInstance().getCurrentCurrency().getName());
      config.putString("locale", IBULocaleManager.getInstance().getCurrentLocale().getLocale());
      config.putString("unitType", unitType);
      config.putString("temperatureType", temperatureType);
      config.putBoolean("useSyncFallBackForRNGet", Shark.getConfiguration().getUseSyncFallBackForRNGet());
      return config;
    }
  }
}
