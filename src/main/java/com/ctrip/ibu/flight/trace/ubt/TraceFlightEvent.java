/*
 * Records flight-page user actions and timing checkpoints by building an ArrayMap of fields for
 * each event and handing it to FlightLogUtil, either as a business trace through logTrace or as a
 * dev trace through logDevTrace. Fixed-key events, such as the map and green-map entries, send a
 * single flag field. The city-picker events share a locale, source and PageCode header derived
 * from the domestic flag. Multi-trip and timing events first turn view-model or model objects into
 * payloads. Each method begins with the PatchProxy check and returns early when it reports
 * isSupported.
 */
package com.ctrip.ibu.flight.trace.ubt;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.ctrip.ibu.flight.business.model.FlightCity;
import com.ctrip.ibu.flight.module.main.viewmodel.FlightMTViewModel;
import com.ctrip.ibu.flight.tools.utils.FlightLanguageUtil;
import com.ctrip.ibu.flight.trace.ubt.model.FlightMultiTime;
import com.ctrip.ibu.flight.trace.ubt.model.FlightTimeModel;
import com.ctrip.ibu.utility.JsonUtil;
import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class TraceFlightEvent {
    /**
     * Plain int codes; traceMainTimeCome forwards whatever int it receives without checking it
     * against these.
     */
    public static final int ComeFrom_Order = 8;
    public static final int ComeFrom_Other = 4;
    public static final int Home_ComeFrom_Deeplink = 2;
    public static final int Home_ComeFrom_List = 3;
    public static final int Home_ComeFrom_Normal = 1;
    /**
     * traceMultiTime writes its operator argument straight into time_main_operator, so these codes
     * reach the log as plain ints, and their values overlap with the come-from codes above.
     */
    public static final int Multi_Main_Operator_Date_Changed = 1;
    public static final int Multi_Main_Operator_Delete_Trip = 2;
    public static final int Multi_Main_Operator_Start_Search = 3;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void traceClickEntryLimit() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4873, new Class[0]).isSupported) {
            return;
        }
        Map<String, Object> map = new ArrayMap<>();
        map.put("hasclick", "1");
        FlightLogUtil.logTrace("ibu_flt_app_first_entrylimitmodule_action", map);
    }

    public static void traceClickGreenMapSearch() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4872, new Class[0]).isSupported) {
            return;
        }
        Map<String, Object> map = new ArrayMap<>();
        map.put("hasclickentrance", "1");
        FlightLogUtil.logTrace("ibu_flt_app_greenmapclick", map);
    }

    public static void traceClickGreenMapShow() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4871, new Class[0]).isSupported) {
            return;
        }
        Map<String, Object> map = new ArrayMap<>();
        map.put("hasshowentrance", "1");
        FlightLogUtil.logTrace("ibu_flt_app_greenmapshow", map);
    }

    public static void traceClickMapLowPrice(String departcity, String arrivalcity, String outbounddate, String inbounddate, String triptype, String currency, double price, double cnyprice) {
        if (PatchProxy.proxy(new Object[]{departcity, arrivalcity, outbounddate, inbounddate, triptype, currency, new Double(price), new Double(cnyprice)}, null, changeQuickRedirect, true, 4876, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, Double.TYPE, Double.TYPE}).isSupported) {
            return;
        }
        Map<String, Object> map = new ArrayMap<>();
        map.put("departcity", departcity);
        map.put("arrivalcity", arrivalcity);
        map.put("outbounddate", outbounddate);
        map.put("inbounddate", inbounddate);
        map.put("triptype", triptype);
        map.put("currency", currency);
        // The primitive prices are boxed, so the map holds Double objects; no rounding or currency
        // conversion happens here.
        map.put("price", Double.valueOf(price));
        map.put("cnyprice", Double.valueOf(cnyprice));
        FlightLogUtil.logTrace("ibu_flt_app_price_select_action", map);
    }

    public static void traceClickMapMarker(String departcity, String arrivalcity, String triptype, String currency, double price) {
        if (PatchProxy.proxy(new Object[]{departcity, arrivalcity, triptype, currency, new Double(price)}, null, changeQuickRedirect, true, 4875, new Class[]{String.class, String.class, String.class, String.class, Double.TYPE}).isSupported) {
            return;
        }
        Map<String, Object> map = new ArrayMap<>();
        map.put("departcity", departcity);
        map.put("arrivalcity", arrivalcity);
        map.put("triptype", triptype);
        map.put("currency", currency);
        map.put("price", Double.valueOf(price));
        FlightLogUtil.logTrace("ibu_flt_app_map_select_action", map);
    }

    public static void traceClickMapSearch() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4874, new Class[0]).isSupported) {
            return;
        }
        Map<String, Object> map = new ArrayMap<>();
        map.put("isclick", "yes");
        FlightLogUtil.logTrace("ibu_flt_app_map_search_action", map);
    }

    public static void traceFHSearchClick(boolean isDomestic) {
        // The boolean is passed to the proxy as a Byte of 1 or 0, while the declared parameter
        // type stays Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{new Byte(isDomestic ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4881, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        Map<String, Object> ubtMap = new ArrayMap<>();
        // The locale is lower-cased before logging, so a value such as "en_US" would be sent as
        // "en_us".
        ubtMap.put("locale", FlightLanguageUtil.getCurrentLocale().toLowerCase());
        // source is the inverse of the flag: domestic gives 0 and non-domestic gives 1. PageCode
        // picks between two fixed codes on the same flag.
        ubtMap.put("source", !isDomestic ? 1 : 0);
        ubtMap.put("PageCode", isDomestic ? "10650056054" : "10650056056");
        FlightLogUtil.logTrace("C_Flt_IBUCity_Search", ubtMap);
    }

    public static void traceFHSearchResult(boolean isDomestic, boolean isClick, String input, boolean hasResult, String cityCode, String cityName, int clickFirst, int clickSecond) {
        if (PatchProxy.proxy(new Object[]{new Byte(isDomestic ? (byte) 1 : (byte) 0), new Byte(isClick ? (byte) 1 : (byte) 0), input, new Byte(hasResult ? (byte) 1 : (byte) 0), cityCode, cityName, new Integer(clickFirst), new Integer(clickSecond)}, null, changeQuickRedirect, true, 4882, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class, Boolean.TYPE, String.class, String.class, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        Map<String, Object> ubtMap = new ArrayMap<>();
        // TriggerType separates result clicks from result displays; only clicks add the city and
        // position fields below.
        ubtMap.put("TriggerType", isClick ? "click" : "show");
        ubtMap.put("locale", FlightLanguageUtil.getCurrentLocale().toLowerCase());
        ubtMap.put("source", !isDomestic ? 1 : 0);
        ubtMap.put("PageCode", isDomestic ? "10650056054" : "10650056056");
        ubtMap.put("InputWord", input);
        // HasResult is sent as 1 or 0 rather than as a boolean.
        ubtMap.put("HasResult", hasResult ? 1 : 0);
        if (isClick) {
            ubtMap.put("CityCode", cityCode);
            ubtMap.put("CityName", cityName);
            ubtMap.put("ClickNum_first", Integer.valueOf(clickFirst));
            // ClickNum_second is added only when positive, so (3, 0) logs ClickNum_first=3 and
            // leaves out the second key entirely.
            if (clickSecond > 0) {
                ubtMap.put("ClickNum_second", Integer.valueOf(clickSecond));
            }
        }
        FlightLogUtil.logTrace("O_FLT_IBUCity_Search", ubtMap);
    }

    public static void traceFHSelectCityClick(boolean isDomestic, String cityCode, String cityName) {
        if (PatchProxy.proxy(new Object[]{new Byte(isDomestic ? (byte) 1 : (byte) 0), cityCode, cityName}, null, changeQuickRedirect, true, 4880, new Class[]{Boolean.TYPE, String.class, String.class}).isSupported) {
            return;
        }
        Map<String, Object> ubtMap = new ArrayMap<>();
        ubtMap.put("locale", FlightLanguageUtil.getCurrentLocale().toLowerCase());
        ubtMap.put("source", !isDomestic ? 1 : 0);
        ubtMap.put("PageCode", isDomestic ? "10650056054" : "10650056056");
        ubtMap.put("CityCode", cityCode);
        ubtMap.put("CityName", cityName);
        FlightLogUtil.logTrace("C_Flt_IBUCity_Choose", ubtMap);
    }

    public static void traceFHSelectCityPageLoad(boolean isDomestic) {
        if (PatchProxy.proxy(new Object[]{new Byte(isDomestic ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4879, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        Map<String, Object> ubtMap = new ArrayMap<>();
        // Same header as the other city-picker events, but with TriggerType fixed to load.
        ubtMap.put("TriggerType", "load");
        ubtMap.put("locale", FlightLanguageUtil.getCurrentLocale().toLowerCase());
        ubtMap.put("source", !isDomestic ? 1 : 0);
        ubtMap.put("PageCode", isDomestic ? "10650056054" : "10650056056");
        FlightLogUtil.logTrace("O_FLT_IBUCity_Basic", ubtMap);
    }

    public static void traceMainTimeCome(int comefrom, String url) {
        if (PatchProxy.proxy(new Object[]{new Integer(comefrom), url}, null, changeQuickRedirect, true, 4869, new Class[]{Integer.TYPE, String.class}).isSupported) {
            return;
        }
        Map<String, Object> map = new ArrayMap<>();
        map.put("time_trace_comefrom", Integer.valueOf(comefrom));
        // A null or empty url leaves time_trace_url out instead of logging a blank value.
        if (!TextUtils.isEmpty(url)) {
            map.put("time_trace_url", url);
        }
        FlightLogUtil.logDevTrace("holmes_time_main_comefrom", map);
    }

    public static void traceMultiTime(List<FlightMTViewModel.FlightTripData> list, int operator, String pageid) {
        // A null or empty trip list exits with nothing logged, so no holmes_time_multi event is
        // sent for it.
        if (PatchProxy.proxy(new Object[]{list, new Integer(operator), pageid}, null, changeQuickRedirect, true, 4870, new Class[]{List.class, Integer.TYPE, String.class}).isSupported || ListUtil.isNullOrEmpty(list)) {
            return;
        }
        List<FlightMultiTime> datas = new ArrayList<>();
        for (FlightMTViewModel.FlightTripData item : list) {
            FlightMultiTime data = new FlightMultiTime();
            // Each trip's departure date and its two cities are read through getValue() and cast;
            // the other trip data is not copied.
            data.setdDate((DateTime) item.getDepDate().getValue());
            data.setdCity((FlightCity) item.getDepCity().getValue());
            data.setaCity((FlightCity) item.getRetCity().getValue());
            datas.add(data);
        }
        Map<String, Object> map = new ArrayMap<>();
        map.put("time_main_operator", Integer.valueOf(operator));
        // The FlightMultiTime list goes into the map as objects, unlike traceTime, which converts
        // its model to JSON text first.
        map.put("time_main_data", datas);
        map.put("time_main_pageid", pageid);
        FlightLogUtil.logDevTrace("holmes_time_multi", map);
    }

    public static void tracePriceTrend(Map<String, Object> ubtMap) {
        if (PatchProxy.proxy(new Object[]{ubtMap}, null, changeQuickRedirect, true, 4877, new Class[]{Map.class}).isSupported) {
            return;
        }
        // Shared sink for both tracePriceTrend overloads; the caller's map is forwarded as given,
        // so all of its fields are logged under the calendar low-price key.
        FlightLogUtil.logTrace("ibu_flt_app_calendar_low_price_action", ubtMap);
    }

    public static void traceTime(String key, FlightTimeModel data) {
        if (PatchProxy.proxy(new Object[]{key, data}, null, changeQuickRedirect, true, 4868, new Class[]{String.class, FlightTimeModel.class}).isSupported) {
            return;
        }
        // A null model logs nothing; otherwise the whole model becomes one JSON string under
        // time_trace_data, logged under the caller's key.
        if (data != null) {
            Map<String, Object> map = new ArrayMap<>();
            map.put("time_trace_data", JsonUtil.toJson(data));
            FlightLogUtil.logDevTrace(key, map);
        }
    }

    public static void tracePriceTrend(String clicktype) {
        if (PatchProxy.proxy(new Object[]{clicktype}, null, changeQuickRedirect, true, 4878, new Class[]{String.class}).isSupported) {
            return;
        }
        // Wraps the single clicktype in a map and reuses the map overload, so both paths log the
        // same event key.
        Map<String, Object> ubtMap = new ArrayMap<>();
        ubtMap.put("clicktype", clicktype);
        tracePriceTrend(ubtMap);
    }
}
