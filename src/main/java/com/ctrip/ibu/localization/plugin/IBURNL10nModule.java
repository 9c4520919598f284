/*
 * Exposes the app's localization services to React Native: the current locale, currency and time
 * zone; localized date, duration, number, currency and measurement strings; holiday lists;
 * translated strings; and trace logging. Asynchronous entries answer through a callback that gets
 * a status map from IBURNPluginManager first and the payload second, while the sync-prefixed
 * entries return the payload directly. The number and currency entries share private readers that
 * pull currencyCode and the options fields from the request. They feed these into builders from
 * NumberFormatFactory before L10nNumberManager formats the value. String lookups build an
 * attribute map of app id, normalized locale and trace source for Shark, and multi-app batches run
 * each group on its own thread behind a latch.
 */
package com.ctrip.ibu.localization.plugin;

import android.text.TextUtils;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.datetime.L10nDateTime;
import com.ctrip.ibu.localization.l10n.datetime.L10nDateTimeRNBridge;
import com.ctrip.ibu.localization.l10n.datetime.TimeDuration;
import com.ctrip.ibu.localization.l10n.entity.DateParseEntity;
import com.ctrip.ibu.localization.l10n.entity.DateParseType;
import com.ctrip.ibu.localization.l10n.festival.IBUFestivalManager;
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo;
import com.ctrip.ibu.localization.l10n.number.CurrencySymbolOrder;
import com.ctrip.ibu.localization.l10n.number.L10nNumberManager;
import com.ctrip.ibu.localization.l10n.number.factory.CurrencyBuilder;
import com.ctrip.ibu.localization.l10n.number.factory.NumberBuilder;
import com.ctrip.ibu.localization.l10n.number.factory.NumberContract;
import com.ctrip.ibu.localization.l10n.number.factory.NumberFormatFactory;
import com.ctrip.ibu.localization.l10n.number.formatter.RealCurrencyFormatter;
import com.ctrip.ibu.localization.l10n.number.formatter.old.L10nFormatHelper;
import com.ctrip.ibu.localization.shark.SharkAttributesKey;
import com.ctrip.ibu.localization.shark.SharkCommonKeys;
import com.ctrip.ibu.localization.shark.util.LocaleUtil;
import com.ctrip.ibu.localization.site.IBUCountryManager;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBUCurrency;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.localization.site.model.IBULocaleHelper;
import com.ctrip.ubt.mobile.util.StringUtil;
import com.facebook.fbreact.specs.NativeIBURNL10nSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;

import org.joda.time.DateTime;

/**
 * Bridge class whose public methods are the JS-callable entries. Many callback-style methods wrap
 * their work in try/catch and report failure through buildFailedMap with a message, rather than
 * letting the exception escape.
 */
public class IBURNL10nModule extends NativeIBURNL10nSpec {
    private ReactContext mReactContext;

    public IBURNL10nModule(ReactApplicationContext reactContext){
        super(reactContext);
        this.mReactContext = reactContext;
    }

    @Override
    public String getName() {
        // Name JS code uses to find this module in the native module registry; renaming it breaks
        // every JS caller.
        return "IBURNL10n";
    }

    @Override
    public void getCurrentLocale(ReadableMap opts, Callback callback) {
        // The payload is a one-key map holding the locale string; any exception from the locale
        // manager becomes a failed status with a fixed message.
        try {
            IBULocale locale = IBULocaleManager.getInstance().getCurrentLocale();
            WritableNativeMap map = new WritableNativeMap();
            map.putString("locale", locale.getLocale());
            callback.invoke(IBURNPluginManager.buildSuccessMap("getCurrentLocale"), map);
        } catch (Exception e) {
            callback.invoke(IBURNPluginManager.buildFailedMap("getCurrentLocale", "error when get locale"));
        }
    }

    @Override
    public void getCurrentCurrency(ReadableMap opts, Callback callback) {
        try {
            // Uses the same getCurrenctCurrency helper as syncGetCurrentCurrency, so both return
            // the same code, symbol and localizedKey fields.
            callback.invoke(IBURNPluginManager.buildSuccessMap("getCurrentCurrency"), getCurrenctCurrency());
        } catch (Exception e) {
            callback.invoke(IBURNPluginManager.buildFailedMap("getCurrentCurrency", "error when get currency"));
        }
    }

    @Override
    public void getTimeZoneOffset(ReadableMap opts, Callback callback) {
        try {
            WritableNativeMap map = new WritableNativeMap();
            TimeZone timeZone = TimeZone.getDefault();
            // getRawOffset is in milliseconds and excludes daylight saving, so dividing by 1000
            // gives the standard offset in seconds; for UTC-5 that is -18000000 / 1000 = -18000.
            int offset = timeZone.getRawOffset() / 1000;
            map.putInt("timeZoneOffset", offset);
            callback.invoke(IBURNPluginManager.buildSuccessMap("getTimeZoneOffset"), map);
        } catch (Exception e) {
            callback.invoke(IBURNPluginManager.buildFailedMap("getTimeZoneOffset", "error when get timezone"));
        }
    }

    @Override
    public void getLocalDateTimeStrings(ReadableMap params, Callback callback) {
        try {
            WritableNativeMap map = new WritableNativeMap();
            // Without a data map the call fails with "data is empty". With one, each entry is
            // formatted by getTimeString, and the result map keeps the same keys.
            if (params.hasKey("data")) {
                ReadableMap data = params.getMap("data");
                ReadableMapKeySetIterator iterator = data.keySetIterator();
                while (iterator.hasNextKey()) {
                    String key = iterator.nextKey();
                    ReadableMap item = data.getMap(key);
                    // If any item lacks format, useShort or timestamp, the exception leaves the
                    // loop, so the whole batch reports failure instead of returning a partial map.
                    String value = getTimeString(item);
                    map.putString(key, value);
                }
                callback.invoke(IBURNPluginManager.buildSuccessMap("getLocalDateTimeStrings"), map);
            } else {
                callback.invoke(IBURNPluginManager.buildFailedMap("getLocalDateTimeStrings", "data is empty"));
            }
        } catch (Exception e) {
            callback.invoke(IBURNPluginManager.buildFailedMap("getLocalDateTimeStrings", "error when getLocalDateTimeStrings"));
        }
    }

    @Override
    public void getLocalDateTimeString(ReadableMap dic, Callback callback) {
        // Unlike the batch version, exceptions from getTimeString are not caught here, so a
        // malformed request throws rather than calling back with a failed status.
        String format = getTimeString(dic);
        callback.invoke(IBURNPluginManager.buildSuccessMap("getLocalDateTimeString"), format);
    }

    @Override
    public void getFormattedNumberString(ReadableMap dic, Callback callback) {
        try {
            double number = dic.getDouble("number");
            // getNumberContractWithParam chooses the builder kind: currency wins over measurement,
            // which wins over short number.
            NumberContract contract = getNumberContractWithParam(dic);
            // With a currency code, fraction digits are set only when options supplies them,
            // otherwise the currency builder's own defaults apply. Without one, the minimum
            // defaults to 0 and the maximum to 2, because the helpers are called with
            // useDefaultWhenNull false.
            if (getCurrencyCodeWithParam(dic) != null) {
                contract.groupWithSymbol(getUsesGroupingSeparator(dic))
                        .setRoundMode(getRoundingMode(dic));
                handleFractionDigitsWithParam(dic, contract);
            } else {
                contract.groupWithSymbol(getUsesGroupingSeparator(dic))
                        .setRoundMode(getRoundingMode(dic))
                        .minimumFractionDigits(getMinimumFractionDigitsWithParam(dic, false))
                        .maximumFractionDigits(getMaximumFractionDigitsWithParam(dic, false));
            }
            String result = L10nNumberManager.format(number, contract).toString();
            callback.invoke(IBURNPluginManager.buildSuccessMap("getFormattedNumberString"), result);
        } catch (Exception e) {
            callback.invoke(IBURNPluginManager.buildFailedMap("getFormattedNumberString", "error :" + e.getMessage()));
        }
    }

    @Override
    public void getFormattedNumberStrings(ReadableMap dic, Callback callback) {
        try {
            // The contract is built once and reused for every value in data, so all entries share
            // the same builder kind, grouping, rounding and fraction settings.
            NumberContract contract = getNumberContractWithParam(dic);
            if (getCurrencyCodeWithParam(dic) != null) {
                contract.groupWithSymbol(getUsesGroupingSeparator(dic))
                        .setRoundMode(getRoundingMode(dic));
                handleFractionDigitsWithParam(dic, contract);
            } else {
                contract.groupWithSymbol(getUsesGroupingSeparator(dic))
                        .setRoundMode(getRoundingMode(dic))
                        .minimumFractionDigits(getMinimumFractionDigitsWithParam(dic, false))
                        .maximumFractionDigits(getMaximumFractionDigitsWithParam(dic, false));
            }
            WritableNativeMap resultMap = new WritableNativeMap();
            ReadableMap data = dic.getMap("data");
            ReadableMapKeySetIterator it = data.keySetIterator();
            while (it.hasNextKey()) {
                String key = it.nextKey();
                // Each value in data must be numeric; otherwise getDouble throws and the whole
                // call reports failure with the exception message.
                double value = data.getDouble(key);
                String str = L10nNumberManager.format(value, contract).toString();
                resultMap.putString(key, str);
            }
            callback.invoke(IBURNPluginManager.buildSuccessMap("getFormattedNumberStrings"), resultMap);
        } catch (Exception e) {
            callback.invoke(IBURNPluginManager.buildFailedMap("getFormattedNumberStrings", "error :" + e.getMessage()));
        }
    }

    @Override
    public void getFormattedCurrencyStrings(ReadableMap dic, Callback callback) {
        try {
            // Always uses a currency builder. The code comes from the request, or from the user's
            // current currency when the request has none.
            CurrencyBuilder builder = NumberFormatFactory.currencyBuilder()
                    .currencyCode(getCurrencyCodeIfCurrencyCodeParamNull(dic))
                    .groupWithSymbol(getUsesGroupingSeparator(dic))
                    .setRoundMode(getRoundingMode(dic));
            // Fraction digits override the builder only when options carries them.
            handleFractionDigitsWithParam(dic, builder);
            WritableNativeMap resultMap = new WritableNativeMap();
            ReadableMap data = dic.getMap("data");
            ReadableMapKeySetIterator it = data.keySetIterator();
            while (it.hasNextKey()) {
                String key = it.nextKey();
                double value = data.getDouble(key);
                String str = L10nNumberManager.format(value, builder).toString();
                resultMap.putString(key, str);
            }
            callback.invoke(IBURNPluginManager.buildSuccessMap("getFormattedCurrencyStrings"), resultMap);
        } catch (Exception e) {
            callback.invoke(IBURNPluginManager.buildFailedMap("getFormattedCurrencyStrings", "error :" + e.getMessage()));
        }
    }

    @Override
    public void getFormattedCurrencyString(ReadableMap dic, Callback callback) {
        try {
            double number = dic.getDouble("number");
            CurrencyBuilder builder = NumberFormatFactory.currencyBuilder()
                    .currencyCode(getCurrencyCodeIfCurrencyCodeParamNull(dic))
                    .groupWithSymbol(getUsesGroupingSeparator(dic))
                    .setRoundMode(getRoundingMode(dic));
            handleFractionDigitsWithParam(dic, builder);
            String result = L10nNumberManager.format(number, builder).toString();
            callback.invoke(IBURNPluginManager.buildSuccessMap("getFormattedCurrencyString"), result);
        } catch (Exception e) {
            callback.invoke(IBURNPluginManager.buildFailedMap("getFormattedCurrencyString", "error :" + e.getMessage()));
        }
    }

    @Override
    public void getSpecialCurrencyString(ReadableMap dic, Callback callback) {
        try {
            double number = dic.getDouble("number");
            // options.isShortNumber selects the compact currency builder; isSpecial(true) is set
            // on whichever builder is chosen.
            CurrencyBuilder builder = getIsShortNumber(dic) ? NumberFormatFactory.shortCurrencyBuilder() : NumberFormatFactory.currencyBuilder();
            builder.currencyCode(getCurrencyCodeIfCurrencyCodeParamNull(dic))
                    .isSpecial(true)
                    .groupWithSymbol(getUsesGroupingSeparator(dic))
                    .setRoundMode(getRoundingMode(dic));
            handleFractionDigitsWithParam(dic, builder);

            String result = L10nNumberManager.format(number, builder).toString();
            callback.invoke(IBURNPluginManager.buildSuccessMap("getFormattedCurrencyString"), result);
        } catch (Exception e) {
            callback.invoke(IBURNPluginManager.buildFailedMap("getFormattedCurrencyString", "error :" + e.getMessage()));
        }
    }

    @Override
    public void getPriceFormatWithOptions(ReadableMap dic, Callback callback) {
        double amount = dic.getDouble("price");
        // Called with useDefaultWhenNull true, so both limits fall back to the currency's Shark
        // default fraction. The maximum is also clamped down to that default, and negative values
        // are replaced. Example: default 2, options.maximumFractionDigits 4 and no minimum gives
        // max 2 and min 2.
        NumberBuilder builder = NumberFormatFactory.numberBuilder()
                .maximumFractionDigits(getMaximumFractionDigitsWithParam(dic, true))
                .minimumFractionDigits(getMinimumFractionDigitsWithParam(dic, true));

        String currencyCode = dic.getString("currencyCode");
        if (TextUtils.isEmpty(currencyCode)) {
            IBUCurrency currency = IBUCurrencyManager.getInstance().getCurrentCurrency();
            currencyCode = currency.getName();
        }

        WritableMap map = new WritableNativeMap();
        // Grouping separators are forced on here whatever options.usesGroupingSeparator says; only
        // the rounding mode is read from options.
        map.putString("formattedPrice", L10nNumberManager.format(amount, builder.groupWithSymbol(true).setRoundMode(getRoundingMode(dic))).toString());
        callback.invoke(IBURNPluginManager.buildSuccessMap("getPriceFormatWithOptions"), map);
    }

    @Override
    public void getPriceFormat(ReadableMap dic, Callback callback) {
        WritableMap map = new WritableNativeMap();
        // A request without price still calls back with a success status and an empty payload map.
        if (dic.hasKey("price")) {
            double amount = dic.getDouble("price");
            // A plain number builder with grouping and no option reading, so rounding and fraction
            // digits stay at the builder's defaults.
            map.putString("formattedPrice", L10nNumberManager.format(amount, NumberFormatFactory.numberBuilder()
                    .groupWithSymbol(true)).toString());
        }
        callback.invoke(IBURNPluginManager.buildSuccessMap("getPriceFormat"), map);
    }

    @Override
    public void getCurrencyFormat(ReadableMap dic, Callback callback) {
        String currency = dic.getString("currency");
        // isAhead is true only when the helper places the symbol at START; formattedCurrency is
        // the symbol together with its separator.
        boolean isAhead = (L10nFormatHelper.getCurrencySymbolOrder(currency) == CurrencySymbolOrder.START);
        WritableMap map = new WritableNativeMap();
        map.putBoolean("isAhead", isAhead);
        map.putString("formattedCurrency", L10nFormatHelper.getCurrencySymbolWithSeparator(currency));
        callback.invoke(IBURNPluginManager.buildSuccessMap("getCurrencyFormat"), map);
    }

    @Override
    public void trace(final ReadableMap info) {
        String key = null;
        if (info.hasKey("key")) {
            key = info.getString("key");
        }
        ReadableMap data = null;
        if (info.hasKey("info")) {
            data = info.getMap("info");
        }
        // Both the key string and the info map are required; otherwise the event is dropped
        // without any response, since this method has no callback.
        if (key == null || data == null) {
            return;
        }

        // Sent to the regular trace channel; devTrace below differs only in calling debugTrace.
        Shark.getConfiguration()
                .getLog()
                .trace(key, data.toHashMap());
    }

    @Override
    public void devTrace(final ReadableMap info) {
        String key = null;
        if (info.hasKey("key")) {
            key = info.getString("key");
        }
        ReadableMap data = null;
        if (info.hasKey("info")) {
            data = info.getMap("info");
        }
        if (key == null || data == null) {
            return;
        }

        Shark.getConfiguration()
                .getLog()
                .debugTrace(key, data.toHashMap());
    }

    @Override
    public void getLocalTimeDurationString(ReadableMap dic, Callback callback) {
        try {
            // A missing seconds, format, useShort or ignoreZero key throws inside the helper and
            // is reported as a failed status carrying the message.
            String s = timeDurationStringFromMap(dic);
            callback.invoke(IBURNPluginManager.buildSuccessMap("getLocalTimeDurationString"), s);
        } catch (Exception e) {
            callback.invoke(IBURNPluginManager.buildFailedMap("getLocalTimeDurationString", "error :" + e.getMessage()));
        }
    }

    @Override
    public void getHolidayList(ReadableMap params, final Callback callback) {
        // Timestamps arrive as seconds in doubles. longValue drops any fraction before the
        // multiplication by 1000 for Joda's millisecond constructor, so 12.9 becomes 12000 ms.
        Number from = params.getDouble("fromTimestamp");
        Number to = params.getDouble("toTimestamp");
        final IBUFestivalManager manager = IBUFestivalManager.getInstance();

        DateTime fromDateTime = new DateTime(from.longValue() * 1000L);
        DateTime toDateTime = new DateTime(to.longValue() * 1000L);
        // When the manager answers, each festival becomes a map with holidayDesc and date, and
        // null or empty fields are sent as empty strings.
        manager.getFestivalsByDay(fromDateTime, toDateTime, new IBUFestivalManager.OnGetFestivalCallback() {
            @Override
            public void onGetFestivalSuccess(List<FestivalInfo> addedFestivalInfoList) {
                WritableArray result = new WritableNativeArray();
                for (FestivalInfo info : addedFestivalInfoList) {
                    WritableMap resultMap = new WritableNativeMap();
                    String desc = TextUtils.isEmpty(info.desc) ? "" : info.desc;
                    resultMap.putString("holidayDesc", desc);
                    String date = TextUtils.isEmpty(info.dateString) ? "" : info.dateString;
                    resultMap.putString("date", date);
                    result.pushMap(resultMap);
                }
                callback.invoke(IBURNPluginManager.buildSuccessMap("getHolidayList"), result);
            }

            @Override
            public void onGetFestivalFail() {
                callback.invoke(IBURNPluginManager.buildFailedMap("getHolidayList", "get holiday fail"));
            }
        });
    }


    @Override
    public void getString(ReadableMap dic, Callback callback) {
        String key = dic.getString("key");
        // An empty or null key still calls back with a success status, but the payload in second
        // position is the failure map.
        if (StringUtil.emptyOrNull(key)) {
            callback.invoke(IBURNPluginManager.buildSuccessMap("getString"), IBURNPluginManager.buildFailedMap("getString", "key is empty"));
            return;
        }

        Map<String, Object> attrs = new HashMap<>();
        if (dic.hasKey("appId")) {
            ReadableType type = dic.getType("appId");
            // appId may come from JS as a number or a string; numbers are read as int and turned
            // into a string, so Shark gets a string either way.
            String appId = ReadableType.Number == type ? String.valueOf(dic.getInt("appId")) : dic.getString("appId");
            attrs.put(SharkAttributesKey.AppID, appId);
        }

        if (dic.hasKey("locale")) {
            String locale = dic.getString("locale");
            try {
                // Normalizes the locale by splitting it into language and country and rejoining
                // them with IBULocaleHelper. If that throws, the error goes to debugTrace and the
                // locale is used as sent.
                if (!TextUtils.isEmpty(locale)) {
                    String[] languageCountry = LocaleUtil.getLanCodeAndCountry(locale);
                    locale = IBULocaleHelper.concatLocale(languageCountry[0], languageCountry[1]);
                }
            } catch (Exception e) {
                Map<String, Object> traceInfo = new HashMap<>(1);
                traceInfo.put("error", e.toString());
                Shark.getConfiguration().getLog().debugTrace("key.shark.locale.adjust", traceInfo);
            }
            attrs.put(SharkAttributesKey.Locale, locale);
        } else {
            // Without a locale key, the user's current locale is used.
            attrs.put(SharkAttributesKey.Locale, IBULocaleManager.getInstance().getCurrentLocale().getLocale());
        }

        ReadableArray holderValues = dic.getArray("holderValues");
        // Placeholder arguments are attached only when the array is present and has at least one
        // element.
        if (holderValues != null && !holderValues.toArrayList().isEmpty()) {
            attrs.put(SharkAttributesKey.Arguments, holderValues.toArrayList());
        }

        attrs.put(SharkAttributesKey.TraceSource, "CRN");
        String result = Shark.getString(key, attrs);
        callback.invoke(IBURNPluginManager.buildSuccessMap("getString"), result);
    }

    @Override
    public void getStrings(ReadableMap dic, Callback callback) {
        // Passing isAsync false adds the timing and background fields; a null result means keys
        // was missing or empty.
        WritableMap map = batchLocalizationStringWithKeys(dic, false);
        if (null == map) {
            callback.invoke(IBURNPluginManager.buildFailedMap("getStrings", "keys is empty"));
            return;
        }

        callback.invoke(IBURNPluginManager.buildSuccessMap("getStrings"), map);
    }

    /*** 批量请求文案 */
    @Override
    public void getStringsWithAppids(ReadableArray array, Callback callback) {
        // Blocks the calling thread until every app group has finished. A null map means no group
        // produced strings.
        WritableMap map = getStringsWithAppidsReal(array);

        if (null == map) {
            callback.invoke(IBURNPluginManager.buildFailedMap("getStringsWithAppids", "keys is empty"));
            return;
        }

        callback.invoke(IBURNPluginManager.buildSuccessMap("getStringsWithAppids"), map);
    }

    @Override
    public WritableMap syncGetCurrentCurrency() {
        return getCurrenctCurrency();
    }

    @Override
    public String syncGetCurrentLocale() {
        return IBULocaleManager.getInstance().getCurrentLocale().getLocale();
    }

    @Override
    public WritableMap syncGetStrings(ReadableMap opt) {
        // Same lookup as getStrings, but the failure map is returned as the value instead of being
        // sent through a callback.
        WritableMap map = batchLocalizationStringWithKeys(opt, false);
        if (null == map) {
            map = IBURNPluginManager.buildFailedMap("syncGetStrings", "keys is empty");
        }
        return map;
    }

    /*** 批量请求文案 */
    @Override
    public WritableMap syncGetStringsWithAppids(ReadableArray opt) {
        // Can return null when no group yields a result, whereas syncGetStrings puts a failure map
        // in that case.
        WritableMap map = getStringsWithAppidsReal(opt);
        return map;
    }

    @Override
    public String syncGetL10nNumberString(ReadableMap params) {
        double number = (double) params.getDouble("number");
        // isShortNumber is read from the top level of params here, while the other number entries
        // read it from options.
        boolean isShort = params.getBoolean("isShortNumber");
        NumberContract contract = NumberFormatFactory.numberBuilder();
        if (isShort) {
            contract = NumberFormatFactory.shortNumberBuilder();
        }

        // The fraction defaults are 0 and 2, because useDefaultWhenNull is false.
        contract.groupWithSymbol(getUsesGroupingSeparator(params))
                .setRoundMode(getRoundingMode(params))
                .minimumFractionDigits(getMinimumFractionDigitsWithParam(params, false))
                .maximumFractionDigits(getMaximumFractionDigitsWithParam(params, false));

        return L10nNumberManager.format(number, contract).toString();
    }

    @Override
    public String syncGetL10nMeasurementString(ReadableMap params) {
        double number = (double) params.getDouble("number");
        String type = params.getString("measurementType");
        // measurementType is passed on as given, while getNumberContractWithParam upper-cases it
        // with Locale.US first.
        NumberContract contract = NumberFormatFactory.measurementBuilder().measurementType(type);
        contract.groupWithSymbol(getUsesGroupingSeparator(params))
                .setRoundMode(getRoundingMode(params))
                .minimumFractionDigits(getMinimumFractionDigitsWithParam(params, false))
                .maximumFractionDigits(getMaximumFractionDigitsWithParam(params, false));

        return L10nNumberManager.format(number, contract).toString();
    }

    @Override
    public String syncGetL10nCurrencyString(ReadableMap params) {
        double number = (double) params.getDouble("number");
        String currencyCode = params.getString("currencyCode");
        // An empty or null currencyCode falls back to the current currency; options.currencyCode
        // is not consulted on this path.
        if (TextUtils.isEmpty(currencyCode)) {
            IBUCurrency currency = IBUCurrencyManager.getInstance().getCurrentCurrency();
            currencyCode = currency.getName();
        }

        NumberContract contract = NumberFormatFactory.currencyBuilder().currencyCode(currencyCode);
        contract.groupWithSymbol(getUsesGroupingSeparator(params))
                .setRoundMode(getRoundingMode(params));
        // The minimum and maximum are applied only when options contains them.
        handleFractionDigitsWithParam(params, contract);

        return L10nNumberManager.format(number, contract).toString();
    }

    @Override
    public void syncUpdateCurrency(ReadableMap params) {
        String name = params.getString("currencyCode");
        IBUCurrency now = IBUCurrencyManager.getInstance().getCurrentCurrency();
        // The target is looked up by name among all known currencies and handed to setCurrency
        // together with the currency that was current before the change.
        IBUCurrency target = IBUCurrencyManager.getInstance().getIBUCurrencyByName(IBUCurrencyManager.getInstance().getAllCurrency(), name);
        IBUCurrencyManager.getInstance().setCurrency(target, now);
    }

    @Override
    public double syncGetTimeZoneOffset() {
        TimeZone timeZone = TimeZone.getDefault();
        // The same standard offset in seconds as getTimeZoneOffset, returned as a double.
        return timeZone.getRawOffset() / 1000;
    }

    @Override
    public boolean syncIsStrictTaiwan() {
        return IBUCountryManager.isStrictTaiwan();
    }

    @Override
    public String syncGetCountryFlag(ReadableMap dic) {
        String countryCode = dic.getString("countryCode");
        if (StringUtil.emptyOrNull(countryCode)) {
            // An empty or null countryCode falls back to the country chosen in settings, read
            // through the Shark context.
            countryCode = IBUCountryManager.get().getSettingCountryCode(Shark.getContext());
        }
        return IBUCountryManager.get().countryFlagResourceId(countryCode);
    }


    /**
     * Blocks the calling thread for up to 5 seconds waiting for the festival lookup. On timeout or
     * on onGetFestivalFail, an empty array is returned.
     */
    @Override
    public WritableArray syncGetHolidayList(ReadableMap params) {
        Number from = params.getDouble("fromTimestamp");
        Number to = params.getDouble("toTimestamp");
        final IBUFestivalManager manager = IBUFestivalManager.getInstance();

        DateTime fromDateTime = new DateTime(from.longValue() * 1000L);
        DateTime toDateTime = new DateTime(to.longValue() * 1000L);
        // A latch of one is released by either the success or the failure callback.
        final CountDownLatch latch = new CountDownLatch(1);
        final WritableArray result = new WritableNativeArray();
        // The AtomicReference carries the list built inside the callback over to the waiting
        // thread. It stays null on failure or timeout, and the empty result array is returned
        // then.
        final AtomicReference<WritableArray> holder = new AtomicReference<>();
        manager.getFestivalsByDay(fromDateTime, toDateTime, new IBUFestivalManager.OnGetFestivalCallback() {
            @Override
            public void onGetFestivalSuccess(List<FestivalInfo> addedFestivalInfoList) {
                WritableArray list = new WritableNativeArray();
                for (FestivalInfo info : addedFestivalInfoList) {
                    WritableMap resultMap = new WritableNativeMap();
                    String desc = TextUtils.isEmpty(info.desc) ? "" : info.desc;
                    resultMap.putString("holidayDesc", desc);
                    String date = TextUtils.isEmpty(info.dateString) ? "" : info.dateString;
                    resultMap.putString("date", date);
                    list.pushMap(resultMap);
                }
                holder.set(list);
                latch.countDown();
            }

            @Override
            public void onGetFestivalFail() {
                latch.countDown();
            }
        });
        try {
            // The boolean that await returns is ignored. A success that arrives after the timeout
            // still sets holder, but by then nothing reads it.
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // An interruption is only printed; the method goes on and returns whatever holder
            // contains at that moment.
            e.printStackTrace();
        }
        WritableArray done = holder.get();
        return done != null ? done : result;
    }

    /**
     * Serves the l10nDateTimeStringArray function. It returns an empty list when params is null,
     * when types is missing or empty, or when any step throws.
     */
    private static List<DateParseEntity> handleDateTimeStringArray(ReadableMap params) {
        List<DateParseEntity> result = new ArrayList<>();
        if (params == null) {
            return result;
        }
        try {
            String text = params.getString("functionName");
            long startFrom = (long) params.getDouble("timeStamp");
            // -1 is passed to parseDate when the caller gives no offset.
            int tz = -1;
            if (params.hasKey("timeZoneForSecondsFromUTC")) {
                tz = params.getInt("timeZoneForSecondsFromUTC");
            }
            if (params.getArray("types") == null || params.getArray("types").size() == 0) {
                return result;
            }
            ArrayList typesArray = params.getArray("types").toArrayList();
            List<DateParseType> types = new ArrayList<>();
            for (int i = 0; i < typesArray.size(); i++) {
                // Only the type name "meridiem" is mapped; other names are skipped. A non-string
                // element throws ClassCastException, which the catch below turns into an empty
                // list.
                String str = (String) typesArray.get(i);
                if ("meridiem".equals(str)) {
                    types.add(DateParseType.MERIDIEM);
                }
            }
            result = L10nDateTimeRNBridge.parseDate(text, startFrom, tz, types);
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * Rounds a number as a currency amount without producing text. Grouping is off, the code comes
     * from the "currency" key rather than currencyCode, and the option fraction digits apply
     * directly without Shark defaults. A null params map yields zero.
     */
    private BigDecimal handleFormattedCurrencyNumber(ReadableMap params) {
        if (params == null) {
            return new BigDecimal(0);
        }

        double number = params.getDouble("number");
        String currency = params.getString("currency");
        CurrencyBuilder builder = NumberFormatFactory.currencyBuilder()
                .groupWithSymbol(false)
                .setRoundMode(getRoundingMode(params))
                .currencyCode(currency);

        if (params.hasKey("options")) {
            ReadableMap options = params.getMap("options");
            if (options != null) {
                if (options.hasKey("minimumFractionDigits")) {
                    builder.minimumFractionDigits(options.getInt("minimumFractionDigits"));
                }
                if (options.hasKey("maximumFractionDigits")) {
                    builder.maximumFractionDigits(options.getInt("maximumFractionDigits"));
                }
            }
        }

        return L10nNumberManager.getFormattedCurrencyNumber(number, builder);
    }

    @Override
    public WritableMap syncGetL10nInfos(ReadableMap params) {
        WritableMap map = new WritableNativeMap();
        // Dispatches on functionName. An unrecognized name returns an empty map, and a null name
        // makes the String switch throw NullPointerException.
        String functionName = params.getString("functionName");
        ReadableMap functionParams = params.getMap("functionParams");
        switch (functionName) {
            case "l10nDateTimeStringArray":
                List<DateParseEntity> result = handleDateTimeStringArray(functionParams);
                WritableArray data = new WritableNativeArray();
                for (int i = 0; i < result.size(); i++) {
                    DateParseEntity entity = result.get(i);
                    WritableMap item = new WritableNativeMap();
                    // Each entity becomes a map of type and text, where type is the string form of
                    // its DateParseType.
                    item.putString("type", entity.getType().getType());
                    item.putString("text", entity.getText());
                    data.pushMap(item);
                }
                map.putArray("data", data);
                break;
            case "getFormattedCurrencyNumber":
                BigDecimal d = handleFormattedCurrencyNumber(functionParams);
                // The BigDecimal is narrowed to a double for the bridge, so digits beyond double
                // precision are lost.
                map.putDouble("data", d.doubleValue());
                break;
        }
        return map;
    }

    /**
     * Later checks overwrite earlier ones, which gives the order currency, then measurement, then
     * short number, then plain number. Example: options with isShortNumber true plus currencyCode
     * "USD" yields a currency builder for USD, and the short setting is dropped.
     */
    private NumberContract getNumberContractWithParam(ReadableMap params) {
        NumberContract base = NumberFormatFactory.numberBuilder();
        if (getIsShortNumberParam(params)) {
            base = NumberFormatFactory.shortNumberBuilder();
        }
        String measurementType = getMeasurementTypeString(params);
        if (measurementType != null) {
            base = NumberFormatFactory.measurementBuilder().measurementType(measurementType.toUpperCase(Locale.US));
        }
        String currencyCode = getCurrencyCodeWithParam(params);
        if (null != currencyCode) {
            base = NumberFormatFactory.currencyBuilder().currencyCode(currencyCode);
        }
        return base;
    }

    /**
     * The current currency is read even when the request supplies a code; any non-null request
     * value wins.
     */
    private String getCurrencyCodeIfCurrencyCodeParamNull(ReadableMap params) {
        IBUCurrency currency = IBUCurrencyManager.getInstance().getCurrentCurrency();
        String defaultCurrencyCode = currency.getName();
        String currencyCode = getCurrencyCodeWithParam(params);
        return currencyCode != null ? currencyCode : defaultCurrencyCode;
    }

    /**
     * A top-level currencyCode wins, and options.currencyCode is read only when the top-level
     * value is null. An empty top-level string is not null, so it is returned as is.
     */
    private String getCurrencyCodeWithParam(ReadableMap dic) {
        String currencyCode = dic.getString("currencyCode");
        if (currencyCode != null) {
            return currencyCode;
        }
        if (dic.hasKey("options")) {
            ReadableMap options = dic.getMap("options");
            if (options != null && options.hasKey("currencyCode")) {
                currencyCode = options.getString("currencyCode");
            }
        }
        return currencyCode;
    }

    /**
     * For any limit missing from options, the contract keeps its own default.
     */
    private void handleFractionDigitsWithParam(ReadableMap params, NumberContract contract) {
        if (params.hasKey("options")) {
            ReadableMap options = params.getMap("options");
            if (options != null && options.hasKey("minimumFractionDigits")) {
                contract.minimumFractionDigits(options.getInt("minimumFractionDigits"));
            }
            if (options != null && options.hasKey("maximumFractionDigits")) {
                contract.maximumFractionDigits(options.getInt("maximumFractionDigits"));
            }
        }
    }

    /**
     * Without options the maximum is 2. With useDefaultWhenNull true, the Shark default fraction
     * for the resolved currency replaces it when it is unset, negative or larger than that
     * default. Example: default 0 and an option of 2 gives 0; an option of -1 gives the default.
     */
    private int getMaximumFractionDigitsWithParam(ReadableMap params, boolean useDefaultWhenNull) {
        int maximumFractionDigits = 2;
        boolean isSet = false;
        if (params.hasKey("options")) {
            ReadableMap options = params.getMap("options");
            if (options != null && options.hasKey("maximumFractionDigits")) {
                maximumFractionDigits = options.getInt("maximumFractionDigits");
                isSet = true;
            }
        }
        if (useDefaultWhenNull) {
            int fractionInShark = RealCurrencyFormatter.getDefaultFractionFromShark(getCurrencyCodeIfCurrencyCodeParamNull(params));
            if (!isSet || maximumFractionDigits > fractionInShark || maximumFractionDigits<0){
                maximumFractionDigits = fractionInShark;
            }
        }
        return maximumFractionDigits;
    }

    /**
     * The minimum starts at 0. With useDefaultWhenNull true, an unset or negative minimum becomes
     * the Shark default, but a set minimum above it is kept. Example: default 2 and an option of 3
     * gives 3, while the maximum helper would clamp to 2.
     */
    private int getMinimumFractionDigitsWithParam(ReadableMap params, boolean useDefaultWhenNull) {
        int minimumFractionDigits = 0;
        boolean isSet = false;
        if (params.hasKey("options")) {

            ReadableMap options = params.getMap("options");
            if (options != null && options.hasKey("minimumFractionDigits")) {
                minimumFractionDigits = options.getInt("minimumFractionDigits");
                isSet = true;
            }
        }
        if (useDefaultWhenNull) {
            int fractionInShark = RealCurrencyFormatter.getDefaultFractionFromShark(getCurrencyCodeIfCurrencyCodeParamNull(params));
            if (!isSet || minimumFractionDigits<0){
                minimumFractionDigits = fractionInShark;
            }
        }
        return minimumFractionDigits;
    }

    /**
     * Grouping stays on unless options.usesGroupingSeparator is present and false.
     */
    private boolean getUsesGroupingSeparator(ReadableMap params) {
        if (params.hasKey("options")) {
            ReadableMap options = params.getMap("options");
            if (options != null && options.hasKey("usesGroupingSeparator")) {
                return options.getBoolean("usesGroupingSeparator");
            }
        }
        return true;
    }

    /**
     * Maps the NumberFormatterRound* names to RoundingMode, ignoring case, so
     * "numberformatterroundup" gives UP. Missing options, a missing key or an unknown name keep
     * HALF_EVEN.
     */
    public RoundingMode getRoundingMode(ReadableMap params) {
        RoundingMode mode = RoundingMode.HALF_EVEN; // default
        if (params.hasKey("options")) {
            ReadableMap options = params.getMap("options");
            if (options != null && options.hasKey("roundingMode")) {
                String modeStr = options.getString("roundingMode");
                if (modeStr.equalsIgnoreCase("NumberFormatterRoundHalfEven")) {
                    mode = RoundingMode.HALF_EVEN;
                } else if (modeStr.equalsIgnoreCase("NumberFormatterRoundFloor")) {
                    mode = RoundingMode.FLOOR;
                } else if (modeStr.equalsIgnoreCase("NumberFormatterRoundCeiling")) {
                    mode = RoundingMode.CEILING;
                } else if (modeStr.equalsIgnoreCase("NumberFormatterRoundDown")) {
                    mode = RoundingMode.DOWN;
                } else if (modeStr.equalsIgnoreCase("NumberFormatterRoundUp")) {
                    mode = RoundingMode.UP;
                } else if (modeStr.equalsIgnoreCase("NumberFormatterRoundHalfDown")) {
                    mode = RoundingMode.HALF_DOWN;
                } else if (modeStr.equalsIgnoreCase("NumberFormatterRoundHalfUp")) {
                    mode = RoundingMode.HALF_UP;
                }
            }
        }
        return mode;
    }

    private boolean getIsShortNumber(ReadableMap params) {
        if (params.hasKey("options")) {
            ReadableMap options = params.getMap("options");
            if (options != null && options.hasKey("isShortNumber")) {
                return options.getBoolean("isShortNumber");
            }
        }
        return false;
    }

    /**
     * Same reading as getIsShortNumber, but a null params map also returns false.
     */
    private boolean getIsShortNumberParam(ReadableMap params) {
        if (params != null && params.hasKey("options")) {
            ReadableMap options = params.getMap("options");
            if (options != null && options.hasKey("isShortNumber")) {
                return options.getBoolean("isShortNumber");
            }
        }
        return false;
    }

    /**
     * Upper-cases with Locale.US so the result does not depend on the device locale, for example
     * "abc" becomes "ABC". Returns null when options or the key is absent.
     */
    @Nullable
    private String getMeasurementTypeString(ReadableMap params) {
        String result = null;
        if (params != null && params.hasKey("options")) {
            ReadableMap options = params.getMap("options");
            if (options != null && options.hasKey("measurementType")) {
                result = options.getString("measurementType").toUpperCase(Locale.US);
            }
        }
        return result;
    }

    /**
     * Shared by getStrings, syncGetStrings and the per-group threads of getStringsWithAppidsReal.
     * It returns a map of key to string plus emptyCount, or null when keys is missing or empty.
     */
    private WritableNativeMap batchLocalizationStringWithKeys(ReadableMap dic, Boolean isAsync) {
        // When useCommonKeys is true, the call short-circuits and returns the common-key table
        // with emptyCount 0, ignoring keys, appId and locale.
        if (dic != null && dic.hasKey("useCommonKeys") && dic.getBoolean("useCommonKeys")) {
            WritableNativeMap map = new WritableNativeMap();
            Map<String, String> commonKeys = SharkCommonKeys.getCommonKeys();
            Iterator iterator = commonKeys.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                map.putString(key, commonKeys.get(key));
            }
            map.putInt("emptyCount", 0);
            return map;
        }

        // Taken before the lookup, so native_begin and native_end bracket the Shark call.
        long rnBeginTime = System.currentTimeMillis();
        ReadableArray keys;

        if (dic.hasKey("keys")) {
            keys = dic.getArray("keys");
        } else {
            keys = null;
        }
        if (keys == null || keys.size() == 0) {
            return null;
        }

        Map<String, Object> attrs = new HashMap<>();
        if (dic.hasKey("appId")) {
            ReadableType type = dic.getType("appId");
            String appId = ReadableType.Number == type ? String.valueOf(dic.getInt("appId")) : dic.getString("appId");
            attrs.put(SharkAttributesKey.AppID, appId);
        }

        // Same locale normalization and current-locale fallback as getString.
        if (dic.hasKey("locale")) {
            String locale = dic.getString("locale");
            try {
                if (!TextUtils.isEmpty(locale)) {
                    String[] languageCountry = LocaleUtil.getLanCodeAndCountry(locale);
                    locale = IBULocaleHelper.concatLocale(languageCountry[0], languageCountry[1]);
                }
            } catch (Exception e) {
                Map<String, Object> traceInfo = new HashMap<>(1);
                traceInfo.put("error", e.toString());
                Shark.getConfiguration().getLog().debugTrace("key.shark.locale.adjust", traceInfo);
            }
            attrs.put(SharkAttributesKey.Locale, locale);
        } else {
            attrs.put(SharkAttributesKey.Locale, IBULocaleManager.getInstance().getCurrentLocale().getLocale());
        }

        attrs.put(SharkAttributesKey.TraceSource, "CRN");
        // A single Shark call resolves every requested key at once.
        Map strings = Shark.getStrings(keys.toArrayList(), attrs);
        WritableNativeMap map = new WritableNativeMap();
        int isRNCallBack = 0;
        if (dic.hasKey("isRNCallBack")) {
            isRNCallBack = dic.getInt("isRNCallBack");
        }


        int emptyCount = 0;
        Iterator iterator = strings.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String string = (String) strings.get(key);
            map.putString(key, string);
            // emptyCount counts the keys whose value came back null or empty.
            if (TextUtils.isEmpty(string)) {
                emptyCount += 1;
            }
        }

        // The timing fields and isInBackground are added only when isAsync is false, so the
        // per-group maps from the threaded path omit them. isInBackground is "1" only when an app
        // proxy exists and reports the app not visible.
        if (!isAsync) {
            map.putDouble("native_begin", rnBeginTime);
            map.putDouble("native_end", System.currentTimeMillis());
            final String isInBackground = Shark.getConfiguration().getAppProxy()
                    != null && !Shark.getConfiguration().getAppProxy().getAppVisibleStatus() ? "1" : "0";
            map.putString("isInBackground", isInBackground);
        }
        map.putInt("emptyCount", emptyCount);
        return map;
    }

    /*** 批量请求文案，等待全部完成后返回 */
    private WritableMap getStringsWithAppidsReal(ReadableArray dic) {

        // This start time covers the whole batch and is reported as timeCost.
        long rnBeginTime = System.currentTimeMillis();
        WritableArray dataArr = new WritableNativeArray();
        WritableMap resultMap = new WritableNativeMap();

        final AtomicInteger stringsCount = new AtomicInteger();
        // The latch is sized to the number of groups. Each task counts down in finally, even when
        // it returns early on null or throws, so await returns once every task has ended.
        final CountDownLatch latch = new CountDownLatch(dic.size());

        // Tasks add to this queue from separate threads. Its order is the order in which tasks
        // finish, so data need not follow the input order.
        final ConcurrentLinkedQueue<ReadableMap> taskQueue = new ConcurrentLinkedQueue<>();
        final AtomicInteger totalEmptyCount = new AtomicInteger(0);

        for (int i = 0; i < dic.size(); i++) {
            final ReadableMap entity = dic.getMap(i);
            // Each group gets a new thread, so the groups are resolved in parallel.
            Scheduler scheduler = Schedulers.newThread();
            scheduler.scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    try {
                    ReadableNativeMap sharkKeyListMap = batchLocalizationStringWithKeys(entity, true);
                    if (null == sharkKeyListMap) {
                        return;
                    }
                    // The emptyCount field is excluded from the string total: a group map with 3
                    // strings plus emptyCount adds 3 to count.
                    int emptyCount = sharkKeyListMap.getInt("emptyCount");
                    totalEmptyCount.addAndGet(emptyCount);
                    HashMap hashMap = sharkKeyListMap.toHashMap();
                    hashMap.remove("emptyCount");
                    stringsCount.addAndGet(hashMap.size());

                    WritableMap appMap = new WritableNativeMap();
                    appMap.putMap("keys", sharkKeyListMap);
                    // Used when appId is absent. A numeric appId is read as int and a string one
                    // is parsed. A non-numeric string throws NumberFormatException, which is
                    // caught, and that group is dropped.
                    int appId = 6002;
                    if (entity.hasKey("appId")) {
                        ReadableType type = entity.getType("appId");
                        if (ReadableType.Number == type) {
                            appId = entity.getInt("appId"); // 如果是number直接获取
                        } else {
                            if (entity.getString("appId") != null){
                                appId = Integer.parseInt(entity.getString("appId"));// string则解析为整数
                            }
                        }
                    }
                    appMap.putInt("appId", appId);
                    // The locale is echoed exactly as sent, not in its normalized form.
                    appMap.putString("locale", entity.getString("locale"));
                    taskQueue.add(appMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        latch.countDown();
                    }
                }
            });

        }

        try {
            // Waits with no timeout until every task has counted down.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Null here means no group produced a result, for example when every group had empty keys;
        // callers treat it as "keys is empty".
        if (taskQueue.size() == 0) {
            return null;
        }

        for (ReadableMap map : taskQueue) {
            dataArr.pushMap(map);
        }
        resultMap.putInt("count", stringsCount.intValue());
        resultMap.putInt("emptyCount", totalEmptyCount.intValue());
        resultMap.putArray("data", dataArr);
        resultMap.putDouble("timeCost", System.currentTimeMillis()-rnBeginTime);
        final String isInBackground = Shark.getConfiguration().getAppProxy()
                != null && !Shark.getConfiguration().getAppProxy().getAppVisibleStatus() ? "1" : "0";
        resultMap.putString("isInBackground", isInBackground);

        return resultMap;
    }

    /**
     * All four keys are read unconditionally, so a missing one throws. ignoreZero maps onto
     * isAutoAbbr.
     */
    private String timeDurationStringFromMap(ReadableMap dic) {
        double seconds = dic.getDouble("seconds");
        String format = dic.getString("format");
        boolean useShort = dic.getBoolean("useShort");
        boolean ignoreZero = dic.getBoolean("ignoreZero");

        TimeDuration duration = new TimeDuration();
        duration.pattern = format;
        duration.second = seconds;
        duration.isUseShort = useShort;
        duration.isAutoAbbr = ignoreZero;

        return duration.convertToString();
    }

    /**
     * The code field is the currency name, sent along with the symbol and the Shark key.
     */
    private WritableNativeMap getCurrenctCurrency() {
        IBUCurrency currency = IBUCurrencyManager.getInstance().getCurrentCurrency();
        WritableNativeMap map = new WritableNativeMap();

        map.putString("code", currency.getName());
        map.putString("symbol", currency.getSymbol());
        map.putString("localizedKey", currency.getSharkKey());

        return map;
    }


    private String getTimeString(ReadableMap dic) {

        L10nDateTime dateTime = new L10nDateTime();

        String format = dic.getString("format");

        // Lower-cased with a fixed en-US locale, so matching is case-insensitive and not affected
        // by the device locale's casing rules.
        dateTime.pattern = format.toLowerCase(new Locale("en", "US"));
        dateTime.isShort = dic.getBoolean("useShort");
        double timestamp = dic.getDouble("timestamp");
        // The cast drops any fractional part of the timestamp.
        dateTime.timeStamp = (long) timestamp;

        if (dic.hasKey("timeZoneForSecondsFromUTC")) {
            int secondsOffset = dic.getInt("timeZoneForSecondsFromUTC");
            dateTime.timeZoneForSecondsFromUTC = secondsOffset;
        } else {
            // A fixed fallback of 28800 seconds is used when the caller omits the offset; the
            // device time zone is not consulted.
            dateTime.timeZoneForSecondsFromUTC = 28800;
        }

        return dateTime.format();
    }
}
