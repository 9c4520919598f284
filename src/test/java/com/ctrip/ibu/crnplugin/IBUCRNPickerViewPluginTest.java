/*
 * Exercises the wheel-picker plugin. A "show" call with a title, a selectedIndex and a list of
 * {text} rows opens a Dialog, which ShadowDialog.getLatestDialog returns. The first test turns the
 * wheel and presses Done, then expects one callback carrying the row's text and its index, and a
 * closed dialog. The second test passes an empty list: Done still closes the dialog but sends no
 * callback.
 */
package com.ctrip.ibu.crnplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.ctrip.ibu.framework.baseview.widget.picker.PickerWheelView;
import com.eltatro.train.R;
import com.facebook.react.bridge.WritableNativeArray;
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

/** A hybrid page's wheel picker (plugin IBUPickerView): it opens on the page's choice, and the row turned to comes back with Done. */
@RunWith(RobolectricTestRunner.class)
public class IBUCRNPickerViewPluginTest {

    @Test
    public void turnedRowComesBackWithDone() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        WritableNativeArray rows = new WritableNativeArray();
        // Each row is a map whose "text" is what the wheel shows.
        for (String cabin : new String[]{"Economy", "Business", "First"}) {
            WritableNativeMap row = new WritableNativeMap();
            row.putString("text", cabin);
            rows.pushMap(row);
        }
        WritableNativeMap params = new WritableNativeMap();
        params.putString("title", "Cabin");
        // The index is zero-based, so 1 opens the wheel on "Business".
        params.putInt("selectedIndex", 1);
        params.putArray("list", rows);
        CRNPluginManager.get().invokeCallback(page, "IBUPickerView", "show", params, answers::add, false);
        ShadowLooper.idleMainLooper();

        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull("no picker shown", picker);
        assertEquals("Cabin", ((TextView) picker.findViewById(R.id.tv_title_2)).getText().toString());
        PickerWheelView wheel = picker.findViewById(R.id.wv_day);
        assertEquals(1, wheel.getCurrentItem());
        // setCurrentItem moves the wheel without a gesture; index 2 is "First".
        wheel.setCurrentItem(2);
        picker.findViewById(R.id.tv_done).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, answers.size());
        // The reply carries the text at position 1 and the index at position 2. Position 0 is not
        // checked here.
        assertEquals("First", answers.get(0)[1]);
        assertEquals(2, answers.get(0)[2]);
        assertFalse(picker.isShowing());
    }

    @Test
    public void emptyListOpensAndDoneClosesWithoutAnAnswer() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object[]> answers = new ArrayList<>();
        WritableNativeMap params = new WritableNativeMap();
        params.putString("title", "Cabin");
        params.putInt("selectedIndex", 0);
        // An empty array is passed, not a missing key, so the plugin receives a list with no rows.
        params.putArray("list", new WritableNativeArray());
        CRNPluginManager.get().invokeCallback(page, "IBUPickerView", "show", params, answers::add, false);
        ShadowLooper.idleMainLooper();

        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull("no picker shown", picker);
        picker.findViewById(R.id.tv_done).performClick();
        ShadowLooper.idleMainLooper();

        // With an empty list, Done sends no callback at all, not even a failure status, yet the
        // dialog still closes.
        assertTrue(answers.isEmpty());
        assertFalse(picker.isShowing());
    }
}
