/*
 * Exposes localization state to Flutter through synchronous plugin calls registered under the name
 * "Shark". Each method reads a request map, or a list of them, sent from Dart and returns plain
 * strings, numbers or maps. The string lookups fill in a default locale from IBULocaleManager,
 * build an attribute map of locale, app id and trace source, and pass it to Shark. The remaining
 * methods ignore their input and read the current time zone, locale, currency and unit
 * preferences.
 */
package com.ctrip.ibu.crnplugin.flutter.sync

import com.ctrip.ibu.localization.Shark
import com.ctrip.ibu.localization.l10n.support.I10nStoreManager
import com.ctrip.ibu.localization.shark.SharkAttributesKey
import com.ctrip.ibu.localization.site.IBUCurrencyManager
import com.ctrip.ibu.localization.site.IBULocaleManager
import com.dartnative.annotation.SyncPluginMethod
import com.dartnative.callnative.DartNativeBasePlugin
import java.util.TimeZone

class IBUSharkFlutterSyncPlugin : DartNativeBasePlugin {
  override fun getPluginName(): String {
    return "Shark"
  }

  @SyncPluginMethod
  fun getString(requestData: HashMap<String, Any?>): String {
    // Both key and appId are required: a missing entry returns an empty string without any lookup,
    // and any non-null value is turned into text with toString.
    var key: String? = null
    if (requestData["key"] !== null) {
      key = requestData["key"].toString()
    }
    if (key === null) {
      return ""
    }

    var appId: String? = null
    if (requestData["appId"] !== null) {
      appId = requestData["appId"].toString()
    }
    if (appId === null) {
      return ""
    }

    // With no locale in the request, the app's current locale is used, so every lookup carries an
    // explicit locale.
    var currentLocale: String
    if (requestData["locale"] !== null) {
      currentLocale = requestData["locale"].toString()
    } else {
      currentLocale = IBULocaleManager.currentLocale.locale
    }

    val extra = mutableMapOf<String, Any>()
    extra[SharkAttributesKey.Locale] = currentLocale
    extra[SharkAttributesKey.AppID] = appId

    // holderValues is attached only when it is a non-empty list; if the cast throws, the exception
    // is dropped and the string is looked up without arguments.
    try {
      if (requestData["holderValues"] !== null && (requestData["holderValues"] as ArrayList<Any>).size > 0) {
        extra[SharkAttributesKey.Arguments] = requestData["holderValues"] as ArrayList<Any>
      }
    } catch (e:Exception) {

    }
    // Marks the lookup as coming from Flutter.
    extra[SharkAttributesKey.TraceSource] = "Flutter"

    return Shark.getString(key, extra)
  }

  @SyncPluginMethod
  fun getStrings(requestData: java.util.ArrayList<HashMap<String, Any?>>):Map<String, ArrayList<Map<String, Any>>> {
    // Each request item adds at most one entry.
    val retData = java.util.ArrayList<Map<String, Any>>()

    for (item in requestData) {
      var keys: java.util.ArrayList<String>? = null
      // A keys value that is not a list leaves keys null, and the check below then skips the item.
      try {
        keys = item["keys"] as java.util.ArrayList<String>
      } catch (e:Exception) {

      }
      var appId = ""
      if (item["appId"] !== null) {
        appId = item["appId"].toString()
      }
      // Bad items are skipped rather than failing the batch, so the result can be shorter than the
      // request: three items where one has an empty appId give two entries.
      if (keys === null || keys.isEmpty() || appId.count() == 0) {
        continue
      }

      var currentLocale: String
      if (item["locale"] !== null) {
        currentLocale = item["locale"].toString()
      } else {
        currentLocale = IBULocaleManager.currentLocale.locale
      }

      val extra = mutableMapOf<String, Any>()
      extra[SharkAttributesKey.Locale] = currentLocale
      extra[SharkAttributesKey.AppID] = appId
      extra[SharkAttributesKey.TraceSource] = "Flutter"

      val values = Shark.getStrings(keys, extra)

      // The resolved locale and appId are echoed back so the caller can match each result to its
      // request.
      val itemData = mapOf<String, Any>(
        "keys" to values,
        "locale" to currentLocale,
        "appId" to appId
      )

      retData.add(itemData)
    }

    return mapOf("data" to retData)
  }

  @SyncPluginMethod
  fun getTimeZoneOffset(requestData :HashMap<String, Any?>):Int {
    // rawOffset is in milliseconds and excludes daylight saving, so the result is in seconds:
    // UTC+8 gives 28800000 / 1000 = 28800.
    return TimeZone.getDefault().rawOffset / 1000
  }

  @SyncPluginMethod
  fun getCurrentLocale(requestData: HashMap<String, Any?>):String {
    val locale = IBULocaleManager.getInstance().currentLocale;
    return locale.locale;
  }

  @SyncPluginMethod
  fun getCurrentCurrency(requestData: HashMap<String, Any?>):Map<String, Any?> {
    val currencyManager = IBUCurrencyManager.getInstance();
    val currentCurrency = currencyManager.currentCurrency;
    val map = mapOf<String, Any?>(
      "code" to currentCurrency.name,
      "localizedKey" to currentCurrency.getSharkKey(),
      "symbol" to currentCurrency.symbol
    )

    return map;
  }

  @SyncPluginMethod
  fun getConfigurationInfo(requestData: HashMap<String, Any?>):Map<String, Any?> {
    // A missing or unknown preference string falls back to metric, so unitType is only ever
    // "metric" or "imperial".
    val unitTypeString = I10nStoreManager.get(Shark.getContext()).getUnitPreference();
    val unitType = when (unitTypeString) {
      "METRIC" -> "metric";
      "IMPERIAL" -> "imperial";
      else -> "metric";
    }

    // Temperature follows the same rule: any value other than the two known names reads as
    // celsius.
    val temperatureTypeString = I10nStoreManager.get(Shark.getContext()).getTemperaturePreference();
    val temperatureType = when (temperatureTypeString) {
      "CELSIUS" -> "celsius";
      "FAHRENHEIT" -> "fahreheit";
      else -> "celsius";
    }

    // The debug flag, currency code and locale are combined with the normalized preferences into
    // one map.
    val map = mapOf<String, Any?>(
      "isDebug" to Shark.getConfiguration().isDebug,
      "currency" to IBUCurrencyManager.getInstance().currentCurrency.name,
      "locale" to IBULocaleManager.getInstance().currentLocale.locale,
      "unitType" to unitType,
      "temperatureType" to temperatureType,
    );

    return map
  }
}
