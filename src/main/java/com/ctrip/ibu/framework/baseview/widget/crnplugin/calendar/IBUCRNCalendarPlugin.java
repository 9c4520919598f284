/*
 * Exposes a calendar date selector to React Native under the plugin name "IBUCalendar".
 * showCalendar turns the bridge params into CalendarSelector.CalendarData through JSON text, opens
 * the selector, and answers the JS callback once the user picks or cancels. refresh parses the
 * same shape and passes it to CalendarSelector.refresh. The selector returns its choice in a
 * Bundle under "fromDate", "toDate" and, on the JSON-driven path, "fuzzyModel". That choice is
 * repacked into a WritableMap whose shape depends on whether the configuration is single-date.
 * Failures are reported to the exception helper and returned to JS as a failed map carrying the
 * exception message.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin.calendar;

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
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import org.json.JSONObject;

public class IBUCRNCalendarPlugin implements CRNPlugin {

    /**
     * Holds the selected date in single mode, and wraps the fromDate/toDate pair in range mode.
     */
    private static final String DATE = "date";

    @CRNPluginMethod(value = "showCalendar")
    public void showCalendar(final Activity activity, final String callId, ReadableMap params, final Callback callback) {
        try {
            // The ReadableMap is written out as JSON text and parsed into CalendarData by
            // JsonUtil. If either step throws, the catch block reports the error and fails the
            // callback.
            JSONObject json = new JSONObject(params.toString());

            final CalendarSelector.CalendarData data = JsonUtil.fromJson(json.toString(), CalendarSelector.CalendarData.class, false);
            // A null parse result ends the call here without invoking the callback.
            if (data == null) {
                return;
            }
            // The plain select path runs when fuzzyMode is 0 or no fuzzyModel was supplied.
            // Otherwise selectByJson runs, and its result bundle is checked for a fuzzyModel
            // before any dates.
            if (data.fuzzyMode == 0 || data.fuzzyModel == null) {
                CalendarSelector.select(activity, data, new CalendarSelector.OnSelectCalendarCallback() {
                    @Override
                    public void onSelect(Bundle bundle) {
                        WritableMap selectDateMap = new WritableNativeMap();
                        // Without a configuration the result is treated as a single date. For
                        // example, single mode returns {date: fromDate}, while range mode returns
                        // {date: {fromDate, toDate}}.
                        if (data.configuration != null) {
                            if (data.configuration.isSingle()) {
                                selectDateMap.putString(DATE, bundle.getString("fromDate"));
                                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callId), selectDateMap);
                            } else {
                                selectDateMap.putString("toDate", bundle.getString("toDate"));
                                selectDateMap.putString("fromDate", bundle.getString("fromDate"));
                                WritableMap selectDatesMap = new WritableNativeMap();
                                selectDatesMap.putMap(DATE, selectDateMap);
                                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callId), selectDatesMap);
                            }
                        } else {
                            selectDateMap.putString(DATE, bundle.getString("fromDate"));
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callId), selectDateMap);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancel is sent as a failed result with the message "cancel", so JS
                        // receives it on the same callback as errors.
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callId, "cancel"));
                    }
                });
            } else {
                CalendarSelector.selectByJson(activity, data, new CalendarSelector.OnSelectCalendarCallback() {
                    @Override
                    public void onSelect(Bundle bundle) {
                        WritableMap selectDateMap = new WritableNativeMap();
                        String fuzzyModel = bundle.getString("fuzzyModel");
                        // A non-empty fuzzyModel takes priority over any dates: only that string
                        // is returned and the date handling below is skipped.
                        if (!TextUtils.isEmpty(fuzzyModel)) {
                            selectDateMap.putString("fuzzyModel", fuzzyModel);
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callId), selectDateMap);
                            return;
                        }
                        if (data.configuration != null) {
                            if (data.configuration.isSingle()) {
                                selectDateMap.putString(DATE, bundle.getString("fromDate"));
                                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callId), selectDateMap);
                            } else {
                                selectDateMap.putString("toDate", bundle.getString("toDate"));
                                selectDateMap.putString("fromDate", bundle.getString("fromDate"));
                                WritableMap selectDatesMap = new WritableNativeMap();
                                selectDatesMap.putMap(DATE, selectDateMap);
                                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callId), selectDatesMap);
                            }
                        } else {
                            selectDateMap.putString(DATE, bundle.getString("fromDate"));
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callId), selectDateMap);
                        }
                    }

                    @Override
                    public void onCancel() {
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callId, "cancel"));
                    }
                });
            }
        } catch (Throwable e) {
            // Throwable is caught, so errors as well as exceptions are logged and returned as a
            // failure. The message passed to JS may be null.
            IbuExceptionHelper.boom(
                    ExceptionData
                            .createBuilder(GroupName.Public, "IBUCRNCalendarPlugin")
                            .addException(e)
                            .get());
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callId, e.getMessage()));
        }
    }

    @CRNPluginMethod(value = "refresh")
    public void refresh(Activity activity, String callId, ReadableMap params, Callback callback) {
        try {
            final JSONObject json = new JSONObject(params.toString());
            final CalendarSelector.CalendarData data = JsonUtil.fromJson(json.toString(), CalendarSelector.CalendarData.class, false);
            if (data == null) {
                return;
            }
            // The success payload is an empty map, so JS learns only that refresh ran without
            // throwing.
            WritableMap result = new WritableNativeMap();
            CalendarSelector.refresh(data);
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(callId), result);
        } catch (Exception e) {
            IbuExceptionHelper.boom(
                    ExceptionData
                            .createBuilder(GroupName.Public, "IBUCRNCalendarPlugin")
                            .addException(e)
                            .get());
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callId, e.getMessage()));
        }
    }

    @Override
    public String getPluginName() {
        // JS code uses this name to reach the showCalendar and refresh methods.
        return "IBUCalendar";
    }
}
