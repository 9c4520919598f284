/*
 * Drives the date picker plugin end to end under Robolectric. A real activity hosts the call, and
 * the plugin manager routes the page's parameters to selectDate. The test then works the dialog
 * that call shows. Every callback invocation's argument array is collected in a list, so the
 * status map at index 0 and the picked value at index 1 can be checked after the dialog closes.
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

/** A hybrid page's date picker (plugin IBUCommonDatePicker): it opens on the page's date, kept within the allowed range, and Done answers the date picked. */
@RunWith(RobolectricTestRunner.class)
public class IBUCommonDatePickerPluginTest {

    @Test
    public void aDefaultBeforeTheRangeOpensOnItsFirstDayAndDoneAnswersIt() {
        Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("title", "Date of birth");
        params.putInt("pickerType", 1);
        params.putInt("subPickerType", 0);
        // The default lies before minDate, so the picker has to clamp it: 2024-01-05 is earlier
        // than 2024-03-10, so the dialog should open on 2024-03-10 rather than on the given day.
        params.putString("defaultDate", "2024-01-05");
        params.putString("minDate", "2024-03-10");
        params.putString("maxDate", "2024-12-31");
        CRNPluginManager.get().invokeCallback(page, "IBUCommonDatePicker", "selectDate", params, answers::add, false);
        // Runs the main-thread work the call posted, so the dialog is already shown when it is
        // looked up below.
        ShadowLooper.idleMainLooper();

        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull("no picker shown", picker);
        assertTrue(picker.isShowing());
        assertEquals("Date of birth", ((TextView) picker.findViewById(R.ViewIds.tv_title_2)).getText().toString());
        picker.findViewById(R.ViewIds.tv_done).performClick();
        ShadowLooper.idleMainLooper();

        // This needs at least one answer, not exactly one, and only the first answer is examined.
        assertTrue(answers.size() >= 1);
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        // Done answers the clamped first day of the range, as a date with a midnight time of day,
        // not the default that was passed in.
        assertEquals("2024-03-10 00:00:00", answers.get(0)[1]);
    }
}
