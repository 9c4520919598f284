/*
 * Connects Flutter method-channel calls to the native localization library. It covers string
 * lookup through Shark, locale and currency queries and changes, number, currency and measurement
 * formatting, and date-time formatting. Each annotated handler takes the request JSONObject and a
 * MethodChannel.Result, reads its parameters, and answers through the inherited callbackSuccess or
 * callbackFail. The number handlers share private helpers that read grouping, rounding and
 * fraction-digit settings from the request's "options" object; when a currency is involved,
 * fraction digits follow that currency's default. The date handlers turn the request into
 * parameter objects with Gson and format them through L10nDateTime.
 */
package com.ctrip.ibu.crnplugin.flutter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ctrip.ibu.crnplugin.IBUCRNI18nPlugin;
import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.datetime.L10nDate;
import com.ctrip.ibu.localization.l10n.datetime.L10nDateTime;
import com.ctrip.ibu.localization.l10n.entity.DateParseEntity;
import com.ctrip.ibu.localization.l10n.number.CurrencySymbolOrder;
import com.ctrip.ibu.localization.l10n.number.L10nNumberManager;
import com.ctrip.ibu.localization.l10n.number.factory.CurrencyBuilder;
import com.ctrip.ibu.localization.l10n.number.factory.NumberBuilder;
import com.ctrip.ibu.localization.l10n.number.factory.NumberContract;
import com.ctrip.ibu.localization.l10n.number.factory.NumberFormatFactory;
import com.ctrip.ibu.localization.l10n.number.formatter.RealCurrencyFormatter;
import com.ctrip.ibu.localization.l10n.number.formatter.old.L10nFormatHelper;
import com.ctrip.ibu.localization.shark.SharkAttributesKey;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBUCurrency;
import com.ctrip.ibu.localization.util.LogcatUtil;
import com.ctrip.ubt.mobile.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import ctrip.android.flutter.callnative.CTBaseFlutterPlugin;
import ctrip.android.flutter.callnative.CTFlutterPluginMethod;
import ctrip.android.flutter.utils.JSONUtils;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields; handlers share only the global locale and currency managers. So an updateCurrency
 * call changes the currency that later currency-formatting calls fall back to when they send no
 * currency code.
 */
public class IBUFlutterL10nPlugin extends CTBaseFlutterPlugin {

    @Override
    public String getPluginName() {
        return "IBUL10n";
    }

    /**
     * Looks up many Shark strings at once and returns a JSONObject from each requested key to its
     * text, or null when there are no keys to look up.
     */
    private JSONObject batchLocalizationStringWithKeys(JSONObject requestData) {

        JSONArray keyArray = null;
        // A "keys" value that is not an array makes getJSONArray throw; the catch leaves keyArray
        // null, so that case returns null just like a missing key list.
        if (JSONObjectParamUtils.isValueNotNull(requestData, "keys")) {
            try {
                keyArray = requestData.getJSONArray("keys");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A null return reaches getStrings, which passes it unchanged to callbackSuccess, so the
        // Flutter side gets null rather than an empty map.
        if (keyArray == null || keyArray.length() == 0) {
            return null;
        }
        // The options map is the attribute set Shark.getStrings reads: app id only when sent, a
        // locale always, and a trace source.
        Map<String, Object> options = new HashMap<>();
        if (JSONObjectParamUtils.isValueNotNull(requestData, "appId")) {
            options.put(SharkAttributesKey.AppID, requestData.optString("appId"));
        }
        // A missing or empty "locale" falls back to the app's current locale string, so every
        // lookup carries an explicit locale.
        if (!TextUtils.isEmpty(JSONObjectParamUtils.getNullableString(requestData, "locale"))) {
            options.put(SharkAttributesKey.Locale, requestData.optString("locale"));
        } else {
            options.put(SharkAttributesKey.Locale, IBULocaleManager.getInstance().getCurrentLocale().getLocale());
        }
        // Tags each lookup with the "Flutter" trace source so these requests can be told apart
        // from other callers.
        options.put(SharkAttributesKey.TraceSource, "Flutter");

        JSONObject nativeResultJSONObject = new JSONObject();
        // A JSONException from converting the keys or from put is only printed; the loop stops and
        // the object holds whatever entries were added before the failure.
        try {
            //noinspection unchecked
            Map<String, String> nativeResultMap = Shark.getStrings(JSONUtils.toList(keyArray), options);
            for (String key : nativeResultMap.keySet()) {
                nativeResultJSONObject.put(key, nativeResultMap.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return nativeResultJSONObject;
    }

    /**
     * Turns DateParseEntity results into plain maps with "type" and "text" entries, a shape the
     * method channel can send back to Dart.
     */
    @NonNull
    private static List<Map<String, String>> convertToResultList(List<DateParseEntity> resultArray) {
        List<Map<String, String>> jsonArray = new ArrayList<>();
        try {
            for (int i = 0; i < resultArray.size(); i++) {
                DateParseEntity result = resultArray.get(i);
                // Null entries are dropped, so the output list can be shorter than the input and
                // indexes need not line up.
                if (result != null) {
                    Map<String, String> jsonObject = new HashMap<>();
                    jsonObject.put("type", result.getType().getType());
                    jsonObject.put("text", result.getText());
                    jsonArray.add(jsonObject);
                }
            }
        } catch (Exception exception) {
            // Any exception, for example a null type on an entity, ends the loop; it is logged and
            // the partial list built so far is returned instead of failing the call.
            LogcatUtil.e("IBUFlutterL10nPlugin", "error when convertToJSONObject" + exception);
        }
        return jsonArray;
    }

    /**
     * Resolves which currency a request means: options.currencyCode when present, otherwise the
     * name of the app's current currency.
     */
    private String getCurrencyCodeIfCurrencyCodeParamNull(JSONObject requestData) {
        // The current currency is read first, even when the request names one, so the manager is
        // consulted on every call.
        String localCurrencyCodeString = IBUCurrencyManager.getInstance().getCurrentCurrency().getName();
        String paramCurrencyCodeString = getCurrencyCodeWithParam(requestData);
        if (paramCurrencyCodeString != null) {
            localCurrencyCodeString = paramCurrencyCodeString;
        }
        return localCurrencyCodeString;
    }

    /**
     * return the paramCurrencyCodeString or null when there is no param in requestData.
     */
    private String getCurrencyCodeWithParam(JSONObject requestData) {
        // Stays null unless options.currencyCode is present; callers read a null here as "not a
        // currency request".
        String paramCurrencyCodeString = null;
        if (JSONObjectParamUtils.isValueNotNull(requestData, "options")) {
            JSONObject optionsJSONObject = null;
            try {
                // An "options" value that is not an object makes getJSONObject throw; the
                // exception is only printed and optionsJSONObject stays null.
                optionsJSONObject = requestData.getJSONObject("options");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (JSONObjectParamUtils.isValueNotNull(optionsJSONObject, "currencyCode")) {
                // optString turns a non-string value into its string form, so any present value
                // counts as a currency code and switches callers to currency fraction rules.
                paramCurrencyCodeString = optionsJSONObject.optString("currencyCode");
            }
        }
        return paramCurrencyCodeString;
    }

    /**
     * Works out the maximum fraction digits: options.maximumFractionDigits, or 2 when absent, then
     * capped by the currency's default when fromCurrency is set.
     */
    private int getMaximumFractionDigitsWithParam(JSONObject requestData, boolean fromCurrency) {
        boolean hasMaximumFractionDigits = false;
        int maximumFractionDigits = 2;
        if (JSONObjectParamUtils.isValueNotNull(requestData, "options")) {
            JSONObject optionsJSONObject = null;
            try {
                optionsJSONObject = requestData.getJSONObject("options");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (JSONObjectParamUtils.isValueNotNull(optionsJSONObject, "maximumFractionDigits")) {
                hasMaximumFractionDigits = true;
                // optInt gives 0 for a value that cannot be read as an int, so a malformed entry
                // still counts as present.
                maximumFractionDigits = optionsJSONObject.optInt("maximumFractionDigits");
            }
        }
        if (fromCurrency) {
            int maximumFractionDigitsByDefaultCurrency =
                    RealCurrencyFormatter.getDefaultFractionFromShark(getCurrencyCodeIfCurrencyCodeParamNull(requestData));
            // With a currency default of 2: a request for 4 gives 2, 1 stays 1, -1 gives 2, and an
            // absent value gives 2. Without a currency, 4 stays 4 and -1 is passed on unchanged.
            if (!hasMaximumFractionDigits || maximumFractionDigits > maximumFractionDigitsByDefaultCurrency || maximumFractionDigits < 0) {
                maximumFractionDigits = maximumFractionDigitsByDefaultCurrency;
            }
        }
        return maximumFractionDigits;
    }

    /**
     * Works out the minimum fraction digits: options.minimumFractionDigits, or 0 when absent,
     * replaced by the currency's default when fromCurrency is set and the value is absent or
     * negative.
     */
    private int getMinimumFractionDigitsWithParam(JSONObject requestData, boolean fromCurrency) {
        boolean hasMinimumFractionDigits = false;
        int minimumFractionDigits = 0;
        if (JSONObjectParamUtils.isValueNotNull(requestData, "options")) {
            JSONObject optionsJSONObject = null;
            try {
                optionsJSONObject = requestData.getJSONObject("options");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (JSONObjectParamUtils.isValueNotNull(optionsJSONObject, "minimumFractionDigits")) {
                hasMinimumFractionDigits = true;
                minimumFractionDigits = optionsJSONObject.optInt("minimumFractionDigits");
            }
        }
        if (fromCurrency) {
            int minimumFractionDigitsByDefaultCurrency =
                    RealCurrencyFormatter.getDefaultFractionFromShark(getCurrencyCodeIfCurrencyCodeParamNull(requestData));
            // Unlike the maximum, a value above the currency default is kept. With a default of 2:
            // absent gives 2, 0 stays 0, 3 stays 3, -1 gives 2.
            if (!hasMinimumFractionDigits || minimumFractionDigits < 0) {
                minimumFractionDigits = minimumFractionDigitsByDefaultCurrency;
            }
        }
        return minimumFractionDigits;
    }

    /**
     * Formats one timestamp into a single string from L10nParams; null params give an empty string
     * rather than an exception.
     */
    private String getTimeString(L10nParams params) {
        if (params == null) return "";
        L10nDateTime l10nDateTime = new L10nDateTime();
        // Lowercasing with a fixed en-US locale keeps the pattern the same whatever the device
        // language, since locale-sensitive case mapping can change letters such as "I".
        l10nDateTime.pattern = params.getFormat().toLowerCase(new Locale("en", "US"));
        l10nDateTime.isShort = params.getUseShort();
        long timestamp = params.getTimestamp();
        l10nDateTime.timeStamp = timestamp;

        // The offset is only stored on L10nDateTime for format() to apply; no L10nDate is built
        // here, unlike getTimeStringArray.
        int timeZoneForSecondsFromUTC = params.getTimeZoneForSecondsFromUTC();
        l10nDateTime.timeZoneForSecondsFromUTC = timeZoneForSecondsFromUTC;
        return l10nDateTime.format();
    }

    /**
     * Formats one timestamp into typed parts (type and text per entry) for the requested types,
     * building the L10nDate in the requested offset.
     */
    private static List<DateParseEntity> getTimeStringArray(L10nParamsNew params) {
        int timeZoneForSecondsFromUTC = params.getTimeZoneForSecondsFromUTC();
        L10nDate date;
        // -1 is the marker for "no offset given" and keeps L10nDate's own default zone, so an
        // offset of exactly -1 second cannot be requested.
        if (timeZoneForSecondsFromUTC == -1) {
            date = new L10nDate(params.getTimestamp());
        } else {
            // Seconds become milliseconds for Joda: 28800 becomes 28,800,000 ms, a fixed +08:00
            // zone, and -18000 gives -05:00. Joda rejects offsets beyond ±23:59:59.999 with an
            // exception that the calling handlers catch.
            TimeZone timeZone = DateTimeZone.forOffsetMillis(timeZoneForSecondsFromUTC * 1000).toTimeZone();
            date = new L10nDate(params.getTimestamp(), timeZone);
        }
        // The same pattern, short flag and timestamp as the single-string path are set, so both
        // paths read the pattern the same way.
        L10nDateTime time = new L10nDateTime();
        time.pattern = params.getFormat().toLowerCase(new Locale("en", "US"));
        time.isShort = params.getUseShort();
        time.timeStamp = params.getTimestamp();
        // The zone-bearing date is passed separately from the timestamp field; formatArray decides
        // which parts to produce from params.getTypes().
        return time.formatArray(date, params.getTypes());
    }

    /**
     * Returns options.usesGroupingSeparator, or true when it is absent.
     */
    private boolean getUsesGroupingSeparator(JSONObject requestData) {
        // Grouping defaults to on; an "options" that is not an object is only printed and also
        // leaves the default.
        if (JSONObjectParamUtils.isValueNotNull(requestData, "options")) {
            JSONObject optionsJSONObject = null;
            try {
                optionsJSONObject = requestData.getJSONObject("options");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (JSONObjectParamUtils.isValueNotNull(optionsJSONObject, "usesGroupingSeparator")) {
                // optBoolean gives false for a value it cannot read as a boolean, so a present but
                // malformed flag turns grouping off.
                return optionsJSONObject.optBoolean("usesGroupingSeparator");
            }
        }
        return true;
    }

    /**
     * Builds the JSON answer for getCurrentCurrency with the current currency's code, symbol and
     * localization key.
     */
    private JSONObject getCurrentCurrency() {
        IBUCurrency iBUCurrency = IBUCurrencyManager.getInstance().getCurrentCurrency();
        JSONObject currencyJSONObject = new JSONObject();
        // Each put has its own try, so a failure on one field still lets the others through
        // instead of dropping the whole object.
        try {
            currencyJSONObject.put("code", iBUCurrency.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            currencyJSONObject.put("symbol", iBUCurrency.getSymbol());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            currencyJSONObject.put("localizedKey", iBUCurrency.getSharkKey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return currencyJSONObject;
    }

    /**
     * Answers with the current locale string; the request data is not read.
     */
    @CTFlutterPluginMethod
    public void getCurrentLocale(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            callbackSuccess(callback, IBULocaleManager.getInstance().getCurrentLocale().getLocale());
        } catch (Exception ex) {
            callbackFail(callback, "Error invoking getCurrentLocale", ex.toString());
        }
    }

    @CTFlutterPluginMethod
    public void updateCurrency(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            String currencyCode = JSONObjectParamUtils.getNullableString(requestData, "currencyCode");
            // The current currency is read before the switch so setCurrency gets both the old and
            // the new value.
            IBUCurrency beforeCurrency = IBUCurrencyManager.getInstance().getCurrentCurrency();
            IBUCurrency destinationCurrency = IBUCurrencyManager.getInstance().getIBUCurrencyByName(IBUCurrencyManager.getInstance().getAllCurrency(), currencyCode);
            IBUCurrencyManager.getInstance().setCurrency(destinationCurrency, beforeCurrency);
            // An empty string is the success payload; any exception from the lookup or the switch
            // is reported through callbackFail.
            callbackSuccess(callback, "");
        } catch (Exception ex) {
            callbackFail(callback, "Error invoking updateCurrency", ex.toString());
        }
    }

    @CTFlutterPluginMethod
    public void getCurrencyFormat(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        String currencyCode = JSONObjectParamUtils.getNullableString(requestData, "currency");
        // isAhead is true only for CurrencySymbolOrder.START; every other order reports false.
        boolean isAhead = L10nFormatHelper.getCurrencySymbolOrder(currencyCode) == CurrencySymbolOrder.START;
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("isAhead", isAhead);
        String moneyWithSymbol = L10nFormatHelper.getCurrencySymbolWithSeparator(currencyCode);
        resultMap.put("formattedCurrency", moneyWithSymbol);
        // There is no try block here, so an exception from the helpers leaves the handler without
        // calling callbackFail.
        callbackSuccess(callback, resultMap);
    }

    @CTFlutterPluginMethod
    public void getCurrentCurrency(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            callbackSuccess(callback, getCurrentCurrency());
        } catch (Exception ex) {
            callbackFail(callback, "Error invoking getCurrentCurrency", ex.toString());
        }
    }

    @CTFlutterPluginMethod
    public void getLocaleHyphenLowercase(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            callbackSuccess(callback, IBULocaleManager.getInstance().getCurrentLocale().getLocaleHyphenLowercase());
        } catch (Exception ex) {
            callbackFail(callback, "Error invoking getLocaleHyphenLowercase", ex.toString());
        }
    }

    @CTFlutterPluginMethod
    public void getStrings(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            callbackSuccess(callback, batchLocalizationStringWithKeys(requestData));
        } catch (Exception ex) {
            callbackFail(callback, "Error invoking getStrings", ex.toString());
        }
    }

    @CTFlutterPluginMethod
    public void getString(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            String key = JSONObjectParamUtils.getNullableString(requestData, "key");
            // A missing or empty key fails at once, with the whole request included in the error
            // details.
            if (StringUtil.emptyOrNull(key)) {
                callbackFail(callback, "key should not be null or empty", "requestData is " + requestData.toString());
                return;
            }

            Map<String, Object> map = new HashMap<>();
            if (JSONObjectParamUtils.isValueNotNull(requestData, "appId")) {
                String appId = JSONObjectParamUtils.getNullableString(requestData, "appId");
                map.put(SharkAttributesKey.AppID, appId);
            }
            if (!TextUtils.isEmpty(JSONObjectParamUtils.getNullableString(requestData, "locale"))) {
                map.put(SharkAttributesKey.Locale, requestData.optString("locale"));
            } else {
                map.put(SharkAttributesKey.Locale, IBULocaleManager.getInstance().getCurrentLocale().getLocale());
            }

            // "holderValues" must be present: a missing or non-array value makes getJSONArray
            // throw and the call fails. An empty array is accepted and adds no arguments.
            JSONArray holderValues = null;
            try {
                holderValues = requestData.getJSONArray("holderValues");
            } catch (JSONException e) {
                e.printStackTrace();
                callbackFail(callback, "Error when parsing holderValues", "requestData is " + requestData.toString());
                return;
            }
            if (holderValues != null && holderValues.length() > 0) {
                try {
                    //noinspection unchecked
                    map.put(SharkAttributesKey.Arguments, JSONUtils.toList(holderValues));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFail(callback, "Error when converting args to list", "requestData is " + requestData.toString());
                    return;
                }
            }

            // Same "Flutter" trace source as the batch lookup; Shark.getString then fills the
            // placeholders from the Arguments list.
            map.put(SharkAttributesKey.TraceSource, "Flutter");
            String result = Shark.getString(key, map);
            callbackSuccess(callback, result);
        } catch (Exception ex) {
            callbackFail(callback, "Error invoking getString", ex.toString());
        }
    }

    @CTFlutterPluginMethod
    public void trace(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            String key = JSONObjectParamUtils.getNullableString(requestData, "key");
            JSONObject info = null;
            try {
                // "info" that is present but not an object makes getJSONObject throw, which fails
                // the call; a missing info just stays null.
                info = JSONObjectParamUtils.isValueNotNull(requestData, "info") ? requestData.getJSONObject("info") : null;
            } catch (JSONException e) {
                e.printStackTrace();
                callbackFail(callback, "Error when parse info as JSONObject", "requestData is " + requestData.toString());
                return;
            }

            // Without a key or an info object nothing is logged, yet the call still reports
            // success.
            if (!TextUtils.isEmpty(key) && info != null) {
                try {
                    //noinspection unchecked
                    Shark.getConfiguration().getLog().trace(key, JSONUtils.toMap(info));
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFail(callback, "Error when convert info to Map", "requestData is " + requestData.toString());
                    return;
                }
            }
            callbackSuccess(callback, "");
        } catch (Exception ex) {
            callbackFail(callback, "Error invoking trace", ex.toString());
        }
    }

    @CTFlutterPluginMethod
    public void getTimeZoneOffset(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            // getRawOffset ignores daylight saving and is in milliseconds, so UTC+05:30 gives
            // 19,800,000 / 1000 = 19800 and UTC-3 gives -10800.
            callbackSuccess(callback, TimeZone.getDefault().getRawOffset() / 1000);
        } catch (Exception ex) {
            callbackFail(callback, "Error invoking getTimeZoneOffset", ex.toString());
        }
    }

    @CTFlutterPluginMethod
    public void getFormattedNumberString(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            IBUCRNI18nPlugin.FormattedNumberParams params = new IBUCRNI18nPlugin.FormattedNumberParams();
            if (JSONObjectParamUtils.isValueNotNull(requestData, "number")) {
                // getDouble throws when "number" is not numeric, which ends in the "Format number
                // error" failure; an absent number keeps the params default.
                params.number = requestData.getDouble("number");
            }
            if (JSONObjectParamUtils.isValueNotNull(requestData, "options")) {
                // Gson parsing of options can throw on a malformed object, which also lands in the
                // catch below.
                params.options = new Gson().fromJson(requestData.getJSONObject("options").toString(), IBUCRNI18nPlugin.FormattedNumberOptions.class);
            }
            if (params.options == null) params.options = new IBUCRNI18nPlugin.FormattedNumberOptions();
            String paramCurrencyCodeString = getCurrencyCodeWithParam(requestData);
            boolean fromCurrency = paramCurrencyCodeString != null; // a currency code makes fraction digits follow the currency's defaults
            // The settings are read straight from requestData by the helpers. For example, options
            // {"currencyCode":"X","maximumFractionDigits":4} caps the maximum at that currency's
            // default.
            NumberBuilder numberFormatter = NumberFormatFactory.numberBuilder();
            numberFormatter
                    .groupWithSymbol(getUsesGroupingSeparator(requestData))
                    .setRoundMode(getRoundingMode(requestData))
                    .minimumFractionDigits(getMinimumFractionDigitsWithParam(requestData, fromCurrency))
                    .maximumFractionDigits(getMaximumFractionDigitsWithParam(requestData, fromCurrency));
            // format returns an object whose toString is the text sent back.
            String nativeResult = L10nNumberManager.format(params.number, numberFormatter).toString();
            callbackSuccess(callback, nativeResult);
        } catch (Exception e) {
            callbackFail(callback, "Format number error", "error:" + e.toString());
        }
    }

    /**
     * Maps options.roundingMode names to java.math.RoundingMode; absent, malformed or unknown
     * names keep HALF_EVEN.
     */
    public RoundingMode getRoundingMode(JSONObject requestData) {
        RoundingMode roundingMode = RoundingMode.HALF_EVEN;
        if (JSONObjectParamUtils.isValueNotNull(requestData, "options")) {
            JSONObject optionsJSONObject = null;
            try {
                optionsJSONObject = requestData.getJSONObject("options");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (JSONObjectParamUtils.isValueNotNull(optionsJSONObject, "roundingMode")) {
                String roundingModeString = optionsJSONObject.optString("roundingMode");
                // Matching ignores case, so "numberformatterroundup" gives UP, while a name
                // outside this list, such as "Round", keeps HALF_EVEN.
                if (roundingModeString.equalsIgnoreCase("NumberFormatterRoundHalfEven")) {
                    roundingMode = RoundingMode.HALF_EVEN;
                } else if (roundingModeString.equalsIgnoreCase("NumberFormatterRoundFloor")) {
                    roundingMode = RoundingMode.FLOOR;
                } else if (roundingModeString.equalsIgnoreCase("NumberFormatterRoundCeiling")) {
                    roundingMode = RoundingMode.CEILING;
                } else if (roundingModeString.equalsIgnoreCase("NumberFormatterRoundDown")) {
                    roundingMode = RoundingMode.DOWN;
                } else if (roundingModeString.equalsIgnoreCase("NumberFormatterRoundUp")) {
                    roundingMode = RoundingMode.UP;
                } else if (roundingModeString.equalsIgnoreCase("NumberFormatterRoundHalfDown")) {
                    roundingMode = RoundingMode.HALF_DOWN;
                } else if (roundingModeString.equalsIgnoreCase("NumberFormatterRoundHalfUp")) {
                    roundingMode = RoundingMode.HALF_UP;
                }
            }
        }
        return roundingMode;
    }

    @CTFlutterPluginMethod
    public void getFormattedNumberStrings(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            IBUCRNI18nPlugin.FormattedNumbersParams params = new IBUCRNI18nPlugin.FormattedNumbersParams();
            if (JSONObjectParamUtils.isValueNotNull(requestData, "options")) {
                params.options = new Gson().fromJson(requestData.getJSONObject("options").toString(), IBUCRNI18nPlugin.FormattedNumberOptions.class);
            }
            if (params.options == null)
                params.options = new IBUCRNI18nPlugin.FormattedNumberOptions();
            String paramCurrencyCodeString = getCurrencyCodeWithParam(requestData);
            boolean fromCurrency = paramCurrencyCodeString != null; // a currency code makes fraction digits follow the currency's defaults
            NumberBuilder numberFormatter = NumberFormatFactory.numberBuilder();
            numberFormatter
                    .groupWithSymbol(getUsesGroupingSeparator(requestData))
                    .setRoundMode(getRoundingMode(requestData))
                    .minimumFractionDigits(getMinimumFractionDigitsWithParam(requestData, fromCurrency))
                    .maximumFractionDigits(getMaximumFractionDigitsWithParam(requestData, fromCurrency));
            if (JSONObjectParamUtils.isValueNotNull(requestData, "data")) {
                // data is turned into a plain map so each value can be checked on its own.
                Map<String, Object> map = JSONUtils.toMap(requestData.getJSONObject("data"));
                //noinspection all
                for (String key : map.keySet()) {
                    Object object = map.get(key);
                    try {
                        // Values are parsed through toString, so "12.5" given as a string is
                        // accepted; booleans, text and nulls throw and are skipped, so the result
                        // can have fewer keys than the request.
                        double value = Double.parseDouble(object.toString());
                        params.data.put(key, value);
                    } catch (Exception formatException) {
                        //not number
                    }
                }
            }
            Map<String, Object> nativeResultMap = new HashMap<>();
            // The one formatter built above is reused for every value, so all entries share the
            // same options.
            for (String key : params.data.keySet()) {
                double value = params.data.get(key);
                nativeResultMap.put(key, L10nNumberManager.format(value, numberFormatter).toString());
            }
            callbackSuccess(callback, nativeResultMap);
        } catch (Exception e) {
            callbackFail(callback, "Format numbers error", "error:" + e.toString());
        }
    }

    @CTFlutterPluginMethod
    public void getFormattedCurrencyString(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            IBUCRNI18nPlugin.FormattedCurrencyParams params = new IBUCRNI18nPlugin.FormattedCurrencyParams();
            if (JSONObjectParamUtils.isValueNotNull(requestData, "number")) {
                params.number = requestData.getDouble("number");
            }
            if (JSONObjectParamUtils.isValueNotNull(requestData, "options")) {
                params.options = new Gson().fromJson(requestData.getJSONObject("options").toString(), IBUCRNI18nPlugin.FormattedCurrencyOptions.class);
            }
            if (params.options == null) params.options = new IBUCRNI18nPlugin.FormattedCurrencyOptions();
            // The same resolution feeds the fraction helpers, so the builder's currency and the
            // fraction limits always name the same currency.
            CurrencyBuilder numberFormatter = NumberFormatFactory.currencyBuilder().currencyCode(getCurrencyCodeIfCurrencyCodeParamNull(requestData));
            // Fraction rules are passed true, so they follow the currency's default even when the
            // request sends no currency code.
            numberFormatter
                    .groupWithSymbol(getUsesGroupingSeparator(requestData))
                    .setRoundMode(getRoundingMode(requestData))
                    .minimumFractionDigits(getMinimumFractionDigitsWithParam(requestData, true))
                    .maximumFractionDigits(getMaximumFractionDigitsWithParam(requestData, true));
            String nativeResult = L10nNumberManager.format(params.number, numberFormatter).toString();
            callbackSuccess(callback, nativeResult);
        } catch (Exception e) {
            callbackFail(callback, "Format currency error", "error:" + e.toString());
        }
    }

    @CTFlutterPluginMethod
    public void getFormattedCurrencyStrings(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            IBUCRNI18nPlugin.FormattedCurrenciesParams params = new IBUCRNI18nPlugin.FormattedCurrenciesParams();
            if (JSONObjectParamUtils.isValueNotNull(requestData, "options")) {
                params.options = new Gson().fromJson(requestData.getJSONObject("options").toString(), IBUCRNI18nPlugin.FormattedCurrencyOptions.class);
            }
            if (params.options == null)
                params.options = new IBUCRNI18nPlugin.FormattedCurrencyOptions();
            CurrencyBuilder numberFormatter = NumberFormatFactory.currencyBuilder().currencyCode(getCurrencyCodeIfCurrencyCodeParamNull(requestData));
            numberFormatter
                    .groupWithSymbol(getUsesGroupingSeparator(requestData))
                    .setRoundMode(getRoundingMode(requestData))
                    .minimumFractionDigits(getMinimumFractionDigitsWithParam(requestData, true))
                    .maximumFractionDigits(getMaximumFractionDigitsWithParam(requestData, true));
            // data is replaced with a fresh map before filling, so the result holds only entries
            // parsed from this request.
            params.data = new HashMap<>();
            if (JSONObjectParamUtils.isValueNotNull(requestData, "data")) {
                Map<String, Object> map = JSONUtils.toMap(requestData.getJSONObject("data"));
                //noinspection unchecked,all
                for (String key : map.keySet()) {
                    Object object = map.get(key);
                    try {
                        double value = Double.parseDouble(object.toString());
                        params.data.put(key, value);
                    } catch (Exception formatException) {
                        //not number
                    }
                }
            }

            Map<String, Object> nativeResult = new HashMap<>();
            // Keys come back unchanged, each paired with its formatted currency text.
            for (String key : params.data.keySet()) {
                double value = params.data.get(key);
                nativeResult.put(key, L10nNumberManager.format(value, numberFormatter).toString());
            }
            callbackSuccess(callback, nativeResult);
        } catch (Exception e) {
            callbackFail(callback, "Format currencies error", "error:" + e.toString());
        }
    }

    @CTFlutterPluginMethod
    public void getL10nCurrencyString(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            // isNull is true both for a missing key and for JSON null, so either case fails with
            // the request in the details.
            if (requestData.isNull("number")) {
                callbackFail(callback, "Number should not be null!", "requestData is " + requestData.toString());
            } else {
                double number = requestData.optDouble("number");
                String currencyCode = JSONObjectParamUtils.getNullableString(requestData, "currencyCode");
                // This top-level currencyCode sets the builder's currency code, and the fraction
                // digits below follow the same currency.
                if (TextUtils.isEmpty(currencyCode)) {
                    currencyCode = IBUCurrencyManager.getInstance().getCurrentCurrency().getName();
                }
                // The toString round trip builds a separate copy, so adding currencyCode to its
                // options leaves the caller's requestData unchanged.
                JSONObject fractionRequestData = new JSONObject(requestData.toString());
                JSONObject fractionOptions = fractionRequestData.optJSONObject("options");
                // optJSONObject gives null for a missing or non-object "options"; a new empty
                // object then takes its place in the copy.
                if (fractionOptions == null) {
                    fractionOptions = new JSONObject();
                    fractionRequestData.put("options", fractionOptions);
                }
                // Writing the resolved code into the copy's options makes both fraction helpers
                // use it and overrides any options.currencyCode the request sent.
                fractionOptions.put("currencyCode", currencyCode);
                NumberContract numberFormatter = NumberFormatFactory.currencyBuilder()
                        .currencyCode(currencyCode);
                // Grouping and rounding still read the original request, whose options are the
                // same apart from the inserted code.
                numberFormatter
                        .groupWithSymbol(getUsesGroupingSeparator(requestData))
                        .setRoundMode(getRoundingMode(requestData))
                        .minimumFractionDigits(getMinimumFractionDigitsWithParam(fractionRequestData, true))
                        .maximumFractionDigits(getMaximumFractionDigitsWithParam(fractionRequestData, true));
                String nativeResult = L10nNumberManager.format(number, numberFormatter).toString();
                callbackSuccess(callback, nativeResult);
            }
        } catch (Exception ex) {
            callbackFail(callback, "Error invoking getL10nCurrencyString", ex.toString());
        }
    }

    @CTFlutterPluginMethod
    public void getL10nMeasurementString(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            // optDouble gives NaN when "number" is missing or not numeric, so that case is
            // formatted rather than failed.
            double number = requestData.optDouble("number");
            String measureType = JSONObjectParamUtils.getNullableString(requestData, "measurementType");
            NumberContract numberFormatter = NumberFormatFactory.measurementBuilder()
                    .measurementType(measureType);
            // fromCurrency is false, so the fraction limits are the plain options values with
            // defaults 0 and 2 and no cap.
            numberFormatter
                    .groupWithSymbol(getUsesGroupingSeparator(requestData))
                    .setRoundMode(getRoundingMode(requestData))
                    .minimumFractionDigits(getMinimumFractionDigitsWithParam(requestData, false))
                    .maximumFractionDigits(getMaximumFractionDigitsWithParam(requestData, false));
            String nativeResult = L10nNumberManager.format(number, numberFormatter).toString();
            callbackSuccess(callback, nativeResult);
        } catch (Exception ex) {
            callbackFail(callback, "Error invoking getL10nMeasurementString", ex.toString());
        }
    }

    @CTFlutterPluginMethod
    public void getL10nNumberString(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            double number = requestData.optDouble("number");
            // A missing isShortNumber counts as true; only an explicit false selects the ordinary
            // number builder.
            boolean isShortNumber = requestData.optBoolean("isShortNumber", true);
            // The short-number builder is used unless isShortNumber is false.
            NumberContract numberFormatter;
            if (isShortNumber) {
                numberFormatter = NumberFormatFactory.shortNumberBuilder();
            } else {
                numberFormatter = NumberFormatFactory.numberBuilder();
            }
            numberFormatter
                    .groupWithSymbol(getUsesGroupingSeparator(requestData))
                    .setRoundMode(getRoundingMode(requestData))
                    .minimumFractionDigits(getMinimumFractionDigitsWithParam(requestData, false))
                    .maximumFractionDigits(getMaximumFractionDigitsWithParam(requestData, false));
            String nativeResult = L10nNumberManager.format(number, numberFormatter).toString();
            callbackSuccess(callback, nativeResult);
        } catch (Exception ex) {
            callbackFail(callback, "Error invoking getL10nNumberString", ex.toString());
        }
    }

    @CTFlutterPluginMethod
    public void getLocalDateTimeString(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        // There is no try block, so a Gson parse failure leaves the handler without calling
        // callbackFail.
        L10nParams params = new Gson().fromJson(requestData.toString(), L10nParams.class);
        callbackSuccess(callback, getTimeString(params));
    }

    @CTFlutterPluginMethod
    public void getLocalDateTimeStringArray(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            // A null request fails before Gson runs, since requestData.toString would throw.
            if (requestData == null) {
                callbackFail(callback, "error when getLocalDateTimeStringArray:", "requestData is null");
                return;
            }
            // Parse failures and the exceptions from getTimeStringArray, such as an out-of-range
            // offset, all end in the catch below.
            L10nParamsNew params = new Gson().fromJson(requestData.toString(), L10nParamsNew.class);
            List nativeResult = convertToResultList(getTimeStringArray(params));
            callbackSuccess(callback, nativeResult);
        } catch (Exception jsonSyntaxException) {
            callbackFail(callback, "error when getLocalDateTimeStrings", jsonSyntaxException.toString());
        }
    }

    @CTFlutterPluginMethod
    public void getLocalDateTimeStringArrays(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            if (requestData == null) {
                callbackFail(callback, "error when getLocalDateTimeStringArrays:", "requestData is null");
                return;
            }
            L10nMapParamsNew params = new Gson().fromJson(requestData.toString(), L10nMapParamsNew.class);
            Map<String, List> nativeResultMap = new HashMap<>();
            for (String key : params.getData().keySet()) {
                // An exception in any one entry fails the whole batch, so no partial map is sent.
                nativeResultMap.put(key, convertToResultList(getTimeStringArray(params.getData().get(key))));
            }
            callbackSuccess(callback, nativeResultMap);
        } catch (Exception error) {
            callbackFail(callback, "error when getLocalDateTimeStrings:", error.toString());
        }
    }

    @CTFlutterPluginMethod
    public void getLocalDateTimeStrings(Activity activity, FlutterEngine flutterEngine, JSONObject requestData, MethodChannel.Result callback) {
        try {
            L10nMapParams params = new Gson().fromJson(requestData.toString(), L10nMapParams.class);
            Map<String, String> nativeResultMap = new HashMap<>();
            for (String key : params.getData().keySet()) {
                // A null entry in data gives an empty string for that key through getTimeString,
                // instead of failing.
                nativeResultMap.put(key, getTimeString(params.getData().get(key)));
            }
            callbackSuccess(callback, nativeResultMap);
        } catch (Exception error) {
            callbackFail(callback, "error when getLocalDateTimeStrings:", error.toString());
        }
    }
}
