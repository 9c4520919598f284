/*
 * Reads flight feature settings from the mobile config service: each getter fetches one config
 * category, parses its content as a JSON object through getConfigJSON and pulls one field, falling
 * back to a hard-coded default when the category is missing, the content is not JSON or the field
 * is absent. getConfigJSON returns null in those cases and most callers dereference it inside a
 * try, so the resulting exception is swallowed and the default stands. sendGetMobileConfigs asks
 * the service for configs, while the getters read whatever the service holds at call time.
 * getURLIsInWhite is the one reader that reports failures, through logNotWhiteErrorInfoMap.
 */
package com.ctrip.ibu.flight.tools.manager;

import android.text.TextUtils;

import com.ctrip.ibu.flight.support.FlightStaticValue;
import com.ctrip.ibu.flight.tools.utils.FlightLanguageUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.MD5;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.RequestHeaderHelper;

/**
 * flight移动配置的管理类
 */
public class FlightMCDManager {

    /**
     * A locale-list entry that enables a feature for every locale, compared case-insensitively in
     * isMCDListNewRoundOpen.
     */
    private static final String HYBRID_COUNTRY_WILDCARD = "*_*"; // 匹配所有站点
    /**
     * Used when the configured status URL is absent or empty; it already carries a query string,
     * which the "&locale=" suffix added later relies on.
     */
    private static final String IBUDefaultFltFlightStatusHybridUrl = "https://m.flights.example/webapp/flight/schedule/detail.html?isHideNavBar=YES&useCTHybrid=1";

    private static final String IBUFltDevUIDListConfig = "IBUFltDevUIDListConfig";
    private static final String IBUFltDevUIDList = "IBUFltDevUIDList";
    private static final String IBUFltSlideBackSwitch = "IBUFltSlideBackSwitch";
    private static final String IBUFltSlideBackConfig = "IBUFltSlideBackConfig";
    private static final String IBUFltFlightStatusHybridSwitch = "IBUFltFlightStatusHybridSwitch";
    private static final String IBUFltFlightStatusHybridUrl = "IBUFltFlightStatusHybridUrl";
    private static final String IBUFltPreloadCacheTimeConfig = "IBUFltPreloadCacheTimeConfig";
    private static final String IBUFltPerformanceConfig = "IBUFltPerformanceConfig";
    public static final String IBUFLT_AFTERSERVICE_JSEVAL_CONFIG = "IBUFlightJSEvalCommonJSConfig";
    private static final String IBUFltRoundTripMergeConfig = "IBUFltRoundTripMergeConfig";
    private static final String RtMergeLocale = "rtMergeLocale";
    public static final String CALENDAR_LOW_PRICE_CONFIG = "IBUFltCalendarLowPriceConfig";
    public static final String CALENDAR_MAX_DAY_COUNT_CONFIG = "IBUFltCalendarBasicConfig";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void sendGetMobileConfigs() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4543, new Class[0]).isSupported) return;
        CtripMobileConfigManager.sendGetMobileConfigs(null);
    }

    /**
     * 用于调试
     */
    public static boolean getIsSpecialDevAccount(){
        // As in every method here, PatchProxy's result is returned instead of running the body
        // when the proxy reports the call as supported.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4544, new Class[0]);
        if (result.isSupported) return (Boolean) result.result;
        // The device id is lowercased and trimmed before comparison; list entries are only
        // trimmed, and equalsIgnoreCase covers case.
        String uid = RequestHeaderHelper.getDeviceId(FoundationContextHolder.getContext()).toLowerCase(Locale.US).trim();
        if (TextUtils.isEmpty(uid)) return false;
        try {
            JSONObject jsonObject = getConfigJSON(IBUFltDevUIDListConfig);
            if (!TextUtils.isEmpty(RequestHeaderHelper.getDeviceId(FoundationContextHolder.getContext()))) {
                JSONArray array = jsonObject.getJSONArray(IBUFltDevUIDList);
                if (array == null || array.length() == 0) {
                } else {
                    for (int index = 0; index < array.length(); index++) {
                        String item_uid = array.getString(index).trim();
                        if (uid.equalsIgnoreCase(item_uid)) {
                            // A match also sets the process-wide flag
                            // FlightStaticValue.isSpecialUID, so later code can read it without
                            // calling this again; a miss leaves the flag unchanged.
                            FlightStaticValue.isSpecialUID = true;
                            return true;
                        }
                    }
                }
            }
        }catch (Exception e){

        }
        return false;
    }

    /**
     * 是否显示侧滑返回
     */
    public static boolean getIsUseSlideBack(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4552, new Class[0]);
        if (result.isSupported) return (Boolean) result.result;
        try {
            JSONObject jsonObject = getConfigJSON(IBUFltSlideBackConfig);
            // A missing config or key throws and is caught, so slide back defaults to off.
            return jsonObject.getBoolean(IBUFltSlideBackSwitch);
        }catch (Exception e){
            return false;
        }
    }

    public static String getFlightStatusCTHybridUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4553, new Class[0]);
        if (result.isSupported) return (String) result.result;
        String flightStatusHybridUrl;
        try {
            // The URL is read from the key IBUFltFlightStatusHybridUrl inside the category named
            // IBUFltFlightStatusHybridSwitch.
            JSONObject jsonObject = getConfigJSON(IBUFltFlightStatusHybridSwitch);
            flightStatusHybridUrl = jsonObject.getString(IBUFltFlightStatusHybridUrl);
        } catch (Exception e) {
            flightStatusHybridUrl = null;
        }

        // A null from a failed read and an empty configured value both fall back to the default
        // URL.
        if (StringUtil.emptyOrNull(flightStatusHybridUrl))
            flightStatusHybridUrl = IBUDefaultFltFlightStatusHybridUrl;

        //默认加入拼接语言
        flightStatusHybridUrl += "&locale=" + FlightLanguageUtil.getCurrentLocale();

        // The locale suffix is appended to a configured URL too, so that URL must already contain
        // a query string to stay well-formed; e.g. a base ending in ?a=1 with locale X yields
        // ?a=1&locale=X.
        return flightStatusHybridUrl;
    }

    public static String getPreloadCacheTimeConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4545, new Class[0]);
        if (result.isSupported) return (String) result.result;
        // Returns the raw content string without JSON parsing, or null when the category is
        // absent.
        CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory(IBUFltPreloadCacheTimeConfig);
        return configModel != null ? configModel.configContent :  null;
    }

    /*
    IBUFlightJSEvalCommonJSConfig详解
    1.urlMd5List（类型：String[]）中含有"*"或当前url时，返回jsCode（类型：String）的内容，否则返回空串。
    2.whiteURLMD5List（类型：String[]）为url的MD5白名单，见getURLIsInWhite。
     */
    public static String getJSEvalCode(String url)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 4554, new Class[]{String.class});
        if (result.isSupported)
            return (String) result.result;

        try {
            // Entries of urlMd5List are compared directly with the url argument,
            // case-insensitively, with no hashing here; a "*" entry matches any url.
            JSONObject json = getConfigJSON(IBUFLT_AFTERSERVICE_JSEVAL_CONFIG);
            if (json.has("urlMd5List")) {
                String[] urlList = StringUtil.JsonArray2StringArr(json.getJSONArray("urlMd5List"));
                if (urlList != null) {
                    boolean tag = false;
                    for (String s : urlList) {
                        if (s.equalsIgnoreCase("*") || url.equalsIgnoreCase(s)) {
                            tag = true;
                            break;
                        }
                    }
                    // No matching entry gives ""; a match returns jsCode only when that key
                    // exists, else "".
                    if (!tag) return "";
                    if (json.has("jsCode")) {
                        String jsCode = json.getString("jsCode");
                        return jsCode;

                    } else {
                        return "";
                    }
                }
            }
        } catch (Exception e) {
        }

        // Reached when the config, urlMd5List or its conversion is missing, or on any exception,
        // so callers get "" rather than null in these cases.
        return "";
    }

    /**
     * Returns (minDayOfMonth, lowPriceProp) from the calendar low-price config, each defaulting
     * independently to 3 and 0.3.
     */
    public static Pair<Integer, Double> getCalendarLowPriceConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4550, new Class[0]);
        if (result.isSupported) return (Pair) result.result;
        // Defaults apply field by field: a minDayOfMonth already read is kept even if reading
        // lowPriceProp later throws.
        int minDayOfMonth = 3;
        double lowPriceProp = 0.3d;
        try {
            JSONObject jsonObject = getConfigJSON(CALENDAR_LOW_PRICE_CONFIG);
            if (jsonObject.has("minDayOfMonth")) {
                minDayOfMonth = jsonObject.getInt("minDayOfMonth");
            }
            if (jsonObject.has("lowPriceProp")) {
                lowPriceProp = jsonObject.getDouble("lowPriceProp");
                // Negative proportions clamp to 0, e.g. -0.2 becomes 0; values above 1 are not
                // clamped.
                if (lowPriceProp < 0) lowPriceProp = 0;
            }
        } catch (Exception e) {
        }
        return new Pair<>(minDayOfMonth, lowPriceProp);
    }

    public static Integer getCalendarMaxDayCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4551, new Class[0]);
        if (result.isSupported) return (Integer) result.result;
        // Default used when the config or maxOptionalDays is missing; a configured value is
        // returned unchecked, including zero or negative.
        int calenderMaxDay = 363;
        try {
            JSONObject jsonObject = getConfigJSON(CALENDAR_MAX_DAY_COUNT_CONFIG);
            if (jsonObject.has("maxOptionalDays")) {
                calenderMaxDay = jsonObject.getInt("maxOptionalDays");
            }
        } catch (Exception e) {
        }
        return calenderMaxDay;
    }

    public static Boolean getURLIsInWhite(String url)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 4555, new Class[]{String.class});
        if (result.isSupported)
            return (Boolean) result.result;

        // reason records the last failing step and is logged before every false return; it is set
        // to "config is null" before the null check, so a null config is reported that way.
        String reason = "";
        try {
            JSONObject json = getConfigJSON(IBUFLT_AFTERSERVICE_JSEVAL_CONFIG);
            reason = "config is null";
            if (json != null) {
                if (json.has("whiteURLMD5List")) {
                    String[] list = StringUtil.JsonArray2StringArr(json.getJSONArray("whiteURLMD5List"));
                    // The url is hashed with MD5 and the hex digest compared case-insensitively
                    // against each listed entry, so the list holds digests rather than URLs.
                    String urlMd5 = MD5.hex(url);
                    if (list != null) {
                        for (String s : list) {
                            if (urlMd5.equalsIgnoreCase(s)) {
                                return true;
                            }
                        }
                        reason = "not in white list";
                    } else {
                        reason = "white list is null";
                    }
                } else {
                    reason = "white list not has key";
                }
            }
        } catch (Exception e) {
            reason = e.toString();
        }
        // Every path that does not return true logs here, including exceptions, whose text
        // replaces reason.
        logNotWhiteErrorInfoMap(url, reason);
        return false;
    }

    private static JSONObject getConfigJSON(String configKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{configKey}, null, changeQuickRedirect, true, 4546, new Class[]{String.class});
        if (result.isSupported)
            return (JSONObject) result.result;

        // Returns null when the category is absent or its content is not a JSON object; parse
        // errors are printed and not rethrown, so callers must handle null.
        CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory(configKey);
        if (configModel != null) {
            try {
                return new JSONObject(configModel.configContent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static final String PARAMS_BUSINESS_PAGE = "businessPage";

    /**
     * 合并订单接口的缓存时间
     */
    public static int getMergeDetailApiCacheTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4557, new Class[0]);
        if (result.isSupported)
            return (Integer) result.result;

        // The default of 60 stays unless businessPage.mergeOrderApiCacheTime exists in the
        // performance config.
        int mergeOrderApiCacheTime = 60;
        try {
            JSONObject jsonObject = getConfigJSON(IBUFltPerformanceConfig);
            if (jsonObject.has(PARAMS_BUSINESS_PAGE)) {
                JSONObject businessPageJson = jsonObject.getJSONObject(PARAMS_BUSINESS_PAGE);
                if (businessPageJson.has("mergeOrderApiCacheTime")) {
                    mergeOrderApiCacheTime = businessPageJson.getInt("mergeOrderApiCacheTime");
                }
            }
        } catch (Exception ignore) {
        }

        return mergeOrderApiCacheTime;
    }

    /**
     * 是否 复用 列表页
     */
    public static boolean isListPageReuseInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4548, new Class[0]);
        if (result.isSupported)
            return (Boolean) result.result;

        boolean reuseInstance = false;
        try {
            JSONObject jsonObject = getConfigJSON(IBUFltPerformanceConfig);
            // Reads shoppingPage.reuseInstance; any missing object or key throws and leaves the
            // default false.
            reuseInstance = jsonObject.getJSONObject("shoppingPage").getBoolean("reuseInstance");
        } catch (Exception ignore) {
        }
        return reuseInstance;
    }

    /**
     * 订单详情页是否复用
     */
    public static boolean isOrderDetailPageReuseInstance()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4558, new Class[0]);
        if (result.isSupported)
            return (Boolean) result.result;
        // Unlike the list page this defaults to true, and it reads reuseInstance from the
        // businessPage object of the same performance config.
        boolean reuseInstance = true;
        try {
            JSONObject jsonObject = getConfigJSON(IBUFltPerformanceConfig);
            if (jsonObject.has(PARAMS_BUSINESS_PAGE)) {
                JSONObject businessPageJson = jsonObject.getJSONObject(PARAMS_BUSINESS_PAGE);
                if (businessPageJson.has("reuseInstance")) {
                    reuseInstance = businessPageJson.getBoolean("reuseInstance");
                }
            }
        } catch (Exception ignore) {
        }
        return reuseInstance;
    }

    /**
     * 列表页预加载开关
    */
    public static boolean isListPagePreloadSwitch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4547, new Class[0]);
        if (result.isSupported)
            return (Boolean) result.result;

        boolean preloadSwitch = false;
        try {
            JSONObject jsonObject = getConfigJSON(IBUFltPerformanceConfig);
            JSONObject shoppingPage = jsonObject.getJSONObject("shoppingPage");
            // Reads shoppingPage.preloadSwitch; an absent config or key leaves preloading off.
            preloadSwitch = shoppingPage.getBoolean("preloadSwitch");
        } catch (Exception ignore) {

        }
        return preloadSwitch;
    }

    /**
     * 往返合并开关，默认关闭，根据mcd:IBUFltRoundTripMergeConfig中rtMergeLocale字段区分，"*_*"表示全开
     */
    public static boolean isMCDListNewRoundOpen() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4549, new Class[0]);
        if (result.isSupported)
            return (Boolean) result.result;

        //默认关闭
        boolean isOpen = false;
        try {
            JSONObject jsonObject = getConfigJSON(IBUFltRoundTripMergeConfig);
            JSONArray openLocaleJsonArray = jsonObject.getJSONArray(RtMergeLocale);
            String[] openLocaleArray = StringUtil.JsonArray2StringArr(openLocaleJsonArray);
            // A missing or unconvertible rtMergeLocale array keeps the default off.
            if (openLocaleArray == null) return isOpen;
            for (String item : openLocaleArray) {
                // The wildcard is compared to the raw entry but the current locale to the trimmed
                // entry; e.g. [" X "] matches locale X, while [" *_* "] does not enable every
                // locale.
                if (HYBRID_COUNTRY_WILDCARD.equalsIgnoreCase(item) || FlightLanguageUtil.getCurrentLocale().equalsIgnoreCase(item.trim())) {
                    isOpen = true;
                    break;
                }
            }
        } catch (Exception e) {

        }
        return isOpen;
    }

    public static void logNotWhiteErrorInfoMap(String url, String reason) {
        if (PatchProxy.proxy(new Object[]{url, reason}, null, changeQuickRedirect, true, 4556, new Class[]{String.class, String.class}).isSupported)
            return;
        HashMap<String, String> map = new HashMap<>();
        // The failure reason is logged under the key "type" alongside the url, as the dev trace
        // dev_eval_js_not_in_white.
        map.put("type", reason);
        map.put("url", url);
        UBTLogUtil.logDevTrace("dev_eval_js_not_in_white", map);
    }
}
