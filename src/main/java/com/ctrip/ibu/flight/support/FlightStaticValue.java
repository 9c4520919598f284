/*
 * Keeps process-wide static values for the flight module: extension field keys and flags, the
 * current location city, list item type ids, and a cached list of hot cities. The hot-city cache
 * is written through setHotCities and read through getHotCities, which returns a deep copy so
 * callers cannot change the cached entries. isHotCitiesNullOrEmpty lets callers check the cache
 * without paying for that copy.
 */
package com.ctrip.ibu.flight.support;

import com.ctrip.ibu.flight.business.jmodel.HotCity;
import com.ctrip.ibu.flight.business.model.FlightCity;
import com.ctrip.ibu.flight.tools.utils.DeepCopyUtil;
import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class FlightStaticValue {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String EXTEND_FIELDS_VID = "vID";
    public static final String EXTEND_FIELDS_SID = "clientSessionID";

    public static boolean isSpecialUID;
    public static FlightCity currentLocationCity;
    /**
     * View type ids for search result rows: 0 marks a title row and 1 a content row.
     */
    public static final int FLIGHT_POI_SEARCH_RESULT_ITEM_TITLE = 0;
    public static final int FLIGHT_POI_SEARCH_RESULT_ITEM_CONTENT = 1;
    public static final String EXTEND_FIELDS_RT_MERGE = "rtMerge";//往返合并价
    public static final String EXTEND_FIELDS_SOURCE_ID = "sourceID";
    public static final String EXTEND_FIELDS_TEMPERATURE = "temperature";
    public static final String EXTEND_FIELDS_UNITS = "units";
    public static final String EXTEND_FIELDS_REQUEST_SOURCE = "requestSource";
    public static final String EXTEND_FIELDS_SPECIAL_SUPPLY = "SpecialSupply";
    public static final String EXTEND_FIELDS_LOW_PRICE_SOURCE = "LowPriceSource";
    public static final String EXTEND_FIELDS_WHITELIST = "isWhiteList";
    public static final String FLAG_PHONE_SYSTEM_LOCALE = "SystemLocale";
    public static final String FLAG_IS_STRICT_TAIWAN = "StrictTaiwan";

    /**
     * Starts empty rather than null, and setHotCities never replaces it with null or with an empty
     * list.
     */
    public static ArrayList<HotCity> hotCityList = new ArrayList<>();
    public static ArrayList<?> themeList = new ArrayList<>();

    public static final String FROM_PRELOAD = "FROM_PRELOAD";

    public static boolean isHotCitiesNullOrEmpty() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4186, new Class[0]);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return ListUtil.isNullOrEmpty(hotCityList);
    }

    public static void setHotCities(ArrayList<HotCity> cityList, boolean needFullCopy) {
        if (PatchProxy.proxy(new Object[]{cityList, new Byte(needFullCopy ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4185, new Class[]{ArrayList.class, boolean.class}).isSupported) {
            return;
        }
        // Null or empty input is ignored, so an empty result cannot wipe a list that is already
        // cached.
        if (ListUtil.isNullOrEmpty(cityList)) {
            return;
        }
        // With needFullCopy false, the caller's own list becomes the cache, so any later change
        // the caller makes to it shows up here.
        if (needFullCopy) {
            hotCityList = DeepCopyUtil.cloneTo(cityList);
        } else {
            hotCityList = cityList;
        }
    }

    public static ArrayList<HotCity> getHotCities() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4187, new Class[0]);
        if (proxy.isSupported) {
            return (ArrayList<HotCity>) proxy.result;
        }
        // Returns null, not an empty list, when nothing is cached, so callers must check for null.
        if (ListUtil.isNullOrEmpty(hotCityList)) {
            return null;
        }
        return DeepCopyUtil.cloneTo(hotCityList);
    }
}
