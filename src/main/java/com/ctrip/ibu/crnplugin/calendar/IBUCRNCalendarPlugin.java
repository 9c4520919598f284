/*
 * Offers JavaScript a native date picker and a refresh of it, under the plugin name "IBUCalendar".
 * showCalendar turns the ReadableMap into JSON, parses it into CalendarSelector.CalendarData, and
 * opens the picker in fuzzy mode through selectByJson or otherwise through select. The Bundle it
 * gets back is reshaped into a WritableNativeMap whose layout depends on fuzzyModel,
 * configuration.isSingle and selectionStyle. refresh parses the same way and passes the data to
 * CalendarSelector.refresh. Both methods reply through CRNPluginManager.gotoCallback with a
 * success or failed map built from function.
 */
package com.ctrip.ibu.crnplugin.calendar;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.ctrip.ibu.framework.baseview.widget.calendar.CalendarSelector;
import com.ctrip.ibu.utility.JsonUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Each showCalendar call answers callBack exactly once on select or cancel, with a failure when an
 * exception is caught, and never when parsing yields no data.
 */
public class IBUCRNCalendarPlugin implements CRNPlugin {
    /**
     * This key holds a plain string for single-date picks, or a nested map that wraps
     * fromDate/toDate or the multi-select list for range picks.
     */
    private static final String DATE = "date";

    /**
     * function is passed into every success or failed map built here, so each reply is tagged with
     * the name the caller used.
     */
    @CRNPluginMethod(value = "showCalendar")
    public void showCalendar(final Activity activity, final String function, final ReadableMap parms, final Callback callBack) {
        try {
            // The map is round-tripped through JSONObject so JsonUtil.fromJson can bind it; text
            // that JSONObject cannot parse throws, and the catch reports a failure.
            JSONObject jsonObject = new JSONObject(parms.toString());
            CalendarSelector.CalendarData calendarData = JsonUtil.fromJson(jsonObject.toString(), CalendarSelector.CalendarData.class, false);
            if (calendarData == null) {
                return;
            }
            // Fuzzy mode needs both a non-zero fuzzyMode and a non-null fuzzyModel. For example,
            // fuzzyMode 1 with fuzzyModel null takes the plain select branch below.
            if (calendarData.fuzzyMode != 0 && calendarData.fuzzyModel != null) {
                CalendarSelector.selectByJson(activity, calendarData, new CalendarSelector.OnSelectCalendarCallback() {
                    @Override
                    public void onSelect(Bundle bundle) {
                        WritableNativeMap nativeMap = new WritableNativeMap();
                        // A non-empty fuzzyModel string in the result takes priority over any
                        // dates: only that string is returned, and configuration is never
                        // consulted.
                        String fuzzyModel = bundle.getString("fuzzyModel");
                        if (!TextUtils.isEmpty(fuzzyModel)) {
                            nativeMap.putString("fuzzyModel", fuzzyModel);
                            CRNPluginManager.gotoCallback(callBack, CRNPluginManager.buildSuccessMap(function), nativeMap);
                            return;
                        }

                        // With no configuration, the pick is returned like a single date, in the
                        // same flat shape as the isSingle case.
                        if (calendarData.configuration != null) {
                            if (calendarData.configuration.isSingle()) {
                                nativeMap.putString(DATE, bundle.getString("fromDate"));
                                CRNPluginManager.gotoCallback(callBack, CRNPluginManager.buildSuccessMap(function), nativeMap);
                            } else {
                                // The range result is nested as {date: {toDate, fromDate}}, unlike
                                // the flat {date: fromDate} shape used for single picks.
                                nativeMap.putString("toDate", bundle.getString("toDate"));
                                nativeMap.putString("fromDate", bundle.getString("fromDate"));
                                WritableNativeMap writableNativeMap = new WritableNativeMap();
                                writableNativeMap.putMap(DATE, nativeMap);
                                CRNPluginManager.gotoCallback(callBack, CRNPluginManager.buildSuccessMap(function), writableNativeMap);
                            }
                        } else {
                            nativeMap.putString(DATE, bundle.getString("fromDate"));
                            CRNPluginManager.gotoCallback(callBack, CRNPluginManager.buildSuccessMap(function), nativeMap);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancel is sent as a failed map with message "cancel", so it differs from
                        // a caught error only by that message.
                        CRNPluginManager.gotoCallback(callBack, CRNPluginManager.buildFailedMap(function, "cancel"));
                    }
                });
            } else {
                // In the non-fuzzy path, the range branch adds selectionStyle 4 multi-select and
                // bottomScrollSelectIndex, which the fuzzy branch lacks.
                CalendarSelector.select(activity, calendarData, new CalendarSelector.OnSelectCalendarCallback() {
                    @Override
                    public void onSelect(Bundle bundle) {
                        WritableNativeMap nativeMap = new WritableNativeMap();

                        if (calendarData.configuration != null) {
                            if (calendarData.configuration.isSingle()) {
                                nativeMap.putString(DATE, bundle.getString("fromDate"));
                                CRNPluginManager.gotoCallback(callBack, CRNPluginManager.buildSuccessMap(function), nativeMap);

                            } else {
                                // selection style 4: multiple dates picked individually
                                if (calendarData.configuration.selectionStyle == 4) {
                                    // A missing list still produces an empty array, so this branch
                                    // always sends multiSelectedDateList nested under date.
                                    ArrayList<String> multiSelectedDateList = bundle.getStringArrayList("multiSelectedDateList");
                                    WritableNativeArray writableNativeArray = new WritableNativeArray();
                                    if (multiSelectedDateList != null) {
                                        Iterator<String> iterator = multiSelectedDateList.iterator();
                                        while (iterator.hasNext()) {
                                            String next = iterator.next();
                                            writableNativeArray.pushString(next);
                                        }
                                    }
                                    nativeMap.putArray("multiSelectedDateList", writableNativeArray);
                                    WritableNativeMap writableNativeMap = new WritableNativeMap();
                                    writableNativeMap.putMap(DATE, nativeMap);
                                    CRNPluginManager.gotoCallback(callBack, CRNPluginManager.buildSuccessMap(function), writableNativeMap);
                                } else {
                                    nativeMap.putString("toDate", bundle.getString("toDate"));
                                    nativeMap.putString("fromDate", bundle.getString("fromDate"));
                                    // The value defaults to -1 when the Bundle lacks the key, so
                                    // the caller gets -1 rather than 0 when no index was set.
                                    nativeMap.putInt("bottomScrollSelectIndex", bundle.getInt("bottomScrollSelectIndex", -1));
                                    WritableNativeMap writableNativeMap = new WritableNativeMap();
                                    writableNativeMap.putMap(DATE, nativeMap);
                                    CRNPluginManager.gotoCallback(callBack, CRNPluginManager.buildSuccessMap(function), writableNativeMap);
                                }
                            }
                        } else {
                            nativeMap.putString(DATE, bundle.getString("fromDate"));
                            CRNPluginManager.gotoCallback(callBack, CRNPluginManager.buildSuccessMap(function), nativeMap);
                        }
                    }

                    @Override
                    public void onCancel() {
                        CRNPluginManager.gotoCallback(callBack, CRNPluginManager.buildFailedMap(function, "cancel"));
                    }
                });
            }

        } catch (Throwable ex) {
            // Any Throwable is reported here and callBack gets a failure.
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNCalendarPlugin").addException(ex).get());
            // ex.getMessage can be null for some throwables, and that null is passed on as the
            // failure message.
            CRNPluginManager.gotoCallback(callBack, CRNPluginManager.buildFailedMap(function, ex.getMessage()));
        }
    }

    /**
     * Parses CalendarData the same way as showCalendar and hands it to CalendarSelector.refresh,
     * replying with an empty success map. Unlike showCalendar, it catches only Exception, not
     * every Throwable.
     */
    @CRNPluginMethod("refresh")
    public void refresh(final Activity activity, final String function, final ReadableMap parms,
                        final Callback callBack) {
        try {
            JSONObject jsonObject = new JSONObject(parms.toString());
            CalendarSelector.CalendarData calendarData = JsonUtil.fromJson(jsonObject.toString(), CalendarSelector.CalendarData.class, false);
            // As in showCalendar, a null parse returns without invoking callBack.
            if (calendarData == null) {
                return;
            }
            WritableNativeMap nativeMap = new WritableNativeMap();
            // refresh runs before the callback, so an exception from it leads only to the failed
            // callback and never to the success reply.
            CalendarSelector.refresh(calendarData);
            CRNPluginManager.gotoCallback(callBack, CRNPluginManager.buildSuccessMap(function), nativeMap);
        } catch (Exception ex) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUCRNCalendarPlugin").addException(ex).get());
            CRNPluginManager.gotoCallback(callBack, CRNPluginManager.buildFailedMap(function, ex.getMessage()));
        }
    }

    @Override
    public String getPluginName() {
        return "IBUCalendar";
    }
}
