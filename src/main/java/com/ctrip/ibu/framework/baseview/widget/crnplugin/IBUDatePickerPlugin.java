/*
 * Shows a date picker bounded by the "maxDate" and "minDate" numbers and starting at
 * "defaultDate", all read as epoch milliseconds. The picked date goes back as milliseconds;
 * cancelling or missing input is reported as a failure.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin;

import android.app.Activity;

import com.ctrip.ibu.framework.common.view.widget.datepicker.DatePicker;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.android.reactnative.plugins.CRNPlugin;
import ctrip.android.reactnative.plugins.CRNPluginMethod;

import org.joda.time.DateTime;

public class IBUDatePickerPlugin implements CRNPlugin {
    @Override
    public String getPluginName() {
        return "IBUDatePicker";
    }

    @CRNPluginMethod("selectDate")
    public void selectDate(Activity context, final String callIndex, final ReadableMap params, final Callback callback) {
        // Each value is turned into a Joda DateTime through its long value, so fractional
        // milliseconds are dropped.
        final Number defaultDate = CRNPluginManager.checkValidDouble(params, "defaultDate");
        final Number maxDate = CRNPluginManager.checkValidDouble(params, "maxDate");
        final Number minDate = CRNPluginManager.checkValidDouble(params, "minDate");
        // If any of the three values is missing, the call fails with "params error" and no picker
        // is shown.
        if (defaultDate == null || maxDate == null || minDate == null) {
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callIndex, "params error"));
            return;
        }
        new DatePicker.Builder(context).setMaxDate(new DateTime(maxDate.longValue()))
                .setMinDate(new DateTime(minDate.longValue()))
                .setDefaultDate(new DateTime(defaultDate.longValue()))
                .setOnDatePickerApplyListener(new DatePicker.OnDatePickerApplyListener() {
                    @Override
                    public void onDatePickerApply(DatePicker picker, DatePicker.DateItem date) {
                        // The result starts from the current moment with only year, month and day
                        // replaced, so the time of day in the returned milliseconds is the time of
                        // the tap; it is sent as a double.
                        CRNPluginManager.gotoCallback(callback,
                                CRNPluginManager.buildSuccessMap(callIndex),
                                (double) (new DateTime().withDate(date.year, date.month, date.day)).toDate().getTime());
                    }
                })
                .setOnDatePickerCancelListener(new DatePicker.OnDatePickerCancelListener() {
                    @Override
                    public void onDatePickerCancel(DatePicker picker) {
                        // Unlike the common date picker plugin, cancel here is reported as a
                        // failure with the message "cancel".
                        CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildFailedMap(callIndex, "cancel"));
                    }
                })
                .show();
    }
}
