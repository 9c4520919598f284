/*
 * Exposes localization services to React Native screens as the "I18n" bridge plugin: translated
 * strings from Shark, date/time and duration text, number and currency formatting, and the current
 * locale and currency. Each bridge method first records a usage trace through reportUsage, then
 * converts the incoming ReadableMap into a small params class via ReactNativeJson.convertToPOJO,
 * fills in defaults, and calls the localization library. The result always goes back through
 * CRNPluginManager.gotoCallback, either as a success map plus a value or map, or as a failure map
 * with a message. The plugin keeps no state between calls; formatters and query maps are built
 * fresh per call, and batch variants reuse one set of options for every entry.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;
import android.text.TextUtils;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.datetime.L10nDateTime;
import com.ctrip.ibu.localization.l10n.datetime.TimeDuration;
import com.ctrip.ibu.localization.l10n.number.CurrencySymbolOrder;
import com.ctrip.ibu.localization.l10n.number.L10nNumberManager;
import com.ctrip.ibu.localization.l10n.number.factory.CurrencyBuilder;
import com.ctrip.ibu.localization.l10n.number.factory.NumberBuilder;
import com.ctrip.ibu.localization.l10n.number.factory.NumberFormatFactory;
import com.ctrip.ibu.localization.l10n.number.formatter.RealCurrencyFormatter;
import com.ctrip.ibu.localization.l10n.number.formatter.old.L10nFormatHelper;
import com.ctrip.ibu.localization.shark.SharkAttributesKey;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBUCurrency;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ListUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Bridge methods are found through their CRNPluginMethod annotation value, and all of them share
 * the (activity, reqParams, readableMap, callback) signature; the activity argument is not used by
 * any method here.
 */
public class IBUCRNI18nPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        // Returned through the CRNPlugin interface as this plugin's name, so it pairs with the
        // method names in the annotations below.
        return "I18n";
    }

    // ================================ get string ================================
    @CRNPluginMethod("getString")
    public void getString(Activity activity, String reqParams, ReadableMap readableMap, Callback callback) {

        // Usage is reported before validation, so calls that end in the "key is empty" failure are
        // still counted.
        reportUsage("getString");

        String[] str = {""};
        I18nParams params = ReactNativeJson.convertToPOJO(readableMap, I18nParams.class);
        // A null or empty key fails right away without asking Shark, and the callback gets only
        // the failure map.
        if (StringUtil.isEmpty(params.key)) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(reqParams, "key is empty"));
            return;
        }

        // Options are put in the query only when the caller supplied them, so an absent appId or
        // locale leaves that key out of the map rather than mapping it to null or an empty string.
        Map<String, Object> query = new HashMap<>();

        if (!StringUtil.emptyOrNull(params.appId)) {
            // Uses the literal "AppID" and "Locale" keys, while getStrings uses the
            // SharkAttributesKey constants for the same purpose.
            query.put("AppID", params.appId);
        }

        if (!StringUtil.emptyOrNull(params.locale)) {
            query.put("Locale", params.locale);
        }

        if (!ListUtil.isNullOrEmpty(params.holderValues)) {
            // Placeholder values are passed as "Arguments" only for a non-empty list; with none,
            // Shark receives no Arguments entry at all.
            query.put("Arguments", params.holderValues);
        }

        str[0] = Shark.getString(params.key, query);
        str[0] = filterOffUtf8Mb4(str[0]);

        // The looked-up string is passed as an extra callback argument after the success map, not
        // wrapped in a map.
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(reqParams), str[0]);
    }

    // Currently returns the text unchanged.
    public static String filterOffUtf8Mb4(String text) {
        // Both getString and getStrings pass every returned string through here, so changing this
        // method changes the output of both.
        return text;
    }

    /**
     * Target type for getString's request map; holderValues stays a list of Object so numbers and
     * strings can both fill placeholders.
     */
    public static class I18nParams implements Serializable {
        public List<Object> holderValues;
        public String key;
        public String appId;
        public String locale;
    }

    // ================================= get strings ================================
    @CRNPluginMethod("getStrings")
    public void getStrings(Activity activity, String reqParams, ReadableMap readableMap, Callback callback) {
        reportUsage("getStrings");

        // Start time for the total-cost debug log written at the end of this method.
        final long start = System.currentTimeMillis();

        long jsonToPOJOStart = System.currentTimeMillis();
        I18nMapParams params = ReactNativeJson.convertToPOJO(readableMap, I18nMapParams.class);
        CTLog.d("Batch-getStrings", "json Deserialization time cost:" + (System.currentTimeMillis() - jsonToPOJOStart) + "ms");

        // A null or empty key list fails with "keys is empty" before any query is built.
        if (params.keys == null || params.keys.isEmpty()) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(reqParams, "keys is empty"));
            return;
        }

        // Unlike getString, no Arguments entry is added here, so the batch lookup passes only the
        // appId and locale options to Shark.
        Map<String, Object> query = new HashMap<>();
        if (!StringUtil.emptyOrNull(params.appId)) {
            query.put(SharkAttributesKey.AppID, params.appId);
        }

        if (!StringUtil.emptyOrNull(params.locale)) {
            query.put(SharkAttributesKey.Locale, params.locale);
        }

        // The JavaScript result is built from the keys of this returned map, so it holds exactly
        // the keys Shark returns, whatever order or subset that is.
        Map<String, String> strings = Shark.getStrings(params.keys, query);

        WritableMap map = new WritableNativeMap();
        for (String key : strings.keySet()) {
            map.putString(key, filterOffUtf8Mb4(strings.get(key)));
        }

        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(reqParams), map);

        // Logged after the callback is dispatched, so the reported cost includes building the
        // result map and invoking the callback.
        CTLog.d("Batch-getStrings", "IBUCRNI18nPlugin getString function cost time:" + (System.currentTimeMillis() - start) + "ms");
    }

    public static class I18nMapParams implements Serializable {
        public List<String> keys;
        public List<String> holderValues;
        public String appId;
        public String locale;
    }

    // ================================ get local date time string ================================
    @CRNPluginMethod("getLocalDateTimeString")
    public void getLocalDateTimeString(Activity activity, String reqParams, ReadableMap readableMap, Callback callback) {
        reportUsage("getLocalDateTimeString");

        L10nParams params = ReactNativeJson.convertToPOJO(readableMap, L10nParams.class);
        // No try/catch here, unlike the batch variant, so a failure inside getTimeString
        // propagates out of the bridge method instead of producing a failure map.
        String dateStr = getTimeString(params);

        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(reqParams), dateStr);
    }

    @CRNPluginMethod("getLocalDateTimeStrings")
    public void getLocalDateTimeStrings(Activity activity, String reqParams, ReadableMap readableMap, Callback callback) {
        // Any exception in parsing or formatting any entry yields one generic failure map; no
        // partial result is returned.
        try {
            reportUsage("getLocalDateTimeStrings");

            L10nMapParams params = ReactNativeJson.convertToPOJO(readableMap, L10nMapParams.class);
            WritableMap map = new WritableNativeMap();
            // Each entry is formatted with its own L10nParams; an empty data map gives a success
            // callback with an empty result map.
            for (String key : params.data.keySet()) {
                map.putString(key, getTimeString(params.data.get(key)));
            }

            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(reqParams), map);
        } catch (Exception e) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(reqParams, "error when getLocalDateTimeStrings"));
        }
    }

    /**
     * Copies the request fields onto a fresh L10nDateTime and lets it produce the text; nothing is
     * cached between calls.
     */
    private String getTimeString(L10nParams params) {
        L10nDateTime dateTime = new L10nDateTime();
        // Lowercasing with a fixed English locale keeps the pattern independent of the device
        // locale, so "YMDHMSE" always becomes "ymdhmse" even where locale-specific case rules
        // would change letters such as I.
        dateTime.pattern = params.format.toLowerCase(new Locale("en", "US"));
        dateTime.isShort = params.useShort;
        dateTime.timeStamp = params.timestamp;
        dateTime.timeZoneForSecondsFromUTC = params.timeZoneForSecondsFromUTC;

        return dateTime.format();
    }

    public static class L10nMapParams implements Serializable {
        /**
         * Starts as an empty map so a default-constructed instance can be iterated without a null
         * check.
         */
        public Map<String, L10nParams> data = new HashMap<>();
    }

    public static class L10nParams implements Serializable {
        /**
         * Defaults used when the request omits a field: pattern "ymdhmse", short form on, and a
         * UTC offset of 28800 seconds, which is 28800 / 3600 = 8 hours ahead of UTC.
         */
        public String format = "ymdhmse";
        public boolean useShort = true;
        /**
         * Evaluated when the params object is constructed, so an omitted timestamp means the
         * moment of conversion.
         */
        public long timestamp = System.currentTimeMillis();
        public int timeZoneForSecondsFromUTC = 28800;
    }

    // ================================ get curent locale and currency ================================
    @CRNPluginMethod("getCurrentLocale")
    public void getCurrentLocale(Activity activity, String reqParams, ReadableMap readableMap, Callback callback) {
        try {
            reportUsage("getCurrentLocale");
            // Any exception while reading the current locale is turned into an "error when get
            // locale" failure instead of propagating.
            IBULocale iBULocale = IBULocaleManager.getInstance().getCurrentLocale();
            WritableMap map = new WritableNativeMap();
            map.putString("locale", iBULocale.getLocale());
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(reqParams), map);
        } catch (Exception e) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(reqParams, "error when get locale"));
        }
    }

    @CRNPluginMethod("getCurrentCurrency")
    public void getCurrentCurrency(Activity activity, String reqParams, ReadableMap readableMap, Callback callback) {
        try {
            reportUsage("getCurrentCurrency");
            IBUCurrency iBUCurrency = IBUCurrencyManager.getInstance().getCurrentCurrency();
            WritableMap map = new WritableNativeMap();
            // The result carries the currency name under "code", its symbol, and its Shark key
            // under "localizedKey"; any exception yields "error when get currency".
            map.putString("code", iBUCurrency.getName());
            map.putString("symbol", iBUCurrency.getSymbol());
            map.putString("localizedKey", iBUCurrency.getSharkKey());
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(reqParams), map);
        } catch (Exception e) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(reqParams, "error when get currency"));
        }
    }

    // ================================ get formatted currency and number ================================
    @CRNPluginMethod("getFormattedCurrencyString")
    public void getFormattedCurrencyString(Activity activity, String reqParams, ReadableMap readableMap, Callback callback) {
        try {
            reportUsage("getFormattedCurrencyString");
            FormattedCurrencyParams params = ReactNativeJson.convertToPOJO(readableMap, FormattedCurrencyParams.class);

            // Missing options fall back to grouping on, 0 to 2 fraction digits, and a null
            // currency code passed to the currency builder.
            if (params.options == null) {
                params.options = new FormattedCurrencyOptions();
            }

            String str = L10nNumberManager.format(params.number,
                    NumberFormatFactory.currencyBuilder()
                            .currencyCode(params.options.currencyCode)
                            .groupWithSymbol(params.options.usesGroupingSeparator)
                            .minimumFractionDigits(params.options.minimumFractionDigits)
                            .maximumFractionDigits(params.options.maximumFractionDigits))
                    .toString();

            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(reqParams), str);
        } catch (Exception e) {
            // The failure message includes the exception's own message, unlike the locale and
            // currency getters, which use fixed text.
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(reqParams, "error :" + e.getMessage()));
        }
    }

    @CRNPluginMethod("getFormattedCurrencyStrings")
    public void getFormattedCurrencyStrings(Activity activity, String reqParams, ReadableMap readableMap, Callback callback) {
        try {
            reportUsage("getFormattedCurrencyStrings");

            FormattedCurrenciesParams params = ReactNativeJson.convertToPOJO(readableMap, FormattedCurrenciesParams.class);

            if (params.options == null) {
                params.options = new FormattedCurrencyOptions();
            }

            // Built once because every entry in data shares the same options; each value is then
            // formatted with this same builder.
            CurrencyBuilder builder = NumberFormatFactory.currencyBuilder()
                    .currencyCode(params.options.currencyCode)
                    .groupWithSymbol(params.options.usesGroupingSeparator)
                    .minimumFractionDigits(params.options.minimumFractionDigits)
                    .maximumFractionDigits(params.options.maximumFractionDigits);

            WritableMap map = new WritableNativeMap();
            for (String key : params.data.keySet()) {
                // The result map mirrors the request keys, so callers can match each formatted
                // string to its input.
                map.putString(key, L10nNumberManager.format(params.data.get(key), builder).toString());
            }

            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(reqParams), map);

        } catch (Exception e) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(reqParams, "error :" + e.getMessage()));
        }
    }

    @CRNPluginMethod("getFormattedNumberString")
    public void getFormattedNumberString(Activity activity, String reqParams, ReadableMap readableMap, Callback callback) {
        try {
            reportUsage("getFormattedNumberString");

            FormattedNumberParams params = ReactNativeJson.convertToPOJO(readableMap, FormattedNumberParams.class);
            // The same defaults as the currency variant apply, but the plain number builder is
            // used, so no currency code or symbol is involved.
            if (params.options == null) {
                params.options = new FormattedNumberOptions();
            }

            String str = L10nNumberManager.format(params.number,
                    NumberFormatFactory.numberBuilder()
                            .groupWithSymbol(params.options.usesGroupingSeparator)
                            .minimumFractionDigits(params.options.minimumFractionDigits)
                            .maximumFractionDigits(params.options.maximumFractionDigits))
                    .toString();

            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(reqParams), str);
        } catch (Exception e) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(reqParams, "error :" + e.getMessage()));
        }
    }

    @CRNPluginMethod("getFormattedNumberStrings")
    public void getFormattedNumberStrings(Activity activity, String reqParams, ReadableMap readableMap, Callback callback) {
        try {
            reportUsage("getFormattedNumberStrings");

            FormattedNumbersParams params = ReactNativeJson.convertToPOJO(readableMap, FormattedNumbersParams.class);
            if (params.options == null) {
                params.options = new FormattedNumberOptions();
            }

            // One builder is configured up front and reused for every value in the loop below.
            NumberBuilder builder = NumberFormatFactory.numberBuilder();
            builder.groupWithSymbol(params.options.usesGroupingSeparator)
                    .minimumFractionDigits(params.options.minimumFractionDigits)
                    .maximumFractionDigits(params.options.maximumFractionDigits);

            WritableMap map = new WritableNativeMap();
            for (String key : params.data.keySet()) {
                map.putString(key, L10nNumberManager.format(params.data.get(key), builder).toString());
            }

            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(reqParams), map);
        } catch (Exception e) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(reqParams, "error :" + e.getMessage()));
        }
    }

    /**
     * Adds only the currency code to the number options, so both currency methods get the same
     * grouping and fraction-digit defaults.
     */
    public static class FormattedCurrencyOptions extends FormattedNumberOptions {
        public String currencyCode;
    }

    public static class FormattedNumberOptions implements Serializable {
        /**
         * With these defaults 1234.5 is formatted with a grouping separator and one fraction digit
         * kept, since the minimum is 0 and the maximum 2.
         */
        public boolean usesGroupingSeparator = true;
        public int minimumFractionDigits = 0;
        public int maximumFractionDigits = 2;
    }

    public static class FormattedCurrenciesParams implements Serializable {
        public Map<String, Double> data = new HashMap<>();
        public FormattedCurrencyOptions options;
    }

    public static class FormattedCurrencyParams implements Serializable {
        public double number;
        public FormattedCurrencyOptions options;
    }

    public static class FormattedNumbersParams implements Serializable {
        public Map<String, Double> data = new HashMap<>();
        public FormattedNumberOptions options;
    }

    public static class FormattedNumberParams implements Serializable {
        public double number;
        public FormattedNumberOptions options;
    }

    // ================================ get local timeduration string ================================

    @CRNPluginMethod("getLocalTimeDurationString")
    public void getLocalTimeDurationString(Activity activity, String reqParams, ReadableMap readableMap, Callback callback) {
        try {
            reportUsage("getLocalTimeDurationString");

            // The helper reads its keys straight from the ReadableMap, so a missing or wrongly
            // typed key throws and ends in the failure map with that exception's message.
            String timeDuration = timeDurationStringFromMap(readableMap);

            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(reqParams), timeDuration);

        } catch (Exception e) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(reqParams, "error :" + e.getMessage()));
        }
    }

    // ================================ get localized price format ================================
    @CRNPluginMethod("getPriceFormat")
    public void getPriceFormat(Activity activity, String reqParams, ReadableMap readableMap, Callback callback) {
        reportUsage("getPriceFormat");

        // When price is absent or not a valid double, the call still succeeds but the result map
        // has no "formattedPrice" key.
        Number price = CRNPluginManager.checkValidDouble(readableMap, "price");

        WritableMap params = new WritableNativeMap();
        if (price != null) {
            NumberBuilder builder = NumberFormatFactory.numberBuilder();
            // Only grouping is set here; the fraction digits are left at whatever the number
            // builder uses by default.
            builder.groupWithSymbol(true);

            String formattedPrice = L10nNumberManager.format(price.doubleValue(), builder).toString();
            params.putString("formattedPrice", formattedPrice);
        }

        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(reqParams), params);
    }

    @CRNPluginMethod("getPriceFormatWithOptions")
    public void getPriceFormatWithOptions(Activity activity, String reqParams, ReadableMap readableMap, Callback callback) {
        reportUsage("getPriceFormatWithOptions");
        Number price = CRNPluginManager.checkValidDouble(readableMap, "price");
        String currencyCode = CRNPluginManager.checkValidString(readableMap, "currencyCode");
        // 获取默认小数位
        if (TextUtils.isEmpty(currencyCode)) {
            currencyCode = IBUCurrencyManager.getInstance().getCurrentCurrency().getName();
        }
        // The currency's default fraction count from Shark serves as the fallback for both bounds
        // and as the cap on the maximum.
        int sharkDefaultFraction = RealCurrencyFormatter.getDefaultFractionFromShark(currencyCode);
        // Only the two fraction-digit fields of this object are read; grouping is switched on at
        // format time below regardless of its usesGroupingSeparator field.
        CRNFormattedCurrencyParams p = ReactNativeJson.convertToPOJO(readableMap, CRNFormattedCurrencyParams.class);
        NumberBuilder builder = NumberFormatFactory.numberBuilder();
        // 处理参数
        if (p.minimumFractionDigits != null)
            builder.minimumFractionDigits(p.minimumFractionDigits < 0 ? sharkDefaultFraction : p.minimumFractionDigits);
        else
            builder.minimumFractionDigits(sharkDefaultFraction);

        // The maximum never exceeds the Shark default; for a default of 2, a request of 4 is cut
        // to 2, a request of 1 stays 1, and no request gives 2.
        if (p.maximumFractionDigits != null)
            builder.maximumFractionDigits(p.maximumFractionDigits > sharkDefaultFraction ? sharkDefaultFraction : p.maximumFractionDigits);
        else
            builder.maximumFractionDigits(sharkDefaultFraction);

        WritableMap params = new WritableNativeMap();
        // As in getPriceFormat, an invalid or missing price gives a success callback with an empty
        // map.
        if (price != null) {
            String formattedPrice = L10nNumberManager.format(price.doubleValue(), builder.groupWithSymbol(true)).toString();
            params.putString("formattedPrice", formattedPrice);
        }
        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(reqParams), params);
    }

    /**
     * Fraction digits are boxed Integers so an omitted field reads as null and is told apart from
     * an explicit 0.
     */
    @Deprecated
    public static class CRNFormattedCurrencyParams implements Serializable {
        public double number;
        public boolean usesGroupingSeparator = true;
        public Integer minimumFractionDigits;
        public Integer maximumFractionDigits;
    }

    // ================================ get formatted price ================================
    @CRNPluginMethod("getCurrencyFormat")
    public void getCurrencyFormat(Activity activity, String reqParams, ReadableMap map, Callback callback) {
        reportUsage("getCurrencyFormat");

        String currency = CRNPluginManager.checkValidString(map, "currency");
        // isAhead is true only when the library reports the symbol order as START for this
        // currency, meaning the symbol comes before the amount.
        boolean ahead = L10nFormatHelper.getCurrencySymbolOrder(currency) == CurrencySymbolOrder.START;

        WritableNativeMap writableNativeMap = new WritableNativeMap();
        writableNativeMap.putBoolean("isAhead", ahead);
        // The symbol together with its separator is returned so the caller can join it to an
        // amount on the side that isAhead gives.
        writableNativeMap.putString("formattedCurrency", L10nFormatHelper.getCurrencySymbolWithSeparator(currency));

        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(reqParams), writableNativeMap);
    }

    // ================================ common methods ================================
    private String timeDurationStringFromMap(ReadableMap map) {
        // Reads seconds, format, useShort and ignoreZero directly from the map; ignoreZero is
        // mapped onto the duration's isAutoAbbr flag.
        double timeInterval = map.getDouble("seconds");
        String format = map.getString("format");
        boolean useShort = map.getBoolean("useShort");
        boolean ignoreZero = map.getBoolean("ignoreZero");
        final TimeDuration timeDuration = new TimeDuration();
        timeDuration.pattern = format;
        timeDuration.second = timeInterval;
        timeDuration.isUseShort = useShort;
        timeDuration.isAutoAbbr = ignoreZero;
        return timeDuration.convertToString();
    }

    /**
     * Called as the first step of each bridge method, so every call sends one dev trace under
     * "key.code.usage" tagged with its functionName, even when the call later fails.
     */
    private void reportUsage(String functionName) {
        Map<String, String> extrasMap = new HashMap<>();
        extrasMap.put("functionName", functionName);
        UbtUtil.logDevTrace("key.code.usage", extrasMap);
    }

}
