/*
 * Exercises the day picker plugin through the plugin manager, with dates crossing the bridge as
 * epoch milliseconds. After the call, the test turns the month wheel of the shown dialog and
 * presses Apply. It then decodes the single callback answer back into a day. Status sits in the
 * map at index 0 of the answer and the day as a number at index 1.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.ctrip.ibu.framework.common.view.widget.wheelview.WheelView;
import com.eltatro.train.R;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A hybrid page's day picker (plugin IBUDatePicker): it opens on the page's day, a turn of the month wheel moves the day, and Apply answers it. */
@RunWith(RobolectricTestRunner.class)
public class IBUDatePickerPluginTest {

    @Test
    public void turningTheMonthWheelMovesTheAnsweredDay() {
        Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        WritableNativeMap params = new WritableNativeMap();
        // The default, 15 June 2024, lies inside the 2024-01-01 to 2025-12-31 range, so the picker
        // opens on it unchanged.
        params.putDouble("defaultDate", new DateTime(2024, 6, 15, 12, 0).getMillis());
        params.putDouble("minDate", new DateTime(2024, 1, 1, 0, 0).getMillis());
        params.putDouble("maxDate", new DateTime(2025, 12, 31, 0, 0).getMillis());
        CRNPluginManager.get().invokeCallback(page, "IBUDatePicker", "selectDate", params, answers::add, false);
        ShadowLooper.idleMainLooper();

        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull("no picker shown", picker);
        assertTrue(picker.isShowing());
        WheelView month = picker.findViewById(R.ViewIds.wv_month);
        // One step up the month wheel from June gives July, while the day of month stays at 15, so
        // the expected answer is 2024-07-15.
        month.setCurrentItem(month.getCurrentItem() + 1);
        picker.findViewById(R.ViewIds.tv_valid_day_picker_apply).performClick();
        ShadowLooper.idleMainLooper();

        // Apply must answer exactly once; a second callback would fail this count.
        assertEquals(1, answers.size());
        assertEquals(0, ((ReadableMap) answers.get(0)[0]).getInt("status"));
        // The millisecond value is read through Number, so any boxed numeric type the callback
        // passes works. It is formatted in the default time zone, the same one used to build the
        // input dates.
        DateTime answered = new DateTime(((Number) answers.get(0)[1]).longValue());
        assertEquals("2024-07-15", answered.toString("yyyy-MM-dd"));
    }
}
