/*
 * Opens a DatePickerDialog2 birthday picker on the UI thread for the alertDatePickerDialog bridge
 * call. The preselected day comes from the request's birthday, given as epoch milliseconds in a
 * string, or else January 1 of defaultYear. minTimeInterval and maxTimeInterval, in seconds, bound
 * the picker, with fixed fallbacks when absent. A BirthdayPickerListener built from this task
 * reads its callback and callbackId to reply.
 */
package com.eltatro.common.crn;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.view.datepicker.DatePickerDialog2;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Calendar;

import com.eltatro.base.util.util.StringUtils;

public class BirthdayPickerTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Activity activity;
    final Callback callback;
    final String callbackId;
    final ReadableMap map;
    final CRNTPDialogPlugin plugin;

    BirthdayPickerTask(CRNTPDialogPlugin crnTPDialogPlugin, ReadableMap readableMap, Activity activity, Callback callback, String str) {
        this.plugin = crnTPDialogPlugin;
        this.map = readableMap;
        this.activity = activity;
        this.callback = callback;
        this.callbackId = str;
    }

    @Override
    public void run() {
        AppMethodBeat.i(10158);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29933, new Class[0]).isSupported) {
            AppMethodBeat.o(10158);
            return;
        }
        try {
            // Each optional key is checked with hasKey first, so an absent key takes its default
            // instead of being read.
            String birthday = this.map.hasKey("birthday") ? this.map.getString("birthday") : null;
            String minTimeInterval = this.map.hasKey("minTimeInterval") ? this.map.getString("minTimeInterval") : null;
            String maxTimeInterval = this.map.hasKey("maxTimeInterval") ? this.map.getString("maxTimeInterval") : null;
            int defaultYear = this.map.hasKey("defaultYear") ? this.map.getInt("defaultYear") : 1990;
            // A defaultYear of 0 counts as absent, so the picker then opens in 1990 as well.
            if (defaultYear == 0) {
                defaultYear = 1990;
            }
            // Month 0 and day 1 give January 1 when no birthday is sent.
            int month = 0;
            int day = 1;
            if (!StringUtils.isEmpty(birthday)) {
                Calendar chooseCalendar = Calendar.getInstance();
                // A birthday replaces defaultYear, month and day entirely. A value that is not a
                // whole number throws NumberFormatException, which the catch only logs, so no
                // picker appears and no callback is sent.
                chooseCalendar.setTimeInMillis(Long.parseLong(birthday));
                defaultYear = chooseCalendar.get(Calendar.YEAR);
                month = chooseCalendar.get(Calendar.MONTH);
                day = chooseCalendar.get(Calendar.DAY_OF_MONTH);
            }
            DatePickerDialog2 datePickerDialog2 = new DatePickerDialog2(this.activity);
            datePickerDialog2.setOnDateSelectedListener(new BirthdayPickerListener(this));
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, defaultYear);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, day);
            datePickerDialog2.setSelectedDate(c);
            // Interval bounds are given in seconds
            if (!StringUtils.isEmpty(minTimeInterval)) {
                Calendar minDate = Calendar.getInstance();
                // Multiplying by 1000 turns seconds into milliseconds, so 1000 becomes 1000000. A
                // value that does not parse as a long throws into the catch below.
                minDate.setTimeInMillis(Long.parseLong(minTimeInterval) * 1000);
                datePickerDialog2.setMinDate(minDate);
            } else {
                // Without minTimeInterval the floor is given as fields: year 1921, zero-based
                // month 0 and day 1.
                datePickerDialog2.setMinDateFields(1921, 0, 1);
            }
            if (!StringUtils.isEmpty(maxTimeInterval)) {
                Calendar maxDate = Calendar.getInstance();
                maxDate.setTimeInMillis(Long.parseLong(maxTimeInterval) * 1000);
                datePickerDialog2.setMaxDate(maxDate);
            } else {
                // Without maxTimeInterval the upper bound is the current moment.
                datePickerDialog2.setMaxDate(Calendar.getInstance());
            }
            datePickerDialog2.show();
        } catch (Exception e) {
            // Exceptions are only logged; the caller gets no callback when the picker fails to
            // open.
            e.printStackTrace();
        }
        AppMethodBeat.o(10158);
    }
}
