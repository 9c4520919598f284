/*
 * Exposes the app's localization services to React Native JavaScript: Shark string lookup, number,
 * currency and measurement formatting, date, time and duration text, holiday lists, the current
 * locale, currency and time zone, and trace logging. Async methods answer through a Callback,
 * normally a status map from IBURNPluginManager first and the payload second. The sync variants
 * run as blocking synchronous methods and return the payload directly. Small private helpers read
 * shared fields, mostly from an "options" sub-map, so each formatting call builds its formatter
 * from the same rules. Methods first ask PatchProxy whether a replacement handles the call and, if
 * so, return its result and skip their own body.
 */
package com.ctrip.ibu.localization.plugin;

import android.text.TextUtils;

import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.datetime.L10nDateTime;
import com.ctrip.ibu.localization.l10n.datetime.TimeDuration;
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
import com.ctrip.ibu.localization.shark.util.SharkTrace;
import com.ctrip.ibu.localization.site.IBUCountryManager;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBUCurrency;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ubt.mobile.util.StringUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import org.joda.time.DateTime;

public class IBURNL10nNativeModule extends ReactContextBaseJavaModule {

    private ReactContext mReactContext;

    /**
     * Passed to every PatchProxy.proxy call in this class; whenever the returned PatchProxyResult
     * reports isSupported, the method returns that result (or just returns, for void methods)
     * instead of running its own logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built by the React Native package with the application context, which is handed both to the
     * base module and kept in mReactContext.
     */
    public IBURNL10nNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }

    @Override
    public String getName() {
        // The name JavaScript uses to find this module among the native modules; renaming it
        // breaks every JS caller that looks it up by this string.
        return "IBURNL10nPlugin";
    }

    /**
     * Shared by getStrings, syncGetStrings and each per-appId task in getStringsWithAppidsReal.
     * Returns null when "keys" is absent or empty, which callers turn into a "keys is empty"
     * failure or a skipped entry. bSyncMehod is unboxed, so it must not be null; false adds native
     * timing fields to the result.
     */
    private WritableNativeMap batchLocalizationStringWithKeys(ReadableMap map, Boolean bSyncMehod) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map, bSyncMehod}, this, changeQuickRedirect, false, 15951,
                new Class[]{ReadableMap.class, Boolean.class});
        if (proxyResult.isSupported) {
            return (WritableNativeMap) proxyResult.result;
        }
        // Captured before the Shark lookup so native_begin/native_end bracket the whole lookup
        // when the timing fields are added.
        long nBeginMills = System.currentTimeMillis();
        int nEmptyCount = 0;
        ReadableArray keys=null;
        if(map.hasKey("keys"))
            keys = map.getArray("keys");
        // Checking here stops an empty request from reaching Shark; the null return is the signal
        // every caller tests for.
        if (keys == null || keys.size() == 0) {
            return null;
        }
        WritableNativeMap retMap;
        Map<String, Object> attributes = new HashMap<>();
        // JavaScript may send appId as a number or a string; both become a string attribute, e.g.
        // 6002 becomes "6002". Without an appId the attribute is simply left out.
        if (map.hasKey("appId")) {
            ReadableType appIdType = map.getType("appId");
            String strAppId = ReadableType.Number == appIdType ? String.valueOf(map.getInt("appId")) : map
                    .getString("appId");
            attributes.put(SharkAttributesKey.AppID, strAppId);
        }
        // An explicit locale wins; otherwise the app's current locale is used, so results follow
        // the user's language setting unless the caller pins one.
        if (map.hasKey("locale")) {
            attributes.put(
                    SharkAttributesKey.Locale,
                    map.getString("locale"));
        } else {
            attributes.put(
                    SharkAttributesKey.Locale,
                    IBULocaleManager.getInstance().getCurrentLocale().getLocale());
        }
        // Tags the lookup with "CRN" so Shark's own tracing can tell these bridge calls from
        // native ones.
        attributes.put(SharkAttributesKey.TraceSource, "CRN");
        // One batched lookup for all keys; the returned map is keyed by the requested keys and its
        // values are what gets copied into retMap below.
        Map<String, String> localizedStrings = Shark.getStrings(keys.toArrayList(), attributes);
        retMap = new WritableNativeMap();
        if (map.hasKey("isRNCallBack")) {
            map.getInt("isRNCallBack");
        }
        // Copies every value into the reply and counts the empty ones; TextUtils.isEmpty treats
        // both null and "" as empty, so for values "Hi", "" and null emptyCount ends up 2.
        for (String key : localizedStrings.keySet()) {
            String value = localizedStrings.get(key);
            retMap.putString(key, value);
            if (TextUtils.isEmpty(value)) {
                nEmptyCount++;
            }
        }
        // Only the false case gets timestamps; getStringsWithAppidsReal passes TRUE so its
        // per-entry maps carry no timing fields. Both times are stored as doubles of epoch
        // milliseconds.
        if (!bSyncMehod) {
            retMap.putDouble("native_begin", nBeginMills);
            retMap.putDouble("native_end", Long.valueOf(System.currentTimeMillis()).doubleValue());
        }
        // emptyCount is written into the same map as the localized strings, so callers reading the
        // strings must skip this key; getStringsWithAppidsReal removes it from its copy before
        // counting.
        retMap.putInt("emptyCount", nEmptyCount);
        return retMap;
    }

    /**
     * Looks up strings for several entries, each with its own keys, appId and locale, in parallel,
     * one new thread per entry, and blocks until all of them finish. Returns null when no entry
     * produced a result, including an empty input array, where the latch starts at zero and await
     * returns at once.
     */
    private WritableMap getStringsWithAppidsReal(ReadableArray array) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 15965,
                new Class[]{ReadableArray.class});
        if (proxyResult.isSupported) {
            return (WritableMap) proxyResult.result;
        }
        long nBeginMills = System.currentTimeMillis();
        WritableArray dataArray = new WritableNativeArray();
        WritableMap retMap = new WritableNativeMap();
        // Sum over all entries of strings returned, not counting the emptyCount field.
        final AtomicInteger totalCount = new AtomicInteger();
        // Sized to the number of entries; every task counts down once in its finally block, so
        // await returns only after all of them have ended, whether they succeeded, returned early
        // or threw.
        final CountDownLatch latch = new CountDownLatch(array.size());
        // Thread-safe queue because entries finish on different threads; results land in
        // completion order, so the data array need not follow input order.
        final ConcurrentLinkedQueue<WritableMap> sharkResultQueue = new ConcurrentLinkedQueue<>();
        final AtomicInteger totalEmptyCount = new AtomicInteger(0);
        for (int i = 0; i < array.size(); i++) {
            final ReadableMap entity = array.getMap(i);
            // Schedulers.newThread gives each entry its own thread, so n entries start n threads
            // at once.
            Scheduler scheduler = Schedulers.newThread();
            Runnable task = new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15971, new Class[0]).isSupported) {
                        return;
                    }
                    try {
                    // TRUE keeps the timing fields out of each per-entry map. A null result (no
                    // keys) ends the task early, but the finally block still counts the latch
                    // down.
                    WritableNativeMap keyMap = batchLocalizationStringWithKeys(entity, Boolean.TRUE);
                    if (keyMap == null) {
                        return;
                    }
                    // Totals are updated before appId is parsed, so an entry that fails later
                    // still contributes to count and emptyCount though it adds nothing to data.
                    totalEmptyCount.addAndGet(keyMap.getInt("emptyCount"));
                    // toHashMap makes a separate map, so removing emptyCount here only affects the
                    // count; the keys map sent back below still contains the emptyCount field.
                    HashMap<String, Object> strings = keyMap.toHashMap();
                    strings.remove("emptyCount");
                    totalCount.addAndGet(strings.size());
                    WritableMap resultMap = new WritableNativeMap();
                    // Each result carries its own strings under "keys" plus the appId and locale
                    // it was looked up with, so JS can match results to requests despite the
                    // unordered output.
                    resultMap.putMap("keys", keyMap);
                    // appId defaults to 6002 when absent
                    int appId = 6002;
                    if (entity.hasKey("appId")) {
                        ReadableType appIdType = entity.getType("appId");
                        if (ReadableType.Number == appIdType) {
                            appId = entity.getInt("appId");
                        } else if (entity.getString("appId") != null) {
                            // A string appId is parsed as an integer; a non-numeric value throws
                            // NumberFormatException, which the catch below logs, dropping that
                            // entry from data.
                            appId = Integer.parseInt(entity.getString("appId"));
                        }
                    }
                    resultMap.putInt("appId", appId);
                    resultMap.putString("locale", entity.getString("locale"));
                    sharkResultQueue.add(resultMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on every exit path of the try, which is what lets latch.await in
                        // the caller complete.
                        latch.countDown();
                    }
                }
            };
            scheduler.scheduleDirect(task);
        }
        try {
            // Waits with no timeout, so one task that never ends would block the caller
            // indefinitely. If interrupted, the trace is printed and whatever results are already
            // queued are returned.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Every entry failed or had no keys; callers report this as "keys is empty" or hand back
        // the null.
        if (sharkResultQueue.size() == 0) {
            return null;
        }
        for (WritableMap resultMap : sharkResultQueue) {
            dataArray.pushMap(resultMap);
        }
        retMap.putInt("count", totalCount.intValue());
        retMap.putInt("emptyCount", totalEmptyCount.intValue());
        retMap.putArray("data", dataArray);
        // Elapsed milliseconds for the whole fan-out and join, measured from the start of this
        // method.
        retMap.putDouble("timeCost", System.currentTimeMillis() - nBeginMills);
        return retMap;
    }

    /**
     * Builds the payload shared by getCurrentCurrency and syncGetCurrentCurrency: ISO-style code
     * from getName, display symbol, and the Shark key used to localize the currency name.
     */
    private WritableNativeMap getCurrenctCurrency() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15952, new Class[0]);
        if (proxyResult.isSupported) {
            return (WritableNativeMap) proxyResult.result;
        }
        IBUCurrency currentCurrency = IBUCurrencyManager.getInstance().getCurrentCurrency();
        WritableNativeMap currencyMap = new WritableNativeMap();
        currencyMap.putString("code", currentCurrency.getName());
        currencyMap.putString("symbol", currentCurrency.getSymbol());
        currencyMap.putString("localizedKey", currentCurrency.getSharkKey());
        return currencyMap;
    }

    @ReactMethod
    public void getCurrentCurrency(ReadableMap map, Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15937,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        // Usage event naming the bridge function; the same "trip_shark_nativemodule_usage" event
        // is sent by the entry points below with their own names.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("function", "getCurrentCurrency");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        String errorDes = "error when get currency";
        try {
            callback.invoke(
                    IBURNPluginManager.buildSuccessMap("getCurrentCurrency"),
                    getCurrenctCurrency());
        } catch (Exception e) {
            callback.invoke(
                    IBURNPluginManager.buildFailedMap("getCurrentCurrency", errorDes));
        }
    }

    @ReactMethod
    public void getCurrentLocale(ReadableMap map, Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15938,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        HashMap<String, Object> maps = new HashMap<>();
        maps.put("function", "getCurrentLocale");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        String errorDes = "error when get locale";
        try {
            IBULocale ibuLocale = IBULocaleManager.getInstance().getCurrentLocale();
            WritableNativeMap localeMap = new WritableNativeMap();
            localeMap.putString("locale", ibuLocale.getLocale());
            callback.invoke(
                    IBURNPluginManager.buildSuccessMap("getCurrentLocale"),
                    localeMap);
        } catch (Exception e) {
            callback.invoke(
                    IBURNPluginManager.buildFailedMap("getCurrentLocale", errorDes));
        }
    }

    @ReactMethod
    public void getTimeZoneOffset(ReadableMap map, Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15939,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        HashMap<String, Object> maps = new HashMap<>();
        maps.put("function", "getTimeZoneOffset");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        String errorDes = "error when get timezone";
        try {
            WritableNativeMap offsetMap = new WritableNativeMap();
            // getRawOffset is in milliseconds and ignores daylight saving, so a zone at UTC+8
            // yields 28800000 / 1000 = 28800 seconds.
            offsetMap.putInt("timeZoneOffset", TimeZone.getDefault().getRawOffset() / 1000);
            callback.invoke(
                    IBURNPluginManager.buildSuccessMap("getTimeZoneOffset"),
                    offsetMap);
        } catch (Exception e) {
            callback.invoke(
                    IBURNPluginManager.buildFailedMap("getTimeZoneOffset", errorDes));
        }
    }

    @ReactMethod
    public void getLocalDateTimeString(ReadableMap map, Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15941,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        String timeString = getTimeString(map);
        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "getLocalDateTimeString");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);
        callback.invoke(
                IBURNPluginManager.buildSuccessMap("getLocalDateTimeString"),
                timeString);
    }

    @ReactMethod
    public void getLocalDateTimeStrings(ReadableMap map, Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15940,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "getLocalDateTimeStrings");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        String errorDes = "error when getLocalDateTimeStrings";
        try {
            WritableNativeMap keyMap = new WritableNativeMap();
            if (map.hasKey("data")) {
                ReadableMap readableMap = map.getMap("data");
                ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
                while (iterator.hasNextKey()) {
                    String key = iterator.nextKey();
                    String value = getTimeString(readableMap.getMap(key));
                    keyMap.putString(key, value);
                }
                callback.invoke(
                        IBURNPluginManager.buildSuccessMap("getLocalDateTimeStrings"),
                        keyMap);
            } else {
                callback.invoke(
                        IBURNPluginManager.buildFailedMap("getLocalDateTimeStrings", errorDes));
            }
        } catch (Exception e) {
            callback.invoke(
                    IBURNPluginManager.buildFailedMap("getLocalDateTimeStrings", errorDes));
        }
    }

    /**
     * Requires "format", "useShort" and "timestamp"; a missing one makes the ReadableMap getter
     * throw. The timestamp is cut to a long by longValue, so 12.9 becomes 12, and the format is
     * lower-cased before L10nDateTime.format is called.
     */
    private String getTimeString(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15954,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        L10nDateTime dateTime = new L10nDateTime();
        // Lower-casing with an explicit en-US locale keeps the result independent of the device
        // language, whose case rules could otherwise change letters in the pattern.
        dateTime.pattern = map.getString("format").toLowerCase(
                new Locale("en", "US"));
        dateTime.isShort = map.getBoolean("useShort");
        dateTime.timeStamp = Double.valueOf(map.getDouble("timestamp")).longValue();
        if (map.hasKey("timeZoneForSecondsFromUTC")) {
            dateTime.timeZoneForSecondsFromUTC = map
                    .getInt("timeZoneForSecondsFromUTC");
        } else {
            // 60 * 60 * 8 = 28800 seconds, i.e. eight hours east of UTC, used whenever the caller
            // gives no offset.
            dateTime.timeZoneForSecondsFromUTC = 60 * 60 * 8;
        }
        return dateTime.format();
    }

    /**
     * All four fields are read without hasKey checks, so each is required; "ignoreZero" feeds
     * TimeDuration.isAutoAbbr and "seconds" may be fractional since it is stored as a double.
     */
    private String timeDurationStringFromMap(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15953,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        double timeInterval = map.getDouble("seconds");
        String format = map.getString("format");
        boolean isUseShort = map.getBoolean("useShort");
        boolean isAutoAbbr = map.getBoolean("ignoreZero");
        TimeDuration duration = new TimeDuration();
        duration.pattern = format;
        duration.second = timeInterval;
        duration.isUseShort = isUseShort;
        duration.isAutoAbbr = isAutoAbbr;
        return duration.convertToString();
    }

    @ReactMethod
    public void getLocalTimeDurationString(ReadableMap map, Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15950,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "getLocalTimeDurationString");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        try {
            String timeDurationString = timeDurationStringFromMap(map);
            callback.invoke(
                    IBURNPluginManager.buildSuccessMap("getLocalTimeDurationString"),
                    timeDurationString);
        } catch (Exception e) {
            callback.invoke(
                    IBURNPluginManager.buildFailedMap("getLocalTimeDurationString", "error :" + e.getMessage()));
        }
    }

    /**
     * Top-level "currencyCode" takes precedence; only when it is null is options.currencyCode
     * tried. Returns null when neither is set, which callers read as "not a currency request".
     */
    private String getCurrencyCodeWithParam(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15956,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String currencyCode = map.getString("currencyCode");
        if (currencyCode == null) {
            if (map.hasKey("options")) {
                ReadableMap optionMap = map.getMap("options");
                if (optionMap != null && optionMap.hasKey("currencyCode")) {
                    currencyCode = optionMap.getString("currencyCode");
                }
            }
        }

        return currencyCode;
    }

    /**
     * Same lookup as getCurrencyCodeWithParam but never returns null: with no code from the
     * caller, the current app currency's name is used. The current currency is read even when a
     * code was supplied.
     */
    private String getCurrencyCodeIfCurrencyCodeParamNull(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15957,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String currencyCode = IBUCurrencyManager.getInstance().getCurrentCurrency().getName();
        String currencyCodeWithParam = getCurrencyCodeWithParam(map);

        if(currencyCodeWithParam != null){
            return currencyCodeWithParam;
        }

        return currencyCode;
    }

    /**
     * Default is 2. For currency requests the value is bounded by the currency's default fraction
     * from Shark: with a limit of 2, no option gives 2, 1 stays 1, 4 becomes 2 and -1 becomes 2.
     * For non-currency requests the option is returned unchanged, negatives included.
     */
    private int getMaximumFractionDigitsWithParam(ReadableMap map, boolean isCurrency) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map, new Byte(isCurrency ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 15959, new Class[]{ReadableMap.class, boolean.class});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        boolean hasMaxDigits = false;
        int maximumFractionDigits = 2;

        if (map.hasKey("options")) {
            ReadableMap optionMap = map.getMap("options");
            if (optionMap != null && optionMap.hasKey("maximumFractionDigits")) {
                maximumFractionDigits = optionMap.getInt("maximumFractionDigits");
                hasMaxDigits = true;
            }
        }

        if (isCurrency) {
            // The currency used for the limit comes from the request or, failing that, the current
            // app currency, so the same request can clamp differently after the user switches
            // currency.
            int defaultLimit = RealCurrencyFormatter.getDefaultFractionFromShark(getCurrencyCodeIfCurrencyCodeParamNull(map));
            if (!hasMaxDigits || maximumFractionDigits > defaultLimit || maximumFractionDigits < 0) {
                maximumFractionDigits = defaultLimit;
            }
        }
        return maximumFractionDigits;
    }

    /**
     * Default is 0. For currency requests an absent or negative option is replaced by the
     * currency's default fraction, but a larger value is kept: with a limit of 2, no option gives
     * 2, 0 stays 0 and 5 stays 5.
     */
    private int getMinimumFractionDigitsWithParam(ReadableMap map, boolean isCurrency) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map, new Byte(isCurrency ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 15958, new Class[]{ReadableMap.class, boolean.class});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int minimumFractionDigits = 0;
        boolean hasMinDigits = false;
        if (map.hasKey("options")) {
            ReadableMap optionMap = map.getMap("options");
            if (optionMap != null && optionMap.hasKey("minimumFractionDigits")) {
                minimumFractionDigits = optionMap.getInt("minimumFractionDigits");
                hasMinDigits = true;
            }
        }

        if (isCurrency) {
            int defaultLimit = RealCurrencyFormatter.getDefaultFractionFromShark(getCurrencyCodeIfCurrencyCodeParamNull(map));
            if (!hasMinDigits || minimumFractionDigits < 0) {
                minimumFractionDigits = defaultLimit;
            }
        }
        return minimumFractionDigits;
    }

    /**
     * Grouping separators are on unless options.usesGroupingSeparator is present, in which case
     * its boolean is used as given.
     */
    private boolean getUsesGroupingSeparator(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15961,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (map.hasKey("options")) {
            ReadableMap optionMap = map.getMap("options");
            if (optionMap != null && optionMap.hasKey("usesGroupingSeparator")) {
                return optionMap.getBoolean("usesGroupingSeparator");
            }
        }
        return true;
    }

    /**
     * Returns options.measurementType upper-cased with Locale.US, or null when the map, options or
     * field is absent; a null result means no measurement formatter is chosen.
     */
    @Nullable
    private String getMeasurementTypeString(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15963,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (map != null && map.hasKey("options")) {
            ReadableMap optionMap = map.getMap("options");
            if (optionMap != null && optionMap.hasKey("measurementType")) {
                return optionMap.getString("measurementType").toUpperCase(Locale.US);
            }
        }
        return null;
    }

    /**
     * Reads options.isShortNumber, defaulting to false; only getSpecialCurrencyString calls this
     * one.
     */
    private boolean getIsShortNumber(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15960,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (map.hasKey("options")) {
            ReadableMap optionMap = map.getMap("options");
            if (optionMap != null && optionMap.hasKey("isShortNumber")) {
                return optionMap.getBoolean("isShortNumber");
            }
        }
        return false;
    }

    /**
     * Picks the formatter kind from the options, each later check overriding the earlier one:
     * currency beats measurement, which beats short number, which beats the plain number builder.
     * With isShortNumber true and a currencyCode set, the result is a plain currency builder and
     * the short flag is dropped.
     */
    private NumberContract getNumberContractWithParam(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15955,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (NumberContract) proxyResult.result;
        }
        NumberContract contract = NumberFormatFactory.numberBuilder();
        if (getIsShortNumberParam(map)) {
            contract = NumberFormatFactory.shortNumberBuilder();
        }
        String param = getMeasurementTypeString(map);
        if (param != null) {
            // The type is already upper-case from getMeasurementTypeString; measurementBuilder
            // receives it in that form.
            contract = NumberFormatFactory.measurementBuilder().measurementType(param.toUpperCase(Locale.US));
        }

        String currencyCode = getCurrencyCodeWithParam(map);
        if (currencyCode != null) {
            // Only an explicit currency code from the request selects the currency builder here;
            // unlike getCurrencyCodeIfCurrencyCodeParamNull, the current app currency is not used
            // as a fallback.
            contract = NumberFormatFactory.currencyBuilder().currencyCode(currencyCode);
        }

        return contract;
    }

    /**
     * Same reading as getIsShortNumber, but also tolerates a null map; used by
     * getNumberContractWithParam.
     */
    private boolean getIsShortNumberParam(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15964,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (map != null) {
            if (map.hasKey("options")) {
                ReadableMap optionMap = map.getMap("options");
                if (optionMap != null && optionMap.hasKey("isShortNumber")) {
                    return optionMap.getBoolean("isShortNumber");
                }
            }
        }
        return false;
    }


    /**
     * Maps options.roundingMode names, compared case-insensitively, to java.math.RoundingMode;
     * HALF_EVEN is used when the option is absent or the name matches none of the seven listed,
     * e.g. "numberformatterroundup" gives UP while "Up" stays HALF_EVEN.
     */
    public RoundingMode getRoundingMode(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15962,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (RoundingMode) proxyResult.result;
        }
        RoundingMode modeName = RoundingMode.HALF_EVEN;
        if (map.hasKey("options")) {
            ReadableMap optionMap = map.getMap("options");
            if (optionMap != null && optionMap.hasKey("roundingMode")) {
                String mode = optionMap.getString("roundingMode");

                if (mode.equalsIgnoreCase("NumberFormatterRoundHalfEven"))
                    modeName = RoundingMode.HALF_EVEN;
                else if (mode.equalsIgnoreCase("NumberFormatterRoundFloor"))
                    modeName = RoundingMode.FLOOR;
                else if (mode.equalsIgnoreCase("NumberFormatterRoundCeiling"))
                    modeName = RoundingMode.CEILING;
                else if (mode.equalsIgnoreCase("NumberFormatterRoundDown"))
                    modeName = RoundingMode.DOWN;
                else if (mode.equalsIgnoreCase("NumberFormatterRoundUp"))
                    modeName = RoundingMode.UP;
                else if (mode.equalsIgnoreCase("NumberFormatterRoundHalfDown"))
                    modeName = RoundingMode.HALF_DOWN;
                else if (mode.equalsIgnoreCase("NumberFormatterRoundHalfUp"))
                    modeName = RoundingMode.HALF_UP;
            }
        }
        return modeName;
    }

    @ReactMethod
    public void getFormattedNumberString(ReadableMap map, Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15942,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "getFormattedNumberString");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        String errorDes;
        try {
            double number = map.getDouble("number");
            NumberContract numberContract = getNumberContractWithParam(map);
            // Fraction limits are tied to the currency only when the caller named one, matching
            // the builder choice made in getNumberContractWithParam.
            boolean isHasCurrencyCode = getCurrencyCodeWithParam(map) != null;
            // The builder is configured in place; minimum is set before maximum, and both are
            // computed by the helpers above from the same request map.
            numberContract.groupWithSymbol(getUsesGroupingSeparator(map)).
                    setRoundMode(getRoundingMode(map)).
                    minimumFractionDigits(getMinimumFractionDigitsWithParam(map, isHasCurrencyCode)).
                    maximumFractionDigits(getMaximumFractionDigitsWithParam(map, isHasCurrencyCode));

            String formattedNumber = L10nNumberManager.format(number, numberContract).toString();
            callback.invoke(
                    IBURNPluginManager.buildSuccessMap("getFormattedNumberString"),
                    formattedNumber);
        } catch (Exception e) {
            errorDes = "error :" + e.getMessage();
            callback.invoke(
                    IBURNPluginManager.buildFailedMap("getFormattedNumberString", errorDes));
        }

    }

    @ReactMethod
    public void getFormattedNumberStrings(ReadableMap map, Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15943,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "getFormattedNumberStrings");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        String errorDes;
        try {
            NumberContract numberContract = getNumberContractWithParam(map);
            boolean isHasCurrencyCode = getCurrencyCodeWithParam(map) != null;
            numberContract.groupWithSymbol(getUsesGroupingSeparator(map)).
                    setRoundMode(getRoundingMode(map)).
                    minimumFractionDigits(getMinimumFractionDigitsWithParam(map, isHasCurrencyCode)).
                    maximumFractionDigits(getMaximumFractionDigitsWithParam(map, isHasCurrencyCode));

            WritableNativeMap retMap = new WritableNativeMap();
            ReadableMap data = map.getMap("data");
            ReadableMapKeySetIterator iterator = data.keySetIterator();
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                // Reads the "data" map again for each key; the value is the same map as the data
                // variable above.
                double number = map.getMap("data").getDouble(key);
                String value = L10nNumberManager.format(number, numberContract).toString();
                retMap.putString(key, value);
            }
            callback.invoke(
                    IBURNPluginManager.buildSuccessMap("getFormattedNumberStrings"),
                    retMap);
        } catch (Exception e) {
            errorDes = "error :" + e.getMessage();
            callback.invoke(
                    IBURNPluginManager.buildFailedMap("getFormattedNumberStrings", errorDes));
        }
    }

    @ReactMethod
    public void getFormattedCurrencyString(ReadableMap map, Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15944,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "getFormattedCurrencyString");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        String errorDes;
        try {
            double number = map.getDouble("number");
            String ver = getCurrencyCodeIfCurrencyCodeParamNull(map);
            CurrencyBuilder currencyBuilder = NumberFormatFactory.currencyBuilder()
                    .currencyCode(ver)
                    .groupWithSymbol(getUsesGroupingSeparator(map))
                    .setRoundMode(getRoundingMode(map))
                    .minimumFractionDigits(getMinimumFractionDigitsWithParam(map, true))
                    .maximumFractionDigits(getMaximumFractionDigitsWithParam(map, true));

            String formattedNumber = L10nNumberManager.format(number, currencyBuilder).toString();
            callback.invoke(
                    IBURNPluginManager.buildSuccessMap("getFormattedCurrencyString"),
                    formattedNumber);
        } catch (Exception e) {
            errorDes = "error :" + e.getMessage();
            callback.invoke(
                    IBURNPluginManager.buildFailedMap("getFormattedCurrencyString", errorDes));
        }
    }

    @ReactMethod
    public void getFormattedCurrencyStrings(ReadableMap map, Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15945,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "getFormattedCurrencyStrings");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        String errorDes;
        try {
            String ver = getCurrencyCodeIfCurrencyCodeParamNull(map);
            CurrencyBuilder currencyBuilder = NumberFormatFactory.currencyBuilder()
                    .currencyCode(ver)
                    .groupWithSymbol(getUsesGroupingSeparator(map))
                    .setRoundMode(getRoundingMode(map))
                    .minimumFractionDigits(getMinimumFractionDigitsWithParam(map, true))
                    .maximumFractionDigits(getMaximumFractionDigitsWithParam(map, true));

            WritableNativeMap retMap = new WritableNativeMap();
            ReadableMap readableMap = map.getMap("data");
            ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                double number = map.
                        getMap("data").
                        getDouble(key);
                String value = L10nNumberManager.format(number, currencyBuilder).toString();
                retMap.putString(key, value);
            }
            callback.invoke(
                    IBURNPluginManager.buildSuccessMap("getFormattedCurrencyStrings"),
                    retMap);
        } catch (Exception e) {
            errorDes = "error :" + e.getMessage();
            callback.invoke(
                    IBURNPluginManager.buildFailedMap("getFormattedCurrencyStrings", errorDes));
        }
    }

    @ReactMethod
    public void getSpecialCurrencyString(ReadableMap map, Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15946,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "getSpecialCurrencyString");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        String errorDes;
        try {
            double number = map.getDouble("number");
            boolean isShortNumber = getIsShortNumber(map);
            // Starts from the currency-bounded maximum, e.g. a limit of 2 with a requested 3 gives
            // 2.
            int maxFractionDigits = getMaximumFractionDigitsWithParam(map, true);

            CurrencyBuilder numberFormatter = isShortNumber ?
                    NumberFormatFactory.shortCurrencyBuilder() :
                    NumberFormatFactory.currencyBuilder();

            // In short-number mode a positive options.maximumFractionDigits replaces that bounded
            // value, so the same request of 3 gives 3 here; zero or negative keeps the bounded
            // value.
            if (isShortNumber && map.hasKey("options")) {
                ReadableMap optionMap = map.getMap("options");
                if (optionMap != null && optionMap.hasKey("maximumFractionDigits")) {
                    int maximumDigits = optionMap.getInt("maximumFractionDigits");
                    if (maximumDigits > 0) {
                        maxFractionDigits = optionMap.getInt("maximumFractionDigits");
                    }
                }
            }

            String formattedNumber = L10nNumberManager.format(number,
                    numberFormatter.
                            currencyCode(getCurrencyCodeIfCurrencyCodeParamNull(map)).
                            isSpecial(true).
                            groupWithSymbol(getUsesGroupingSeparator(map)).
                            setRoundMode(getRoundingMode(map)).
                            minimumFractionDigits(getMinimumFractionDigitsWithParam(map, true)).
                            maximumFractionDigits(maxFractionDigits)).toString();

            callback.invoke(
                    IBURNPluginManager.buildSuccessMap("getFormattedCurrencyString"),
                    formattedNumber);
        } catch (Exception e) {
            errorDes = "error :" + e.getMessage();
            callback.invoke(
                    IBURNPluginManager.buildFailedMap("getFormattedCurrencyString", errorDes));
        }
    }

    @ReactMethod
    public void getString(ReadableMap map, Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15934,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "getString");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        String strKey = map.getString("key");
        if (StringUtil.emptyOrNull(strKey)) {
            callback.invoke(
                    IBURNPluginManager.buildSuccessMap("getString"),
                    IBURNPluginManager.buildFailedMap("getString", "key is empty"));
            return;
        }

        Map<String, Object> attributes = new HashMap<>();
        if (map.hasKey("appId")) {
            ReadableType appIdType = map.getType("appId");
            // Number or string appId, converted to its string form exactly as in
            // batchLocalizationStringWithKeys.
            String strAppId = ReadableType.Number == appIdType ? String.valueOf(map.getInt("appId")) : map
                    .getString("appId");
            attributes.put(SharkAttributesKey.AppID, strAppId);
        }
        if (map.hasKey("locale")) {
            attributes.put(
                    SharkAttributesKey.Locale,
                    map.getString("locale"));
        } else {
            attributes.put(
                    SharkAttributesKey.Locale,
                    IBULocaleManager.getInstance().getCurrentLocale().getLocale());
        }

        // Placeholder values are added as Shark arguments only when the array has at least one
        // element; an empty array leaves the attribute out.
        ReadableArray parms = map.getArray("holderValues");
        if (parms != null && !parms.toArrayList().isEmpty()) {
            attributes.put(SharkAttributesKey.Arguments, parms.toArrayList());
        }

        attributes.put(SharkAttributesKey.TraceSource, "CRN");
        String result = Shark.getString(strKey, attributes);

        callback.invoke(
                IBURNPluginManager.buildSuccessMap("getString"),
                result);
    }

    @ReactMethod
    public void getStrings(ReadableMap map, Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15935,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "getStrings");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        WritableNativeMap keyMap = batchLocalizationStringWithKeys(map, false);
        if (null == keyMap) {
            callback.invoke(
                    IBURNPluginManager.buildFailedMap("getStrings",
                            "keys is empty"));
            return;
        }
        callback.invoke(
                IBURNPluginManager.buildSuccessMap("getStrings"),
                keyMap);
    }

    @ReactMethod
    public void getStringsWithAppids(ReadableArray map, Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15936,
                new Class[]{ReadableArray.class, Callback.class}).isSupported) {
            return;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "getStringsWithAppids");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        WritableMap retMap = getStringsWithAppidsReal(map);
        if (null == retMap) {
            callback.invoke(
                    IBURNPluginManager.buildFailedMap("getStringsWithAppids",
                            "keys is empty"));
            return;
        }
        callback.invoke(
                IBURNPluginManager.buildSuccessMap("getStringsWithAppids"),
                retMap);
    }

    @ReactMethod
    public void getHolidayList(ReadableMap map, final Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15933,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "getHolidayList");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        Double double1 = map.getDouble("fromTimestamp");
        Double double2 = map.getDouble("toTimestamp");
        // Timestamps arrive in seconds and DateTime takes epoch milliseconds; the fraction is
        // dropped before scaling, so 12.7 becomes 12000.
        IBUFestivalManager.getInstance().getFestivalsByDay(
                new DateTime(double1.longValue() * 1000),
                new DateTime((double2.longValue()) * 1000),
                new IBUFestivalManager.OnGetFestivalCallback() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGetFestivalSuccess(List<FestivalInfo> list) {
                        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 15969,
                                new Class[]{List.class}).isSupported) {
                            return;
                        }
                        WritableArray array = new WritableNativeArray();
                        for (FestivalInfo festivalInfo : list) {
                            WritableNativeMap map = new WritableNativeMap();
                            map.putString("holidayDesc", TextUtils.isEmpty(festivalInfo.desc) ? "" : festivalInfo.desc);
                            map.putString("date", TextUtils.isEmpty(festivalInfo.dateString) ? "" : festivalInfo.dateString);
                            array.pushMap(map);
                        }
                        callback.invoke(
                                IBURNPluginManager.buildSuccessMap("getHolidayList"),
                                array);
                    }

                    @Override
                    public void onGetFestivalFail() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15970,
                                new Class[0]).isSupported) {
                            return;
                        }
                        callback.invoke(
                                IBURNPluginManager.buildFailedMap("getHolidayList",
                                        "get holiday fail"));
                    }
                }
        );
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String syncGetCountryFlag(ReadableMap map){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15928,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "syncGetCountryFlag");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        String countyCode = map.getString("countryCode");
        if ( StringUtil.emptyOrNull(countyCode) ) {
            countyCode = IBUCountryManager.get().getSettingCountryCode(Shark.getContext());
        }
        return IBUCountryManager.get().countryFlagResourceId(countyCode);
    }

    @ReactMethod
    public void getPriceFormat(ReadableMap map, Callback callback) {

        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15948,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "getPriceFormat");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        WritableNativeMap wmap = new WritableNativeMap();
        if (map.hasKey("price")) {
            String formattedNumber = L10nNumberManager.format(
                    map.getDouble("price"),
                    NumberFormatFactory.numberBuilder().groupWithSymbol(true)
            ).toString();
            wmap.putString("formattedPrice", formattedNumber);
        }
        callback.invoke(IBURNPluginManager.buildSuccessMap("getPriceFormat"), wmap);
    }

    @ReactMethod
    public void getPriceFormatWithOptions(ReadableMap map, Callback callback) {

        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15949,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "getPriceFormatWithOptions");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        double price = map.getDouble("price");
        if (TextUtils.isEmpty(map.getString("currencyCode"))) {
            IBUCurrencyManager.getInstance().getCurrentCurrency().getName();
        }

        // Maximum is set before minimum here, the reverse of the other formatting methods.
        NumberBuilder numberBuilder = NumberFormatFactory.numberBuilder()
                .maximumFractionDigits(getMaximumFractionDigitsWithParam(map, true))
                .minimumFractionDigits(getMinimumFractionDigitsWithParam(map, true));

        WritableNativeMap wmap = new WritableNativeMap();
        String formattedNumber = L10nNumberManager.format(
                price,
                numberBuilder.groupWithSymbol(true).setRoundMode(getRoundingMode(map))
        ).toString();
        wmap.putString("formattedPrice", formattedNumber);
        callback.invoke(IBURNPluginManager.buildSuccessMap("getPriceFormatWithOptions"), wmap);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String syncGetL10nCurrencyString(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15925,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "syncGetL10nCurrencyString");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        double number = map.getDouble("number");
        String currencyCode = map.getString("currencyCode");

        if (TextUtils.isEmpty(currencyCode)) {
            currencyCode = IBUCurrencyManager.getInstance().getCurrentCurrency().getName();
        }

        NumberContract contract = NumberFormatFactory.currencyBuilder()
                .currencyCode(currencyCode);


        // Options are applied after the builder is created; digit limits use currency rules.
        contract.groupWithSymbol(getUsesGroupingSeparator(map)).setRoundMode(getRoundingMode(map))
                .minimumFractionDigits(getMinimumFractionDigitsWithParam(map, true))
                .maximumFractionDigits(getMaximumFractionDigitsWithParam(map, true));

        return L10nNumberManager.format(number, contract).toString();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String syncGetL10nNumberString(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15927,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "syncGetL10nNumberString");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        double number = map.getDouble("number");
        boolean isShortNumber = map.getBoolean("isShortNumber");

        NumberContract contract = NumberFormatFactory.numberBuilder();
        if (isShortNumber) {
            contract = NumberFormatFactory.shortNumberBuilder();
        }

        contract.groupWithSymbol(getUsesGroupingSeparator(map)).setRoundMode(getRoundingMode(map))
                .minimumFractionDigits(getMinimumFractionDigitsWithParam(map, false))
                .maximumFractionDigits(getMaximumFractionDigitsWithParam(map, false));

        return L10nNumberManager.format(number, contract).toString();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String syncGetL10nMeasurementString(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15926,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "syncGetL10nMeasurementString");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        double number = map.getDouble("number");
        String measurementType = map.getString("measurementType");

        NumberContract contract = NumberFormatFactory.measurementBuilder()
                .measurementType(measurementType);

        contract.groupWithSymbol(getUsesGroupingSeparator(map)).setRoundMode(getRoundingMode(map))
                .minimumFractionDigits(getMinimumFractionDigitsWithParam(map, false))
                .maximumFractionDigits(getMaximumFractionDigitsWithParam(map, false));

        return L10nNumberManager.format(number, contract).toString();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap syncGetStrings(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15919,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (WritableMap) proxyResult.result;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "syncGetStrings");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        WritableNativeMap keyMap = batchLocalizationStringWithKeys(map, false);
        if (null == keyMap) {
            return IBURNPluginManager.buildFailedMap("syncGetStrings",
                    "keys is empty");
        }
        return keyMap;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap syncGetStringsWithAppids(ReadableArray map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15920,
                new Class[]{ReadableArray.class});
        if (proxyResult.isSupported) {
            return (WritableMap) proxyResult.result;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "syncGetStringsWithAppids");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        WritableMap retMap = getStringsWithAppidsReal(map);
        return retMap;

    }

    /**
     * Blocking version of getHolidayList. It waits at most 5 seconds. On failure or timeout it
     * returns an empty array, which JS cannot tell apart from "no
     * holidays".
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableArray syncGetHolidayList(ReadableMap map) {
        // The array is filled on the festival callback's thread while this thread waits on the
        // latch.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15929,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (WritableArray) proxyResult.result;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "syncGetHolidayList");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        Double double1 = map.getDouble("fromTimestamp");
        Double double2 = map.getDouble("toTimestamp");
        final CountDownLatch latch = new CountDownLatch(1);
        final WritableNativeArray array = new WritableNativeArray();
        IBUFestivalManager.getInstance().getFestivalsByDay(
                new DateTime(double1.longValue() * 1000),
                new DateTime(double2.longValue() * 1000),
                new IBUFestivalManager.OnGetFestivalCallback() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGetFestivalSuccess(List<FestivalInfo> list) {
                        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 15967,
                                new Class[]{List.class}).isSupported) {
                            return;
                        }
                        // Entries are pushed into the shared array before countDown, so when await
                        // returns true the array is complete.
                        for (FestivalInfo festivalInfo : list) {
                            WritableNativeMap map = new WritableNativeMap();
                            map.putString("holidayDesc", TextUtils.isEmpty(festivalInfo.desc) ? "" : festivalInfo.desc);
                            map.putString("date", TextUtils.isEmpty(festivalInfo.dateString) ? "" : festivalInfo.dateString);
                            array.pushMap(map);
                        }
                        latch.countDown();
                    }

                    @Override
                    public void onGetFestivalFail() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15968,
                                new Class[0]).isSupported) {
                            return;
                        }
                        // Counting down on failure ends the wait at once with whatever the array
                        // holds, which is nothing.
                        latch.countDown();
                    }
                }
        );
        try {
            // On timeout a fresh empty array is returned, so a late callback only writes to an
            // array that is never handed back.
            if (!latch.await(5, TimeUnit.SECONDS)) {
                return new WritableNativeArray();
            }
        } catch (InterruptedException e) {
            // After an interrupt the method returns the shared array in whatever state it has
            // reached.
            e.printStackTrace();
        }

        return array;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean syncIsStrictTaiwan() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15932, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "syncIsStrictTaiwan");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        return IBUCountryManager.isStrictTaiwan();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap syncGetCurrentCurrency() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15922, new Class[0]);
        if (proxyResult.isSupported) {
            return (WritableMap) proxyResult.result;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "syncGetCurrentCurrency");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);
        return getCurrenctCurrency();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String syncGetCurrentLocale() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15921, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "syncGetCurrentLocale");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        IBULocale ibuLocale = IBULocaleManager.getInstance().getCurrentLocale();
        return ibuLocale.getLocale();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public Integer syncGetTimeZoneOffset() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15923, new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "syncGetTimeZoneOffset");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);
        return new Integer(TimeZone.getDefault().getRawOffset() / 1000);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String syncUpdateCurrency(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15924,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        String strCurrency = map.getString("currencyCode");
        IBUCurrency fromCurrency = IBUCurrencyManager.getInstance().getCurrentCurrency();
        IBUCurrency toCurrency = IBUCurrencyManager.getInstance().getIBUCurrencyByName(
                IBUCurrencyManager.getInstance().getAllCurrency(), strCurrency);
        IBUCurrencyManager.getInstance().setCurrency(toCurrency, fromCurrency);

        HashMap<String, Object> maps = new HashMap();
        maps.put("function", "syncUpdateCurrency");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);
        return "";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String trace(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15930,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        HashMap<String, Object> maps = new HashMap<>();
        maps.put("function", "trace");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        String strKey = null;
        ReadableMap info = null;
        if (map.hasKey("key")) {
            strKey = map.getString("key");
        }
        if (map.hasKey("info")) {
            info = map.getMap("info");
        }

        if (strKey != null && info != null) {
            // The info map is converted to a plain HashMap so the log receives ordinary Java
            // values.
            Map<String, Object> theAttributes = info.toHashMap();
            Shark.getConfiguration().getLog().trace(strKey, theAttributes);
        }

        return "";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String devTrace(ReadableMap map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 15931,
                new Class[]{ReadableMap.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        HashMap<String, Object> maps = new HashMap<>();
        maps.put("function", "devTrace");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        String strKey = null;
        ReadableMap info = null;
        if (map.hasKey("key")) {
            strKey = map.getString("key");
        }
        if (map.hasKey("info")) {
            info = map.getMap("info");
        }

        if (strKey != null && info != null) {
            Map<String, Object> theAttributes = info.toHashMap();
            Shark.getConfiguration().getLog().debugTrace(strKey, theAttributes);
        }

        return "";
    }

    @ReactMethod
    public void getCurrencyFormat(ReadableMap map, Callback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 15947,
                new Class[]{ReadableMap.class, Callback.class}).isSupported) {
            return;
        }

        HashMap<String, Object> maps = new HashMap<>();
        maps.put("function", "getCurrencyFormat");
        SharkTrace.INSTANCE.debugTrace("trip_shark_nativemodule_usage", maps);

        String currencyCode = map.getString("currency");
        boolean isAhead = L10nFormatHelper.getCurrencySymbolOrder(currencyCode) == CurrencySymbolOrder.START;
        String formattedCurrency = L10nFormatHelper.getCurrencySymbolWithSeparator(currencyCode);

        WritableNativeMap wmap = new WritableNativeMap();
        wmap.putBoolean("isAhead", isAhead);
        wmap.putString("formattedCurrency", formattedCurrency);
        callback.invoke(
                IBURNPluginManager.buildSuccessMap("getCurrencyFormat"),
                wmap);
    }
}
