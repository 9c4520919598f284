/*
 * Exposes localization settings to React Native JavaScript as the IBURNL10nConfiguration module,
 * implementing the generated NativeIBURNL10nConfigurationSpec. Two calls push settings from
 * JavaScript into the Shark SDK: the data source list and the batch-search flag. The synchronous
 * and callback forms of the configuration query both return the map built by getApplicationInfo.
 * That map combines unit, temperature and time-format preferences read through I10nStoreManager
 * with currency, locale and flags from the Shark configuration. Each method first offers its call
 * to the PatchProxy hook.
 */
package com.ctrip.ibu.localization.plugin;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.support.I10nStoreManager;
import com.ctrip.ibu.localization.shark.model.SharkDataSources;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.facebook.fbreact.specs.NativeIBURNL10nConfigurationSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.TimeZone;

public class IBURNL10nConfigurationModule extends NativeIBURNL10nConfigurationSpec {

  public static ChangeQuickRedirect changeQuickRedirect;

  public IBURNL10nConfigurationModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "IBURNL10nConfiguration";
  }

  @Override
  public void setDataSources(ReadableArray infos) {
    if (PatchProxy.proxy(new Object[]{infos}, this, changeQuickRedirect,
        false, 15855,
        new Class[]{ReadableArray.class}).isSupported) {
      return;
    }
    // Each array element must be a string; any other element type makes toArray throw
    // ArrayStoreException.
    SharkDataSources.INSTANCE
        .changeDataSource(infos.toArrayList().toArray(new String[infos.size()]));
  }

  @Override
  public void syncEnableBatchSearch(boolean enableBatchSearch) {
    // The boolean is boxed as a Byte of 1 or 0 to fit the hook's Object argument array.
    if (PatchProxy.proxy(new Object[]{new Byte(enableBatchSearch ? (byte) 1 : (byte) 0)}, this,
        changeQuickRedirect, false, 15856,
        new Class[]{boolean.class}).isSupported) {
      return;
    }
    Shark.getConfiguration().setEnableBatchSearch(enableBatchSearch);
  }

  @Override
  public WritableMap syncGetConfigurationInfo() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15854,
        new Class[0]);
    if (result.isSupported) {
      return (WritableMap) result.result;
    } else {
      return getApplicationInfo();
    }
  }

  @Override
  public void getConfigurationInfo(ReadableMap params, Callback callback) {
    if (PatchProxy.proxy(new Object[]{params, callback}, this, changeQuickRedirect,
        false, 15857,
        new Class[]{ReadableMap.class, Callback.class}).isSupported) {
      return;
    }
    // The callback receives two arguments: a status map with status 0, then the configuration map.
    callback.invoke(IBURNPluginManager.buildSuccessMap("getConfigurationInfo"),
        getApplicationInfo());
  }

  private WritableNativeMap getApplicationInfo() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15858,
        new Class[0]);
    if (result.isSupported) {
      return (WritableNativeMap) result.result;
    } else {
      WritableNativeMap config = new WritableNativeMap();
      // Before Shark is initialized the map holds only isSharkInit=false, so JavaScript has to
      // check for it before reading the other keys.
      if (!Shark.isSharkInit()) {
        config.putBoolean("isSharkInit", false);
        return config;
      }
      String unit = I10nStoreManager.get(Shark.getContext()).getUnitPreference();
      String unitType = "metric";
      // Only an exact "IMPERIAL" yields "imperial"; any other value, including a lower-case
      // "imperial" from the app proxy, maps to "metric".
      if (!"METRIC".equals(unit) && "IMPERIAL".equals(unit)) {
        unitType = "imperial";
      }
      String temperature = I10nStoreManager.get(Shark.getContext()).getTemperaturePreference();
      String temperatureType = "celsius";
      // Only an exact "FAHRENHEIT" switches the value, and the value sent is "fahreheit", spelled
      // as written here; anything else stays "celsius".
      if (!"CELSIUS".equals(temperature) && "FAHRENHEIT".equals(temperature)) {
        temperatureType = "fahreheit";
      }
      boolean canReport = false;
      if (Shark.getConfiguration().getAppProxy() != null) {
        // Without an app proxy canReport stays false; with one, only the stored string "true"
        // turns it on.
        canReport = Shark.getConfiguration().getAppProxy().getValue("IBUSharkSDK", "canReport", "false").equals("true");
      }
      String timeFormat = I10nStoreManager.get(Shark.getContext()).getTimeFormatPreference();
      config.putBoolean("isDebug", Shark.getConfiguration().isDebug());
      config.putString("currency", IBUCurrencyManager.getInstance().getCurrentCurrency().getName());
      config.putString("locale", IBULocaleManager.getInstance().getCurrentLocale().getLocale());
      config.putString("unitType", unitType);
      config.putString("temperatureType", temperatureType);
      config.putString("timeFormat", timeFormat);
      config.putBoolean("canUseTwelveTimeFormat", Shark.getConfiguration().getCanUseTwelveTimeFormat());
      config.putBoolean("useSyncFallBackForRNGet", Shark.getConfiguration().getUseSyncFallBackForRNGet());
      config.putBoolean("canReport", canReport);
      // The raw offset in milliseconds is truncated to whole seconds by integer division before
      // widening to double. For UTC+8, 28800000/1000 = 28800, sent as "28800.0". Daylight saving
      // is not included in the raw offset.
      config.putString("systemTimeZoneOffset", String.valueOf((double)(TimeZone.getDefault().getRawOffset() / 1000)));
      return config;
    }
  }
}
