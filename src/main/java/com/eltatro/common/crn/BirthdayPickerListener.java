/*
 * Turns the date picked in DatePickerDialog2 into epoch milliseconds and sends it as a decimal
 * string under "birthday". The reply goes through the callback and callbackId of the
 * BirthdayPickerTask that opened the picker.
 */
package com.eltatro.common.crn;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.view.datepicker.DatePickerDialog2;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.manager.CRNPluginManager;

import java.util.Calendar;

public class BirthdayPickerListener implements DatePickerDialog2.OnDateSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BirthdayPickerTask task;

    BirthdayPickerListener(BirthdayPickerTask birthdayPickerTask) {
        this.task = birthdayPickerTask;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        AppMethodBeat.i(10157);
        if (PatchProxy.proxy(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 29934, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(10157);
            return;
        }
        // Starts from the current moment, so hour, minute, second and millisecond keep the time of
        // the pick. The result is not midnight, and two picks of the same day give different
        // numbers.
        Calendar chooseCalendar = Calendar.getInstance();
        chooseCalendar.set(Calendar.YEAR, year);
        // Treated as a zero-based Calendar month, the same convention BirthdayPickerTask uses when
        // it preselects a date.
        chooseCalendar.set(Calendar.MONTH, month);
        chooseCalendar.set(Calendar.DAY_OF_MONTH, day);
        WritableMap writableMap = new WritableNativeMap();
        // Milliseconds as a string, while the task reads its own min and max bounds in seconds.
        writableMap.putString("birthday", String.valueOf(chooseCalendar.getTimeInMillis()));
        CRNPluginManager.gotoCallback(this.task.callback, CRNPluginManager.buildSuccessMap(this.task.callbackId), writableMap);
        AppMethodBeat.o(10157);
    }
}
