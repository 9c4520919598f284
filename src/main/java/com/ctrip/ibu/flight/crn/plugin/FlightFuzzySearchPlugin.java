/*
 * Exposes a React Native plugin named FlightFuzzySearch with two methods that open native or
 * Flutter pages and answer the RN caller. gotoSelectCity converts the RN city list into POI
 * models, serialises them to JSON and opens a Flutter select-city page by URL, after registering
 * event-center listeners that convert the selected cities back to RN maps and call the callback.
 * Both listeners unregister each other once either a selection or a dismiss event arrives, so each
 * page opening answers at most once. gotoSelectDate builds FlightMapSearchParams from the RN
 * dates, stores the callback in a static field and starts the map calendar activity.
 */
package com.ctrip.ibu.flight.crn.plugin;

import android.app.Activity;
import android.content.Intent;

import com.ctrip.ibu.flight.common.code.FlightKey;
import com.ctrip.ibu.flight.module.mapsearch.model.FlightMapSearchParams;
import com.ctrip.ibu.flight.module.mapsearch.view.FlightMapCalendarActivity2;
import com.ctrip.ibu.flight.module.selectcity.model.FlightPoiCityModel;
import com.ctrip.ibu.flight.support.FlightStaticValue;
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil;
import com.ctrip.ibu.flight.tools.utils.FlightRouter;
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.ctrip.ibu.utility.JsonUtil;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlightFuzzySearchPlugin implements CRNPlugin {
    public static Callback mCityCallback;
    /**
     * Set by gotoSelectDate just before the calendar activity starts; being static, it holds only
     * the latest caller's callback, so a second call replaces the first.
     */
    public static Callback mDateCallback;

    @Override
    public String getPluginName() {
        return "FlightFuzzySearch";
    }

    @CRNPluginMethod("gotoSelectCity")
    public void gotoSelectCity(Activity activity,
                               String tag,
                               ReadableMap params,
                               Callback callback) {
        openFlutterSelectCityPage(activity, params, callback);
    }

    /**
     * Builds the Flutter route URL from params; the encoded JSON parameters come from
     * getPoiModelFromArray and FlightStaticValue, and the finished string is handed to
     * FlightRouter.
     */
    private void openFlutterSelectCityPage(Activity activity, ReadableMap params, Callback callback) {
        boolean isDepart = params.getBoolean("isDepart");
        int tripType = params.getInt("tripType");

        ReadableArray cities = params.getArray("cities");
        // Listeners are registered before the page opens, so a selection event cannot arrive
        // before anyone listens for it.
        registerFlutterEvent(callback);

        StringBuilder builder = new StringBuilder("ctripglobal://flutter/trip_flutter?flutterName=flutter_flight_select_city");
        // Departure and arrival differ only in type and two flags: isDepart true gives
        // citySelectType=1&supportFuzzySearch=false and supportSelectMultiCounties=false, while
        // false gives type 2 with both set to true.
        builder.append("&citySelectType=").append(isDepart ? "1" : "2")
                .append("&supportFuzzySearch=").append(!isDepart)
                .append("&supportMultiCities=").append("true")
                .append("&supportSelectCountry=").append("true")
                .append("&supportSelectMultiCounties=").append(isDepart ? "false" : "true");

        // JSON contains characters such as & and = that would break the query, so each value is
        // URL-encoded; UTF-8 must exist on every Java platform, and if the catch were reached the
        // parameters after the failing one would be missing.
        try {
            builder.append("&cities=").append(URLEncoder.encode(getPoiModelFromArray(cities), "utf-8"))
                    .append("&hotCities=").append(URLEncoder.encode(JsonUtil.toJson(FlightStaticValue.hotCityList), "utf-8"))
                    .append("&themes=").append(URLEncoder.encode(JsonUtil.toJson(FlightStaticValue.themeList), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            FlightLogUtil.logDevTrace("select_city_page_return_parse_error", "themes url encode error");
        }

        // locationCity is sent empty; tripType 0 maps to OW and any other value, including 2, maps
        // to RT.
        builder.append("&locationCity=")
                .append("&tripType=").append(tripType == 0 ? "OW" : "RT")
                .append("&comeFrom=4");

        // maxCitiesNum is appended only when the RN caller supplied it, so the page keeps its own
        // default otherwise.
        if (params.hasKey("maxCitiesNum")) {
            int maxCitiesNum = params.getInt("maxCitiesNum");
            builder.append("&maxCitiesNum=").append(maxCitiesNum);
        }
        FlightRouter.openURL(activity, builder.toString());
    }

    private void registerFlutterEvent(Callback callback) {
        registerFlutterHotCity(callback);
        registerFlutterDismiss();
    }

    /**
     * Removes both listeners together, so whichever event fires first, selection or dismiss, ends
     * the session for both.
     */
    private void unregisterFlutterEvent() {
        CtripEventCenter.getInstance().unregister("on_select_city", "on_select_city");
        CtripEventCenter.getInstance().unregister("select_city_dismiss", "select_city_dismiss");
    }

    private void registerFlutterDismiss() {
        CtripEventCenter.getInstance().register("select_city_dismiss", "select_city_dismiss", (key, sender) -> {
            unregisterFlutterEvent();
        });
    }

    private void registerFlutterHotCity(Callback callback) {
        // An event without a cities key is ignored and, because of the early return, the listeners
        // stay registered for a later event.
        CtripEventCenter.getInstance().register("on_select_city", "on_select_city", (key, sender) -> {
            if (!sender.has("cities")) {
                return;
            }
            // On a parse failure the raw event is logged and the RN callback is never called; the
            // listeners are removed after either outcome.
            try {
                Gson gson = new Gson();
                List<FlightPoiCityModel> models = gson.fromJson(sender.getString("cities"), new TypeToken<List<FlightPoiCityModel>>() {
                }.getType());
                callback2CRN(models, callback);
            } catch (Exception e) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "hot_city");
                map.put("message", sender.toString());
                FlightLogUtil.logDevTrace("select_city_page_return_parse_error", map);
            }
            unregisterFlutterEvent();
        });
    }

    /**
     * Answers RN with a map of the form {cities: [...]}; models that getMapFromPoiModel turns into
     * null are left out, and a null callback makes this a no-op.
     */
    private void callback2CRN(List<FlightPoiCityModel> poiModels, Callback callback) {
        if (callback != null) {
            WritableNativeMap writableNativeMap = new WritableNativeMap();

            WritableNativeArray array = new WritableNativeArray();
            for (FlightPoiCityModel poiModel : poiModels) {
                WritableNativeMap map = getMapFromPoiModel(poiModel);
                if (map != null) {
                    array.pushMap(map);
                }
            }

            writableNativeMap.putArray("cities", array);
            CRNPluginManager.gotoCallback(callback, writableNativeMap);
        }
    }

    /**
     * A null array yields an empty string, which is sent as an empty cities parameter; null
     * entries are skipped, and the rest become a JSON array via Gson.
     */
    private String getPoiModelFromArray(ReadableArray cities) {
        if (cities == null) {
            return "";
        }
        List<FlightPoiCityModel> list = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            ReadableMap readableMap = cities.getMap(i);
            if (readableMap == null) {
                continue;
            }
            list.add(getPoiModelFromMap(readableMap));
        }
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * Recurses into subCityList; the list is created only when the RN array has entries, so an
     * absent or empty array leaves subCityList null.
     */
    private FlightPoiCityModel getPoiModelFromMap(ReadableMap params) {
        if (params == null) {
            return null;
        }
        FlightPoiCityModel poiCityModel = new FlightPoiCityModel();
        int type = params.getInt("type");
        // RN types 1 and 2 are kept, every other type becomes 4
        poiCityModel.type = (type == 1 || type == 2) ? type : 4;
        poiCityModel.code = params.getString("code");
        poiCityModel.name = params.getString("name");
        poiCityModel.international = params.getInt("international");
        poiCityModel.timeZone = params.getInt("timeZone");
        if (params.hasKey("subCityList")) {
            ReadableArray array = params.getArray("subCityList");
            if (array != null && array.size() > 0) {
                poiCityModel.subCityList = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    ReadableMap readableMap = array.getMap(i);
                    if (readableMap == null) {
                        continue;
                    }
                    poiCityModel.subCityList.add(getPoiModelFromMap(readableMap));
                }
            }
        }
        return poiCityModel;
    }

    /**
     * Maps model types back for RN: 1 stays 1, 2 stays 2, 4 becomes 7 and any other value except 3
     * becomes 8. Combined with getPoiModelFromMap, an RN type 5 enters as 4 and returns as 7.
     */
    private WritableNativeMap getMapFromPoiModel(FlightPoiCityModel poiCityModel) {
        if (poiCityModel.type == 3) {
            // type 3 is not passed back to RN
            return null;
        }
        WritableNativeMap writableNativeMap = new WritableNativeMap();
        int type = ((poiCityModel.type == 1) ? 1 : ((poiCityModel.type == 2) ? 2 : ((poiCityModel.type == 4) ? 7 : 8)));
        writableNativeMap.putInt("type", type);
        writableNativeMap.putString("code", poiCityModel.code);
        writableNativeMap.putString("name", poiCityModel.name);
        writableNativeMap.putInt("international", poiCityModel.international);
        writableNativeMap.putInt("timeZone", poiCityModel.timeZone);

        // Sub-cities of type 3 are dropped, so a list whose children are all type 3 is still sent
        // as an empty array.
        if (poiCityModel.subCityList != null) {
            WritableNativeArray writableNativeArray = new WritableNativeArray();
            for (FlightPoiCityModel cityModel : poiCityModel.subCityList) {
                WritableNativeMap subMap = getMapFromPoiModel(cityModel);
                if (subMap != null) {
                    writableNativeArray.pushMap(subMap);
                }
            }
            writableNativeMap.putArray("subCityList", writableNativeArray);
        }
        return writableNativeMap;
    }

    /**
     * Each date string is parsed as yyyy-MM-dd and then shifted with the RN timeZone value;
     * dateSelectRange defaults to 120 when the caller omits it.
     */
    @CRNPluginMethod("gotoSelectDate")
    public void gotoSelectDate(Activity activity,
                               String tag,
                               ReadableMap params,
                               Callback callback) {
        boolean isRoundTrip = params.getBoolean("isRoundTrip");
        boolean isReturn = params.getBoolean("isReturnTrip");

        String departStartTime = params.getString("departStartTime");
        String departEndTime = params.getString("departEndTime");
        String returnStartTime = params.getString("returnStartTime");
        String returnEndTime = params.getString("returnEndTime");
        String quickSelectType = params.getString("quickSelectType");
        int dateSelectRange = 120;
        if (params.hasKey("dateSelectRange")) {
            // 选择区间
            dateSelectRange = params.getInt("dateSelectRange");
        }
        int timeZone = params.getInt("timeZone");

        FlightMapSearchParams mapParams = new FlightMapSearchParams();
        mapParams.isRoundTrip = isRoundTrip;
        mapParams.departStartTime = FlightDateTimeUtil.justChangeDateTimeZone(DateTimeUtil.getDateTime(departStartTime, "yyyy-MM-dd"), timeZone);
        mapParams.departEndTime = FlightDateTimeUtil.justChangeDateTimeZone(DateTimeUtil.getDateTime(departEndTime, "yyyy-MM-dd"), timeZone);
        mapParams.returnStartTime = FlightDateTimeUtil.justChangeDateTimeZone(DateTimeUtil.getDateTime(returnStartTime, "yyyy-MM-dd"), timeZone);
        mapParams.returnEndTime = FlightDateTimeUtil.justChangeDateTimeZone(DateTimeUtil.getDateTime(returnEndTime, "yyyy-MM-dd"), timeZone);
        mapParams.quickSelectType = quickSelectType;

        // The callback is stored before the activity starts, because it travels neither in the
        // Intent nor through startActivity.
        mDateCallback = callback;
        Intent intent = new Intent(activity, FlightMapCalendarActivity2.class);
        intent.putExtra(FlightKey.KEY_FLIGHT_MAP_SEARCH_PARAMS, mapParams);
        intent.putExtra(FlightKey.KEY_FLIGHT_MAP_SEARCH_IS_RETURN, isReturn);
        intent.putExtra(FlightKey.KEY_FLIGHT_MAP_SEARCH_TIME_ZONE, timeZone);
        intent.putExtra(FlightKey.KEY_FLIGHT_MAP_DATE_SELECT_RANGE, dateSelectRange);
        activity.startActivity(intent);
    }
}
