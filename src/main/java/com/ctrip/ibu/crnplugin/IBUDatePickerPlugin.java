/*
 * Opens a DatePicker bounded by millisecond timestamps from JS and returns the applied date as a
 * millisecond timestamp. Bad input and cancellation both return a failed map.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;

import com.ctrip.ibu.framework.common.view.widget.datepicker.DatePicker;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import org.joda.time.DateTime;

/**
 * 日期选择器
 **/

public class IBUDatePickerPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "IBUDatePicker";
    }

    @CRNPluginMethod("selectDate")
    public void selectDate(final Activity activity, final String name, ReadableMap params, final Callback callback) {
        /**
         * maxDate: 最大可选择的时间戳
         * minDate: 最小可选择的时间戳
         * defaultDate: 默认显示
         */
        Number defaultDate = CRNPluginManager.checkValidDouble(params, "defaultDate");
        // All three timestamps are required. The results are tested together below, and any null
        // rejects the call before a picker is built.
        Number maxDate = CRNPluginManager.checkValidDouble(params, "maxDate");
        Number minDate = CRNPluginManager.checkValidDouble(params, "minDate");
        if (defaultDate == null || maxDate == null || minDate == null) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(name, "params error"));
            return;
        }

        // Each Number is truncated with longValue, and Joda's DateTime(long) reads it as
        // milliseconds since the epoch in the default time zone.
        new DatePicker.Builder(activity).setMaxDate(new DateTime(maxDate.longValue())).setMinDate(new DateTime(minDate.longValue())).setDefaultDate(new DateTime(defaultDate.longValue()))
                .setOnDatePickerApplyListener(new DatePicker.OnDatePickerApplyListener() {
                    @Override
                    public void onDatePickerApply(DatePicker datePickerView, DatePicker.DateItem dateItem) {
                        // withDate replaces only the date of the current moment, so the result
                        // keeps the time of day at which Apply was pressed rather than midnight.
                        // It is sent as a double because JS numbers are doubles.
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(name), (double) (new DateTime().withDate(dateItem.year, dateItem.month, dateItem.day).toDate().getTime()));
                    }
                }).setOnDatePickerCancelListener(new DatePicker.OnDatePickerCancelListener() {
            @Override
            public void onDatePickerCancel(DatePicker datePickerView) {
                // Cancellation uses a failed map with the message "cancel", unlike
                // IBUCommonDatePicker, which reports a cancel as success.
                CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(name, "cancel"));
            }
        }).show();
    }
}
