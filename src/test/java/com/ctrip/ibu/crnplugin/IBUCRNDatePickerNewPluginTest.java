/*
 * Opens the IBUDatePickerNew selectDate picker from an AppCompatActivity, finds it as the latest
 * dialog and taps its confirm view, then reads the date string in the first answer. The first test
 * asks for 2024-12-20 in a range ending 2024-11-30 and expects the range's last day back. The
 * second keeps the date in range and switches the default locale to Arabic digits only around the
 * tap, so only the formatting of the answer runs under it.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A hybrid page's bottom-sheet date picker (plugin IBUDatePickerNew): a date past the allowed range opens on its last day, and Done answers it. */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNDatePickerNewPluginTest {

    @Test
    public void aDatePastTheRangeOpensOnItsLastDayAndDoneAnswersIt() {
        Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("title", "Travel date");
        params.putInt("datePickerMode", 1);
        // 20 December lies past maxDate, 30 November, so the picker is expected to start on 30
        // November.
        params.putString("selectedDate", "2024-12-20");
        params.putString("minDate", "2024-11-01");
        params.putString("maxDate", "2024-11-30");
        CRNPluginManager.get().invokeCallback(page, "IBUDatePickerNew", "selectDate", params, answers::add, false);
        ShadowLooper.idleMainLooper();

        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull("no picker shown", picker);
        assertTrue(picker.isShowing());
        assertEquals("Travel date", ((TextView) picker.findViewById(R.id.tv_title_picker)).getText().toString());
        picker.findViewById(R.id.tv_confirm_picker).performClick();
        ShadowLooper.idleMainLooper();

        // At least one answer is required, and only the first is checked.
        assertTrue(answers.size() >= 1);
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        // The answer is a plain string in year-month-day hour:minute:second form, with the time at
        // midnight.
        assertEquals("2024-11-30 00:00:00", answers.get(0)[1]);
    }

    @Test
    public void doneAnswersTheDateInLatinDigitsOnADeviceWithArabicDigits() {
        Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("title", "Travel date");
        params.putInt("datePickerMode", 1);
        params.putString("selectedDate", "2024-11-15");
        params.putString("minDate", "2024-11-01");
        params.putString("maxDate", "2024-11-30");
        CRNPluginManager.get().invokeCallback(page, "IBUDatePickerNew", "selectDate", params, answers::add, false);
        ShadowLooper.idleMainLooper();

        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull("no picker shown", picker);
        // The device is set to Arabic (Egypt), which writes numbers in Arabic-Indic digits.
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("ar-EG-u-nu-arab"));
        try {
            picker.findViewById(R.id.tv_confirm_picker).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            // Restored in finally, so later code sees the device's locale even if the tap throws.
            Locale.setDefault(device);
        }

        assertTrue(answers.size() >= 1);
        // Latin digits are expected whatever the default locale is.
        assertEquals("2024-11-15 00:00:00", answers.get(0)[1]);
    }
}
